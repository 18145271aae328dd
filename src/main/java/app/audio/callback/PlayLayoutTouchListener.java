/*
 * Touch handler for the play layout of AudioVideoEditorActivity that shows or hides the controls
 * and manages one delayed handler message.
 */
package app.audio.callback;

import android.view.MotionEvent;
import android.view.View;
import app.audio3.AudioVideoEditorActivity;
import com.obvivio.bravevel.databinding.ActivityAudioVideoEditorBinding;

public final class PlayLayoutTouchListener implements View.OnTouchListener {
    public final AudioVideoEditorActivity owner;

    public PlayLayoutTouchListener(AudioVideoEditorActivity audioVideoEditorActivity) {
        this.owner = audioVideoEditorActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        AudioVideoEditorActivity activity = this.owner;
        // Any pending 1001 is dropped first, so each touch restarts the two-second delay instead
        // of stacking several messages.
        if (activity.handler.hasMessages(1001)) {
            activity.handler.removeMessages(1001);
        }
        View layoutPlay = ((ActivityAudioVideoEditorBinding) activity.getBinding()).layoutPlay;
        int visibility = ((ActivityAudioVideoEditorBinding) activity.getBinding()).layoutPlay.getVisibility();
        // toggles the play controls; message 1001 is queued whenever they become visible
        int newVisibility = View.GONE;
        // Only GONE counts as hidden; VISIBLE and INVISIBLE both lead to GONE.
        if (visibility == View.GONE) {
            activity.handler.sendEmptyMessageDelayed(1001, 2000L);
            newVisibility = View.VISIBLE;
        }
        layoutPlay.setVisibility(newVisibility);
        // Returning false leaves the event unconsumed, so other touch handling for the view still
        // runs.
        return false;
    }
}
