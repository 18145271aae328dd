/*
 * Posts a progress value to a SeniorCutActivity or AudioDividerActivity, scaled by 0.2 and
 * truncated to an int.
 */
package app.audio.callback;

import app.audio3.AudioDividerActivity;
import app.audio3.SeniorCutActivity;
import app.base.BindingActivity;

public final class ProgressRunnable implements Runnable {
    public final int kind;
    public final BindingActivity owner;
    public final float progress;

    public ProgressRunnable(BindingActivity bindingActivity, float f, int i) {
        this.kind = i;
        this.owner = bindingActivity;
        this.progress = f;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 and 1 cast the owner to SeniorCutActivity, every other kind to
        // AudioDividerActivity; an owner of the other type throws ClassCastException.
        switch (this.kind) {
            case 0: {
                BindingActivity activity = (SeniorCutActivity) this.owner;
                // The product is a double cast toward zero, e.g. progress 57.5 gives (int) 11.5 =
                // 11.
                activity.updateProgress((int) (this.progress * 0.2));
                return;
            }
            case 1: {
                BindingActivity activity = (SeniorCutActivity) this.owner;
                activity.updateProgress((int) (this.progress * 0.2));
                return;
            }
            default: {
                BindingActivity activity = (AudioDividerActivity) this.owner;
                activity.updateProgress((int) (this.progress * 0.2));
                return;
            }
        }
    }
}
