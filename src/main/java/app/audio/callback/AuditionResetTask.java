/*
 * Runnable that performs one of two UI resets on the senior-cut screen, chosen by the type given
 * at construction: type 0 puts the audition label back to its default text, and any other value
 * switches the indeterminate progress dialog off. It touches views, so it must run on the UI
 * thread.
 */
package app.audio.callback;

import com.obvivio.bravevel.R;
import com.obvivio.bravevel.databinding.ActivityAudioSeniorCutBinding;

import app.base.BindingActivity;
import app.audio3.SeniorCutActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AuditionResetTask implements Runnable {

    public final int type;
    public final SeniorCutActivity fragment;

    public AuditionResetTask(SeniorCutActivity seniorCutActivity, int i) {
        this.type = i;
        this.fragment = seniorCutActivity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                SeniorCutActivity seniorCutActivity = this.fragment;
                Intrinsics.checkNotNullParameter(seniorCutActivity, "this$0");
                ((ActivityAudioSeniorCutBinding) seniorCutActivity.getBinding()).tvAudition.setText(seniorCutActivity.getString(R.string.recorder_audition));
                return;
            default:
                BindingActivity bindingActivity = this.fragment;
                Intrinsics.checkNotNullParameter(bindingActivity, "this$0");
                int i = BindingActivity.DEFAULT_VALUE;
                // Passes false with no message; the true form of this call appears in
                // MediaProcessCallback.
                bindingActivity.showIndeterminateDialog(false, null);
                return;
        }
    }
}
