/*
 * Two step buttons nudge seek bars by 10: step 0 lowers the delay bar, clamped at 0, and any other
 * step raises the origin bar, clamped at its maximum.
 */
package app.editor;

import android.view.View;

import com.obvivio.bravevel.databinding.DialogVideoAdjustAlignmentBinding;

public final class SeekBarStepListener implements View.OnClickListener {
    public final DialogVideoAdjustAlignmentBinding binding;
    /**
     * 0 selects the decrease on seekBarDelay; any other value selects the increase on
     * seekBarDelayOrigin.
     */
    public final int step;

    public SeekBarStepListener(DialogVideoAdjustAlignmentBinding binding, int step) {
        this.step = step;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (step) {
            case 0:
                int newProgress = binding.seekBarDelay.getProgress() - 10;
                // Example: progress 7 gives -3, which is clamped to 0.
                if (newProgress < 0) {
                    newProgress = 0;
                }
                binding.seekBarDelay.setProgress(newProgress);
                break;
            default:
                int clampedProgress = binding.seekBarDelayOrigin.getProgress() + 10;
                // Example: with a max of 100, progress 95 gives 105, which is clamped to 100.
                if (clampedProgress > binding.seekBarDelayOrigin.getMax()) {
                    clampedProgress = binding.seekBarDelayOrigin.getMax();
                }
                binding.seekBarDelayOrigin.setProgress(clampedProgress);
                break;
        }
    }
}
