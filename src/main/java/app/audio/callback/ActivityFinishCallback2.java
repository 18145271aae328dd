/*
 * Closes the mute-section screen once a dialog is answered: the plain confirmation and the
 * text-input confirmation both finish the activity, while cancel does nothing.
 */
package app.audio.callback;

import app.audio3.MuteSectionActivity;
import app.editor.AudioTask;


import kotlin.jvm.internal.Intrinsics;

public final class ActivityFinishCallback2 implements  AudioTask.ActionCallback, AudioTask.ResultListener {

    public final MuteSectionActivity activity;

    public ActivityFinishCallback2(MuteSectionActivity muteSectionActivity) {
        this.activity = muteSectionActivity;
    }

    @Override
    public final void cancel() {}

    @Override
    public final void onConfirmed() {
        MuteSectionActivity muteSectionActivity = this.activity;
        // Throws if the callback was built with a null activity, before finish is reached.
        Intrinsics.checkNotNullParameter(muteSectionActivity, "this$0");
        muteSectionActivity.finish();
    }

    @Override
    public final void onInputConfirmed(String str) {
        MuteSectionActivity muteSectionActivity = this.activity;
        Intrinsics.checkNotNullParameter(muteSectionActivity, "this$0");
        muteSectionActivity.finish();
    }
}
