/*
 * Removes the video screen's temporary file when its flows end: after a launched activity returns
 * Activity.RESULT_OK (-1), and after any name is confirmed in the input dialog. Other result codes
 * and dialog cancellation leave the file in place.
 */
package app.audio.callback;

import androidx.activity.result.ActivityResult;

import app.audio3.VideoPlayerActivity;
import app.editor.AudioTask;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessResultCallback implements androidx.activity.result.ActivityResultCallback, AudioTask.ResultListener {

    public final VideoPlayerActivity fragment;

    public ProcessResultCallback(VideoPlayerActivity videoPlayerActivity) {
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
        if (activityResult.getResultCode() == -1) {
            videoPlayerActivity.removeTempFile();
        }
    }

    @Override
    public final void onInputConfirmed(String str) {
        VideoPlayerActivity videoPlayerActivity = this.fragment;
        Intrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
        // str is never read, so even a null or empty name reaches removeTempFile.
        videoPlayerActivity.removeTempFile();
    }
}
