/*
 * Handles the name confirmed in a senior-cut dialog, with the behaviour chosen by mode at
 * construction. Mode 0 saves a cut of the first block alone; any other mode just finishes the
 * activity and ignores the text.
 */
package app.audio.callback;

import app.audio3.SeniorCutActivity;
import app.audio.player.CutMode;
import com.garrenia.audio.pcm.AudioTrack2;
import app.editor.AudioTask;

import kotlin.jvm.internal.Intrinsics;

public final class SeniorCutConfirmCallback implements AudioTask.ResultListener {

    public final int mode;
    public final SeniorCutActivity fragment;

    public SeniorCutConfirmCallback(SeniorCutActivity seniorCutActivity, int i) {
        this.mode = i;
        this.fragment = seniorCutActivity;
    }

    @Override
    public final void cancel() {}

    @Override
    public final void onInputConfirmed(String str) {
        switch (mode) {
            case 0:
                SeniorCutActivity seniorCutActivity = this.fragment;
                int defaultIndex = SeniorCutActivity.unusedIndex;
                Intrinsics.checkNotNullParameter(seniorCutActivity, "this$0");
                // A fresh track is built from the first block's path instead of passing the block
                // itself. blocks must be non-empty, or get(0) throws IndexOutOfBoundsException.
                AudioTrack2 audioTrack = new AudioTrack2(((AudioTrack2) seniorCutActivity.blocks.get(0)).path);
                audioTrack.setCutMode(CutMode.SELECTED);
                audioTrack.startTimeMs = ((AudioTrack2) seniorCutActivity.blocks.get(0)).startTimeMs;
                audioTrack.endTimeMs = ((AudioTrack2) seniorCutActivity.blocks.get(0)).endTimeMs;
                // The single copy is saved under the entered name with the activity's current
                // cutMode, while the copy's own mode is always SELECTED.
                seniorCutActivity.saveCut(kotlin.collections.CollectionsKt.arrayListOf(new AudioTrack2[]{audioTrack}), str.toString(), seniorCutActivity.cutMode, true);
                break;
            default:
                SeniorCutActivity seniorCutActivity2 = this.fragment;
                Intrinsics.checkNotNullParameter(seniorCutActivity2, "this$0");
                seniorCutActivity2.finish();
                break;
        }
    }
}
