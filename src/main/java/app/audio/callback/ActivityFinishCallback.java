/*
 * Closes the volume screen once a dialog is answered: the plain confirmation and the text-input
 * confirmation both finish the activity, while cancel leaves it open.
 */
package app.audio.callback;

import app.audio3.AudioVolumeActivity;
import app.editor.AudioTask;


import kotlin.jvm.internal.Intrinsics;

public final class ActivityFinishCallback implements  AudioTask.ActionCallback, AudioTask.ResultListener {

    public final AudioVolumeActivity activity;

    public ActivityFinishCallback(AudioVolumeActivity audioVolumeActivity) {
        this.activity = audioVolumeActivity;
    }

    @Override
    public final void cancel() {}

    @Override
    public final void onConfirmed() {
        AudioVolumeActivity audioVolumeActivity = this.activity;
        // Throws if the callback was built with a null activity, before finish is reached.
        Intrinsics.checkNotNullParameter(audioVolumeActivity, "this$0");
        audioVolumeActivity.finish();
    }

    @Override
    public final void onInputConfirmed(String str) {
        AudioVolumeActivity audioVolumeActivity = this.activity;
        Intrinsics.checkNotNullParameter(audioVolumeActivity, "this$0");
        audioVolumeActivity.finish();
    }
}
