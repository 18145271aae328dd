/*
 * Forwards a progress fraction to VoiceChangerActivity's loading indicator, multiplied by 50.
 */
package app.audio.callback;

import app.audio3.VoiceChangerActivity;
import app.base.BindingActivity;

public final class ProgressUpdateRunnable implements Runnable {
    public final VoiceChangerActivity owner;
    public final float progress;

    public ProgressUpdateRunnable(VoiceChangerActivity voiceChangerActivity, float f) {
        this.owner = voiceChangerActivity;
        this.progress = f;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BindingActivity activity = this.owner;
        // The float product is truncated toward zero, e.g. 0.5 gives 25 and 1.0 gives 50.
        activity.setLoadingProgress((int) (this.progress * 50));
    }
}
