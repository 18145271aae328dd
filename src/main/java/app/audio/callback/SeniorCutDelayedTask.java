/*
 * Runnable holding one of three UI steps for the senior-cut screen, chosen by taskId: 0 scrolls
 * the page to the bottom, 1 shows the stop icon on the play button, and any other id restores the
 * audition label text. It updates views, so it must run on the UI thread.
 */
package app.audio.callback;

import com.obvivio.bravevel.R;
import com.obvivio.bravevel.databinding.ActivityAudioSeniorCutBinding;

import app.base.BindingActivity;

import app.audio3.SeniorCutActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SeniorCutDelayedTask implements Runnable {
    public final int taskId;
    public final SeniorCutActivity fragment;

    public SeniorCutDelayedTask(SeniorCutActivity seniorCutActivity, int i) {
        this.taskId = i;
        this.fragment = seniorCutActivity;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                SeniorCutActivity seniorCutActivity = this.fragment;
                int defaultIndex = SeniorCutActivity.unusedIndex;
                Intrinsics.checkNotNullParameter(seniorCutActivity, "this$0");
                ((ActivityAudioSeniorCutBinding) seniorCutActivity.getBinding()).nestedScrollView.fullScroll(130);
                return;
            case 1:
                BindingActivity bindingActivity = this.fragment;
                Intrinsics.checkNotNullParameter(bindingActivity, "this$0");
                ((ActivityAudioSeniorCutBinding) bindingActivity.getBinding()).ivPlay.setImageResource(R.drawable.ic_audio_stop);
                return;
            default:
                SeniorCutActivity seniorCutActivity2 = this.fragment;
                Intrinsics.checkNotNullParameter(seniorCutActivity2, "this$0");
                ((ActivityAudioSeniorCutBinding) seniorCutActivity2.getBinding()).tvAudition.setText(seniorCutActivity2.getString(R.string.recorder_audition));
                return;
        }
    }
}
