/*
 * Receives results for the play screen: an activity result and a name from an input dialog. Only
 * result code -1 (Activity.RESULT_OK) leads to checkAndFinish; any other code is ignored. A
 * confirmed name is stored as pendingPath before handlePathResult runs with null, so that method
 * sees the new path.
 */
package app.audio.callback;

import androidx.activity.result.ActivityResult;

import app.audio3.AudioPlayActivity;
import app.editor.AudioTask;

import kotlin.jvm.internal.Intrinsics;

public final class PlayResultCallback implements AudioTask.ResultListener, androidx.activity.result.ActivityResultCallback {

    public final AudioPlayActivity activity;

    public PlayResultCallback(AudioPlayActivity audioPlayActivity) {
        this.activity = audioPlayActivity;
    }

    @Override
    public final void cancel() {}

    @Override
    public final void onActivityResult(Object obj) {
        AudioPlayActivity audioPlayActivity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        int defaultFlag = AudioPlayActivity.INITIAL_STATE;
        Intrinsics.f(audioPlayActivity, "this$0");
        Intrinsics.f(activityResult, "result");
        if (activityResult.getResultCode() == -1) {
            audioPlayActivity.checkAndFinish();
        }
    }

    @Override
    public final void onInputConfirmed(String str) {
        AudioPlayActivity audioPlayActivity = this.activity;
        int defaultFlag = AudioPlayActivity.INITIAL_STATE;
        Intrinsics.f(audioPlayActivity, "this$0");
        // str.toString() throws if null is delivered.
        audioPlayActivity.pendingPath = str.toString();
        audioPlayActivity.handlePathResult(null);
    }
}
