/*
 * Routes dialog outcomes back to an AudioDividerActivity: a confirmed action marks the owner
 * dirty, a confirmed text input finishes the activity, and cancelling does nothing.
 */
package app.audio.callback;

import android.app.Activity;
import app.audio3.AudioDividerActivity;
import app.editor.AudioTask;

public final class ActivityCallbacks implements AudioTask.ActionCallback, AudioTask.ResultListener {
    public final AudioDividerActivity owner;

    public ActivityCallbacks(AudioDividerActivity audioDividerActivity) {
        this.owner = audioDividerActivity;
    }

    @Override // app.editor.AudioTask.ActionCallback
    public final void onConfirmed() {
        AudioDividerActivity audioDividerActivity = this.owner;
        // Only the flag is set here; no save, dialog or UI update happens in this callback.
        audioDividerActivity.isDirty = true;
    }

    @Override // app.editor.AudioTask.ResultListener
    public final void onInputConfirmed(String str) {
        Activity activity = this.owner;
        activity.finish();
    }

    @Override // app.editor.AudioTask.ResultListener
    public final void cancel() {}
}
