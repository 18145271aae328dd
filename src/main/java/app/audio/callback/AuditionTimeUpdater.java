/*
 * Runnable that pushes one playback position to the senior-cut audition controls: the time label
 * shows the formatted position and the seek bar moves to it. It updates views, so it belongs on
 * the UI thread.
 */
package app.audio.callback;

import com.obvivio.bravevel.databinding.ActivityAudioSeniorCutBinding;

import app.audio.util.TimeFormatter;
import app.audio3.SeniorCutActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AuditionTimeUpdater implements Runnable {

    public final SeniorCutActivity fragment;
    public final long playTime;

    public AuditionTimeUpdater(SeniorCutActivity seniorCutActivity, long j) {
        this.fragment = seniorCutActivity;
        this.playTime = j;
    }

    @Override
    public final void run() {
        SeniorCutActivity seniorCutActivity = this.fragment;
        long j = this.playTime;
        Intrinsics.checkNotNullParameter(seniorCutActivity, "this$0");
        ((ActivityAudioSeniorCutBinding) seniorCutActivity.getBinding()).tvAuditionPlayTime.setText(TimeFormatter.formatDuration(j));
        ((ActivityAudioSeniorCutBinding) seniorCutActivity.getBinding()).seekBarAuditionPlay.setProgress((int) (j / 1000));
    }
}
