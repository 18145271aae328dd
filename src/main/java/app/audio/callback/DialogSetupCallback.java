/*
 * Builds the contents of one of two dialogs, chosen by type, and keeps the owner as an untyped
 * target. Type 0 expects an AudioPlayActivity and shows the delete-recordings confirmation; any
 * other type expects an AudioSettingView and wires its close and save buttons. A target of the
 * wrong class for its type fails with a ClassCastException when the dialog is populated.
 */
package app.audio.callback;

import java.io.Serializable;

import app.picker.MediaPlayActionListener;
import app.audio.list.ActionClickListener;
import app.widget.AudioSettingView;
import app.audio3.AudioPlayActivity;
import app.editor.AudioTask;
import app.editor.DialogView;

import com.obvivio.bravevel.R;

import kotlin.jvm.internal.Intrinsics;

public final class DialogSetupCallback implements AudioTask.DialogSetup, Serializable {

    public final int type;
    public final Object target;

    public DialogSetupCallback(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void populateDialog(DialogView dialogBuilder, AudioTask audioTask) {
        switch (this.type) {
            case 0:
                AudioPlayActivity audioPlayActivity = (AudioPlayActivity) this.target;
                Intrinsics.checkNotNullParameter(audioPlayActivity, "this$0");
                dialogBuilder.setText(R.id.labelTitle, audioPlayActivity.getString(R.string.dialog_title_delete_recordings));
                dialogBuilder.setText(R.id.labelMessage, audioPlayActivity.getString(R.string.dialog_msg_delete_recordings));
                // The positive button goes to ActionClickListener with code 1 and the same
                // AudioTask.
                dialogBuilder.setOnClick(R.id.btnPositive, new ActionClickListener(audioTask, 1));
                return;
            default:
                AudioSettingView audioSettingView = (AudioSettingView) this.target;
                Intrinsics.checkNotNullParameter(audioSettingView, "$this_apply");
                // Close only dismisses; save passes both the dialog and the settings view to
                // MediaPlayActionListener.
                dialogBuilder.findView(R.id.btnClose).setOnClickListener(new DialogButtonClickListener(audioTask, 2));
                dialogBuilder.findView(R.id.btnSave).setOnClickListener(new MediaPlayActionListener(2, audioTask, audioSettingView));
                return;
        }
    }
}
