package app.audio.callback;

import android.view.View;

import app.audio3.AudioPlayActivity;
import app.audio3.VideoPlayerActivity;
import app.editor.AudioTask;

/**
 * Every type ends in dismiss, so the type does not change what a click does.
 */
public final class DialogButtonClickListener implements View.OnClickListener {

    public final int type;
    public final AudioTask dialog;

    public DialogButtonClickListener(AudioTask audioTask, int i) {
        this.type = i;
        this.dialog = audioTask;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AudioTask audioTask = this.dialog;
                int defaultFlag = AudioPlayActivity.INITIAL_STATE;
                audioTask.dismiss();
                return;
            case 1:
                AudioTask audioTask2 = this.dialog;
                int defaultIndex = VideoPlayerActivity.DEFAULT_INDEX;
                audioTask2.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
