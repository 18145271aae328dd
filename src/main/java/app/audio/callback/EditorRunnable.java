/*
 * Work posted for SeniorCutActivity that hides the loading indicator; kind 0 also shows a toast
 * with the delete_duration_tips string.
 */
package app.audio.callback;

import app.audio3.SeniorCutActivity;
import app.base.BindingActivity;
import app.audio.util.ToastHelper;
import com.obvivio.bravevel.R;

public final class EditorRunnable implements Runnable {
    public final int kind;
    public final SeniorCutActivity owner;

    public EditorRunnable(SeniorCutActivity seniorCutActivity, int i) {
        this.kind = i;
        this.owner = seniorCutActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every kind other than 0 only hides the loading indicator.
        switch (this.kind) {
            case 0: {
                SeniorCutActivity activity = this.owner;
                activity.showLoading(false, null);
                ToastHelper.show(activity.getString(R.string.delete_duration_tips));
                return;
            }
            default: {
                // Typed as BindingActivity because showLoading is reachable through the base type.
                BindingActivity activity = this.owner;
                activity.showLoading(false, null);
                return;
            }
        }
    }
}
