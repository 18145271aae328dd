/*
 * Takes the results from the video screen's save flow: the outcome of a launched activity and the
 * file name typed into a dialog. Both lead to onSaveConfirmed. Cancelling the dialog does nothing.
 */
package app.audio.callback;

import androidx.activity.result.ActivityResult;

import app.audio3.VideoPlayerActivity;
import app.editor.AudioTask;

import kotlin.jvm.internal.Intrinsics;

public final class FilePickResultCallback implements androidx.activity.result.ActivityResultCallback, AudioTask.ResultListener {

    public final VideoPlayerActivity fragment;

    public FilePickResultCallback(VideoPlayerActivity videoPlayerActivity) {
        this.fragment = videoPlayerActivity;
    }

    @Override
    public final void cancel() {}

    @Override
    public final void onActivityResult(Object obj) {
        VideoPlayerActivity videoPlayerActivity = this.fragment;
        ActivityResult activityResult = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
        Intrinsics.checkNotNullParameter(activityResult, "result");
        // Result code -1 is Activity.RESULT_OK. The comparison is boxed, so onSaveConfirmed
        // receives true or false here and null from the text path below.
        videoPlayerActivity.onSaveConfirmed(activityResult.getResultCode() == -1);
    }

    @Override
    public final void onInputConfirmed(String str) {
        VideoPlayerActivity videoPlayerActivity = this.fragment;
        Intrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
        // The name is stored in outputFile first, then onSaveConfirmed runs with null.
        videoPlayerActivity.outputFile = str.toString();
        videoPlayerActivity.onSaveConfirmed(null);
    }
}
