/*
 * Responds to a preset being chosen in a radio group on one of three effect screens, picked by
 * type: 0 for echo, 1 for chorus, and anything else for speed and pitch. The items list holds the
 * presets and is indexed with the checked id, so that id must be a valid position in it. Each
 * branch acts only while the newly checked button is pressed, which a touch sets and a
 * programmatic check does not. Echo and chorus restart their processing after the change, while
 * speed and pitch only move seek bars.
 */
package app.audio.callback;

import android.widget.RadioGroup;

import com.obvivio.bravevel.databinding.ActivityAudioChorusBinding;
import com.obvivio.bravevel.databinding.ActivityAudioEchoBinding;
import com.obvivio.bravevel.databinding.ActivityAudioSpeedPitchBinding;
import com.obvivio.bravevel.model.AudioChorus;
import com.obvivio.bravevel.model.AudioEcho;
import com.obvivio.bravevel.model.AudioEffect;

import java.util.ArrayList;
import java.util.List;

import app.base.BindingActivity;

import app.audio3.AudioChorusActivity;
import app.audio3.AudioEchoActivity;
import app.audio3.SpeedPitchActivity;
import app.player.ExoPlaybackController;

import kotlin.jvm.internal.Intrinsics;

public final class EffectSelectionListener implements RadioGroup.OnCheckedChangeListener {

    public final int type;
    public final BindingActivity fragment;
    public final List items;

    public EffectSelectionListener(BindingActivity bindingActivity, ArrayList arrayList, int i) {
        this.type = i;
        this.fragment = bindingActivity;
        this.items = arrayList;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.type) {
            case 0:
                AudioEchoActivity audioEchoActivity = (AudioEchoActivity) this.fragment;
                List list = this.items;
                int defaultValue = AudioEchoActivity.DEFAULT_VALUE4;
                Intrinsics.checkNotNullParameter(audioEchoActivity, "this$0");
                Intrinsics.checkNotNullParameter(list, "$echoList");
                if (radioGroup.findViewById(i).isPressed()) {
                    // The chosen preset replaces mAudioEcho, and the gain bars show it in
                    // hundredths: a gain string of 0.6 becomes progress 60.
                    audioEchoActivity.mAudioEcho = (AudioEcho) list.get(i);
                    ((ActivityAudioEchoBinding) audioEchoActivity.getBinding()).seekBarInGain.setProgress((int) (Float.parseFloat(audioEchoActivity.mAudioEcho.getInGain()) * 100));
                    ((ActivityAudioEchoBinding) audioEchoActivity.getBinding()).seekBarOutGain.setProgress((int) (Float.parseFloat(audioEchoActivity.mAudioEcho.getOutGain()) * 100));
                    // The preset at position 4 carries two taps per value, and parseFloat would
                    // throw on a pipe-separated string, so fixed bar positions are used and the
                    // multi-tap strings are written onto the current echo.
                    if (i == 4) {
                        ((ActivityAudioEchoBinding) audioEchoActivity.getBinding()).seekBarDelays.setProgress(180);
                        ((ActivityAudioEchoBinding) audioEchoActivity.getBinding()).seekBarDecays.setProgress(25);
                        audioEchoActivity.mAudioEcho.setDelays("1000|1800");
                        audioEchoActivity.mAudioEcho.setDecays("0.3|0.25");
                    } else {
                        ((ActivityAudioEchoBinding) audioEchoActivity.getBinding()).seekBarDelays.setProgress((int) (Float.parseFloat(audioEchoActivity.mAudioEcho.getDelays()) / 10));
                        ((ActivityAudioEchoBinding) audioEchoActivity.getBinding()).seekBarDecays.setProgress((int) (Float.parseFloat(audioEchoActivity.mAudioEcho.getDecays()) * 100));
                    }
                    // Playback is reset before the echo is rebuilt from the new settings.
                    audioEchoActivity.resetPlayback();
                    audioEchoActivity.startEcho();
                    return;
                }
                return;
            case 1:
                AudioChorusActivity audioChorusActivity = (AudioChorusActivity) this.fragment;
                List list2 = this.items;
                int defaultValue2 = AudioChorusActivity.DEFAULT_VALUE2;
                Intrinsics.checkNotNullParameter(audioChorusActivity, "this$0");
                Intrinsics.checkNotNullParameter(list2, "$chorusList");
                if (radioGroup.findViewById(i).isPressed()) {
                    audioChorusActivity.mAudioChorus = (AudioChorus) list2.get(i);
                    ExoPlaybackController exoPlaybackController = audioChorusActivity.player;
                    // The player may not exist yet; in that case stop and the progress reset are
                    // skipped, but the layout reset still runs.
                    if (exoPlaybackController != null) {
                        exoPlaybackController.stop();
                    }
                    ((ActivityAudioChorusBinding) audioChorusActivity.getBinding()).layoutPlay.reset();
                    ExoPlaybackController exoPlaybackController2 = audioChorusActivity.player;
                    if (exoPlaybackController2 != null) {
                        // Shows position 0 against the current duration, so the progress display
                        // restarts.
                        audioChorusActivity.updatePlayProgress(0L, exoPlaybackController2.getDuration());
                    }
                    // Processing starts after the UI reset, whether or not a player existed.
                    audioChorusActivity.startChorusProcessing();
                    return;
                }
                return;
            default:
                SpeedPitchActivity speedPitchActivity = (SpeedPitchActivity) this.fragment;
                List list3 = this.items;
                int defaultIndex = SpeedPitchActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(speedPitchActivity, "this$0");
                Intrinsics.checkNotNullParameter(list3, "$effectList");
                if (radioGroup.findViewById(i).isPressed()) {
                    ((ActivityAudioSpeedPitchBinding) speedPitchActivity.getBinding()).seekBarSpeed.setProgress((int) (((AudioEffect) list3.get(i)).getSpeed() * 100.0f));
                    ((ActivityAudioSpeedPitchBinding) speedPitchActivity.getBinding()).seekBarPitch.setProgress((int) (((AudioEffect) list3.get(i)).getPitch() + 12.0f));
                    return;
                }
                return;
        }
    }
}
