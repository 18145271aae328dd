/*
 * Reads hours, minutes, seconds and frames from four wheels, converts them to milliseconds using
 * the dialog's per-frame step, and passes the result to the dialog's callback before closing it.
 */
package app.editor;

import android.view.View;

import wheel.WheelLabels;

import kotlin.jvm.functions.Function1;

public final class TimePickerConfirmListener implements View.OnClickListener {
    public final WheelLabels hoursPicker;
    public final WheelLabels minutesPicker;
    public final WheelLabels secondsPicker;
    public final WheelLabels framesPicker;
    /**
     * Supplies stepMillis, the length of one frame unit, and the onDurationChanged callback.
     */
    public final DurationPickerDialog owner;

    public TimePickerConfirmListener(WheelLabels hoursPicker,
                                     WheelLabels minutesPicker,
                                     WheelLabels secondsPicker,
                                     WheelLabels framesPicker,
                                     DurationPickerDialog owner) {
        this.hoursPicker = hoursPicker;
        this.minutesPicker = minutesPicker;
        this.secondsPicker = secondsPicker;
        this.framesPicker = framesPicker;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // A wheel that reports -1 (no current item) counts as 0.
        int hours = hoursPicker.getCurrentItem() == -1 ? 0 : hoursPicker.getCurrentItem();
        int minutes = minutesPicker.getCurrentItem() == -1 ? 0 : minutesPicker.getCurrentItem();
        int seconds = secondsPicker.getCurrentItem() == -1 ? 0 : secondsPicker.getCurrentItem();
        int frames = framesPicker.getCurrentItem() == -1 ? 0 : framesPicker.getCurrentItem();

        // Example: 1 h 2 min 3 s and 4 frames at stepMillis 40 give 3600000 + 120000 + 3000 + 160
        // = 3723160. The sum is built as an int and only widened to long below.
        int totalMillis = hours * 60 * 60 * 1000 + minutes * 60 * 1000 + seconds * 1000 + frames * owner.stepMillis;

        Function1 onDurationChanged = owner.onDurationChanged;
        // With no callback set, the dialog still closes and the value is dropped.
        if (onDurationChanged != null) {
            onDurationChanged.invoke((long) totalMillis);
        }
        owner.dismiss();
    }
}
