/*
 * Touch listener that consumes every event by returning true, so the view's own onTouchEvent never
 * runs.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PreviewFragment.Companion companion = PreviewFragment.Companion;
        return true;
    }
}
