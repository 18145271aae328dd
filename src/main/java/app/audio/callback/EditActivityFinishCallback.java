/*
 * Closes the edit screen once a dialog is answered: the plain confirmation and the text-input
 * confirmation both finish the activity, while cancel does nothing.
 */
package app.audio.callback;

import app.audio3.AudioEditActivity;
import app.editor.AudioTask;


import kotlin.jvm.internal.Intrinsics;

public final class EditActivityFinishCallback implements  AudioTask.ActionCallback, AudioTask.ResultListener {

    public final AudioEditActivity activity;

    public EditActivityFinishCallback(AudioEditActivity audioEditActivity) {
        this.activity = audioEditActivity;
    }

    @Override
    public final void cancel() {}

    @Override
    public final void onConfirmed() {
        AudioEditActivity audioEditActivity = this.activity;
        // Throws if the callback was built with a null activity, before finish is reached.
        Intrinsics.checkNotNullParameter(audioEditActivity, "this$0");
        audioEditActivity.finish();
    }

    @Override
    public final void onInputConfirmed(String str) {
        AudioEditActivity audioEditActivity = this.activity;
        Intrinsics.checkNotNullParameter(audioEditActivity, "this$0");
        audioEditActivity.finish();
    }
}
