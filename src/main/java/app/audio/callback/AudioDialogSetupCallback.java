/*
 * Fills in the delete-recordings confirmation dialog for the play screen. The title and message
 * strings come from the activity's resources, and the positive button gets
 * DialogButtonClickListener type 0, which only dismisses the dialog.
 */
package app.audio.callback;

import java.io.Serializable;

import app.audio3.AudioPlayActivity;
import app.editor.AudioTask;
import app.editor.DialogView;

import com.obvivio.bravevel.R;

import kotlin.jvm.internal.Intrinsics;

public final class AudioDialogSetupCallback implements AudioTask.DialogSetup, Serializable {

    public final AudioPlayActivity activity;

    @Override
    public final void populateDialog(DialogView dialogBuilder, AudioTask audioTask) {
        AudioPlayActivity audioPlayActivity = this.activity;
        Intrinsics.checkNotNullParameter(audioPlayActivity, "this$0");
        dialogBuilder.setText(R.id.labelTitle, audioPlayActivity.getString(R.string.dialog_title_delete_recordings));
        dialogBuilder.setText(R.id.labelMessage, audioPlayActivity.getString(R.string.dialog_msg_delete_recordings));
        // The listener holds this same AudioTask, so its click dismisses this very dialog.
        dialogBuilder.setOnClick(R.id.btnPositive, new DialogButtonClickListener(audioTask, 0));
    }

    public AudioDialogSetupCallback(AudioPlayActivity audioPlayActivity) {
        this.activity = audioPlayActivity;
    }
}
