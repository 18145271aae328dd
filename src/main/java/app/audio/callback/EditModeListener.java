/*
 * Reacts to the cut-mode radio group on the edit screen. Each of the two mode buttons sets the
 * explanation text under the group and stores the matching CutMode on the activity for later cut
 * operations. Any other checked id is ignored, so the stored mode stays as it was.
 */
package app.audio.callback;

import android.widget.RadioGroup;

import com.obvivio.bravevel.R;
import com.obvivio.bravevel.databinding.ActivityAudioEditBinding;

import app.audio.player.CutMode;
import app.audio3.AudioEditActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EditModeListener implements RadioGroup.OnCheckedChangeListener {

    public final AudioEditActivity activity;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        AudioEditActivity audioEditActivity = this.activity;
        int defaultFlag = AudioEditActivity.NO_INDEX;
        // Throws if the listener was built with a null activity, before any view is touched.
        Intrinsics.checkNotNullParameter(audioEditActivity, "this$0");
        switch (i) {
            case R.id.selectedCutMode /* 2131362345 */:
                ((ActivityAudioEditBinding) audioEditActivity.getBinding()).tvExplainCutMode.setText(audioEditActivity.getString(R.string.editor_selected_content_cut));
                audioEditActivity.cutMode = CutMode.SELECTED;
                return;
            case R.id.unSelectedCutMode /* 2131362346 */:
                ((ActivityAudioEditBinding) audioEditActivity.getBinding()).tvExplainCutMode.setText(audioEditActivity.getString(R.string.editor_unselected_content_cut));
                audioEditActivity.cutMode = CutMode.UNSELECTED;
                return;
            default:
                return;
        }
    }

    public EditModeListener(AudioEditActivity audioEditActivity) {
        this.activity = audioEditActivity;
    }
}
