/*
 * Click handler that closes an AudioTask dialog: the target given at construction is dismissed on
 * every click, whatever kind was chosen.
 */
package app.audio.list;

import android.view.View;

import app.audio3.AudioPlayActivity;
import app.audio3.VideoPlayerActivity;
import app.editor.AudioTask;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final AudioTask target;
    public ActionClickListener(AudioTask task, int kind) {
        this.kind = kind;
        target = task;
    }
    @Override
    public final void onClick(View view) {
        // Each of the three branches ends by dismissing the same target, so kind 0, 1 or any other
        // value closes the dialog the same way. ButtonBinder passes 0 for the done button.
        switch (kind) {
            case 0:
                this.target.dismiss();
                return;
            case 1:
                AudioTask task = this.target;
                int state = AudioPlayActivity.INITIAL_STATE;
                task.dismiss();
                return;
            default:
                task = this.target;
                state = VideoPlayerActivity.DEFAULT_INDEX;
                task.dismiss();
                return;
        }
    }
}
