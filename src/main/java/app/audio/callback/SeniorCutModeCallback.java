/*
 * Drives the senior-cut screen from its four cut-mode buttons and saves the selected blocks when a
 * name is confirmed. Each mode change first stops the adapter's playback and resets the audition.
 * It then sets the tip text, the state of the list and add button, and the integer cutMode (0 to
 * 3) that saveCut later receives. Modes 0 and 1 hide the block list and disable adding; modes 2
 * and 3 show the list and enable it.
 */
package app.audio.callback;

import android.widget.TextView;

import app.audio.list.AudioClipAdapter;
import app.audio3.SeniorCutActivity;
import app.editor.AudioTask;
import app.widget.FlexRadioGroup;

import com.obvivio.bravevel.R;
import com.obvivio.bravevel.databinding.ActivityAudioSeniorCutBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SeniorCutModeCallback implements FlexRadioGroup.OnCheckedChangeListener, AudioTask.ResultListener {

    public final SeniorCutActivity fragment;

    public SeniorCutModeCallback(SeniorCutActivity seniorCutActivity) {
        this.fragment = seniorCutActivity;
    }

    @Override
    public final void cancel() {}

    @Override
    public final void onCheckedChanged(int i) {
        // Holds the tip text chosen in modes 2 and 3.
        String string;
        SeniorCutActivity seniorCutActivity = this.fragment;
        int defaultIndex = SeniorCutActivity.unusedIndex;
        Intrinsics.checkNotNullParameter(seniorCutActivity, "this$0");
        AudioClipAdapter audioClipAdapter = seniorCutActivity.adapter;
        if (audioClipAdapter != null) {
            // Playback is stopped and the audition reset even when the checked id matches no mode,
            // since this runs before the switch.
            audioClipAdapter.stopPlayback(null);
        }
        seniorCutActivity.resetAudition();
        switch (i) {
            case R.id.rb_cut_mode_1 /* 2131362345 */:
                ((ActivityAudioSeniorCutBinding) seniorCutActivity.getBinding()).tvTips2.setText(seniorCutActivity.getString(R.string.editor_selected_content_cut));
                ((ActivityAudioSeniorCutBinding) seniorCutActivity.getBinding()).recyclerView.setVisibility(8);
                ((ActivityAudioSeniorCutBinding) seniorCutActivity.getBinding()).tvTips.setVisibility(8);
                seniorCutActivity.cutMode = 0;
                ((ActivityAudioSeniorCutBinding) seniorCutActivity.getBinding()).tvAdd.setEnabled(false);
                return;
            case R.id.rb_cut_mode_2 /* 2131362346 */:
                ((ActivityAudioSeniorCutBinding) seniorCutActivity.getBinding()).tvTips2.setText(seniorCutActivity.getString(R.string.editor_unselected_content_cut));
                ((ActivityAudioSeniorCutBinding) seniorCutActivity.getBinding()).recyclerView.setVisibility(8);
                ((ActivityAudioSeniorCutBinding) seniorCutActivity.getBinding()).tvTips.setVisibility(8);
                seniorCutActivity.cutMode = 1;
                ((ActivityAudioSeniorCutBinding) seniorCutActivity.getBinding()).tvAdd.setEnabled(false);
                return;
            case R.id.rb_cut_mode_3 /* 2131362347 */:
                TextView textView = ((ActivityAudioSeniorCutBinding) seniorCutActivity.getBinding()).tvTips2;
                // With at least one selected block, the extra tip is hidden and the tip text shows
                // the close-selection message. With none, the tip is shown (0 is View.VISIBLE)
                // together with the mode's own hint.
                if (seniorCutActivity.selectedBlocks.size() > 0) {
                    ((ActivityAudioSeniorCutBinding) seniorCutActivity.getBinding()).tvTips.setVisibility(8);
                    string = seniorCutActivity.getString(R.string.editor_close_current_selection);
                } else {
                    ((ActivityAudioSeniorCutBinding) seniorCutActivity.getBinding()).tvTips.setVisibility(0);
                    string = seniorCutActivity.getString(R.string.editor_selected_local_cut);
                }
                textView.setText(string);
                ((ActivityAudioSeniorCutBinding) seniorCutActivity.getBinding()).recyclerView.setVisibility(0);
                // Mode 2 reveals the list and enables adding; mode 3 below does the same with a
                // different hint.
                seniorCutActivity.cutMode = 2;
                ((ActivityAudioSeniorCutBinding) seniorCutActivity.getBinding()).tvAdd.setEnabled(true);
                return;
            case R.id.rb_cut_mode_4 /* 2131362348 */:
                TextView textView2 = ((ActivityAudioSeniorCutBinding) seniorCutActivity.getBinding()).tvTips2;
                if (seniorCutActivity.selectedBlocks.size() > 0) {
                    ((ActivityAudioSeniorCutBinding) seniorCutActivity.getBinding()).tvTips.setVisibility(8);
                    string = seniorCutActivity.getString(R.string.editor_close_current_selection);
                } else {
                    ((ActivityAudioSeniorCutBinding) seniorCutActivity.getBinding()).tvTips.setVisibility(0);
                    string = seniorCutActivity.getString(R.string.editor_selected_priority_cut);
                }
                textView2.setText(string);
                ((ActivityAudioSeniorCutBinding) seniorCutActivity.getBinding()).recyclerView.setVisibility(0);
                seniorCutActivity.cutMode = 3;
                ((ActivityAudioSeniorCutBinding) seniorCutActivity.getBinding()).tvAdd.setEnabled(true);
                return;
            // Unknown ids change nothing beyond the playback reset above.
            default:
                return;
        }
    }

    @Override
    public final void onInputConfirmed(String str) {
        SeniorCutActivity seniorCutActivity = this.fragment;
        int defaultIndex = SeniorCutActivity.unusedIndex;
        Intrinsics.checkNotNullParameter(seniorCutActivity, "this$0");
        // selectedBlocks and cutMode are read at confirmation time, so a mode switch after
        // selection changes what is saved.
        seniorCutActivity.saveCut(seniorCutActivity.selectedBlocks, str.toString(), seniorCutActivity.cutMode, true);
    }
}
