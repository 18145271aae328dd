/*
 * Fills a delete-recordings confirmation dialog for the video screen. Both types show the same
 * title and message and differ only in the positive button. For type 0 it just dismisses the
 * dialog; for any other type it goes to ActionClickListener with code 2.
 */
package app.audio.callback;

import java.io.Serializable;

import app.audio.list.ActionClickListener;
import app.audio3.VideoPlayerActivity;
import app.editor.AudioTask;
import app.editor.DialogView;

import com.obvivio.bravevel.R;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeDialogSetupCallback implements AudioTask.DialogSetup, Serializable {

    public final int type;
    public final VideoPlayerActivity fragment;

    public ThemeDialogSetupCallback(VideoPlayerActivity videoPlayerActivity, int i) {
        this.type = i;
        this.fragment = videoPlayerActivity;
    }

    @Override
    public final void populateDialog(DialogView dialogBuilder, AudioTask audioTask) {
        switch (this.type) {
            case 0:
                VideoPlayerActivity videoPlayerActivity = this.fragment;
                Intrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
                dialogBuilder.setText(R.id.labelTitle, videoPlayerActivity.getString(R.string.dialog_title_delete_recordings));
                dialogBuilder.setText(R.id.labelMessage, videoPlayerActivity.getString(R.string.dialog_msg_delete_recordings));
                // DialogButtonClickListener dismisses whatever type it gets, so type 1 here has
                // the same effect as 0 or 2.
                dialogBuilder.setOnClick(R.id.btnPositive, new DialogButtonClickListener(audioTask, 1));
                return;
            default:
                VideoPlayerActivity videoPlayerActivity2 = this.fragment;
                Intrinsics.checkNotNullParameter(videoPlayerActivity2, "this$0");
                dialogBuilder.setText(R.id.labelTitle, videoPlayerActivity2.getString(R.string.dialog_title_delete_recordings));
                dialogBuilder.setText(R.id.labelMessage, videoPlayerActivity2.getString(R.string.dialog_msg_delete_recordings));
                // The same AudioTask is handed over, so the listener acts on this dialog.
                dialogBuilder.setOnClick(R.id.btnPositive, new ActionClickListener(audioTask, 2));
                return;
        }
    }
}
