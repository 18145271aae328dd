/*
 * Handles the cut-mode radio group on the cut screen and also serves as the result listener for
 * its dialog. Choosing a mode updates the explanation text and stores the matching CutMode on the
 * activity for later cut code to read; confirming the dialog's text input finishes the activity.
 */
package app.audio.callback;

import app.audio3.AudioCutActivity;
import app.audio.player.CutMode;
import app.editor.AudioTask;
import app.widget.FlexRadioGroup;

import com.obvivio.bravevel.R;
import com.obvivio.bravevel.databinding.ActivityAudioCutBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CutModeCallback implements FlexRadioGroup.OnCheckedChangeListener, AudioTask.ResultListener {

    public final AudioCutActivity fragment;

    public CutModeCallback(AudioCutActivity audioCutActivity) {
        this.fragment = audioCutActivity;
    }

    /**
     * Cancelling the dialog has no effect.
     */
    @Override
    public final void cancel() {}

    @Override
    public final void onCheckedChanged(int i) {
        AudioCutActivity audioCutActivity = this.fragment;
        Intrinsics.checkNotNullParameter(audioCutActivity, "this$0");
        // Only the two known radio ids change anything; any other id leaves both the text and the
        // stored mode untouched.
        switch (i) {
            case R.id.rb_cut_mode_1 /* 2131362345 */:
                ((ActivityAudioCutBinding) audioCutActivity.getBinding()).tvExplainCutMode.setText(audioCutActivity.getString(R.string.editor_selected_content_cut));
                audioCutActivity.cutMode = CutMode.SELECTED;
                return;
            case R.id.rb_cut_mode_2 /* 2131362346 */:
                ((ActivityAudioCutBinding) audioCutActivity.getBinding()).tvExplainCutMode.setText(audioCutActivity.getString(R.string.editor_unselected_content_cut));
                audioCutActivity.cutMode = CutMode.UNSELECTED;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onInputConfirmed(String str) {
        AudioCutActivity audioCutActivity = this.fragment;
        Intrinsics.checkNotNullParameter(audioCutActivity, "this$0");
        // The entered text is not used; confirmation just closes the screen.
        audioCutActivity.finish();
    }
}
