/*
 * Confirmation handler shared by several SeniorCutActivity dialogs; which dialog it serves is
 * chosen by the kind passed in.
 */
package app.audio.callback;

import android.app.Activity;
import app.audio3.SeniorCutActivity;
import app.editor.AudioTask;

/**
 * Kind 0 finishes the activity; any other kind clears auditioning, which stops the running save.
 */
public final class DialogCallbacks implements AudioTask.ActionCallback {
    /**
     * Fixed at construction; every value other than 0 takes the default branch.
     */
    public final int kind;
    public final SeniorCutActivity owner;

    public DialogCallbacks(SeniorCutActivity seniorCutActivity, int i) {
        this.kind = i;
        this.owner = seniorCutActivity;
    }

    @Override // app.editor.AudioTask.ActionCallback
    public final void onConfirmed() {
        switch (this.kind) {
            case 0: {
                Activity activity = this.owner;
                activity.finish();
                return;
            }
            default: {
                this.owner.auditioning = false;
                return;
            }
        }
    }
}
