/*
 * Click listener for dialog buttons that dismisses the AudioTask dialog it was given. The type
 * selects a branch, but every branch (0, 1 and the default) ends the same way, so callers may pass
 * any value.
 */
package app.audio.callback;

import android.view.View;

import app.editor.AudioTask;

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
                audioTask.dismiss();
                return;
            case 1:
                AudioTask audioTask2 = this.dialog;
                audioTask2.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
