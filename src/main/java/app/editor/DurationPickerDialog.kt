/*
 * Lets the user pick a duration on four label wheels, starting from the given durationMillis.
 * onBindView splits the start value into hour, minute, second and millisecond-step positions. It
 * shows either the hour wheel or the step wheel, depending on isHourVisible. On confirm, it hands
 * all four wheels and the dialog to TimePickerConfirmListener. The wheels' own selection listener
 * does nothing, so the chosen positions are only read from the wheels at that point.
 */
package app.editor

import android.os.Bundle
import android.view.View
import wheel.WheelLabels
import com.obvivio.bravevel.R

class DurationPickerDialog(
    val durationMillis: Long = 0L,
    @JvmField val stepMillis: Int = 10,
    val isHourVisible: Boolean = false
) : AudioTask() {
    @JvmField var onDurationChanged: ((Long) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showBottom = true
    }

    override fun onBindView(holder: DialogView, dialog: AudioTask) {
        holder.findView(R.id.tv_cancel).setOnClickListener { dismiss() }
        val hourPicker = holder.findView(R.id.hour_wv) as WheelLabels
        val minutePicker = holder.findView(R.id.minute_wv) as WheelLabels
        val secondPicker = holder.findView(R.id.seconds_wv) as WheelLabels
        val stepPicker = holder.findView(R.id.milliseconds_wv) as WheelLabels
        val hourLabel = holder.findView(R.id.tv_hour)
        val minuteLabel = holder.findView(R.id.tv_milliseconds)
        // Only one of the hour and step wheels is visible at a time, while the minute and second
        // wheels always show.
        if (isHourVisible) {
            hourPicker.visibility = View.VISIBLE
            hourLabel.visibility = View.VISIBLE
            stepPicker.visibility = View.GONE
            minuteLabel.visibility = View.GONE
        } else {
            hourPicker.visibility = View.GONE
            hourLabel.visibility = View.GONE
            stepPicker.visibility = View.VISIBLE
            minuteLabel.visibility = View.VISIBLE
        }

        // This listener does nothing, so selection changes are not tracked while the wheels
        // scroll.
        val onLabelListener = WheelLabels.OnItemSelectedListener { _, _ -> }
        val adapter1 = DigitAdapter()
        val adapter2 = MinutesAdapter()
        val adapter3 = SecondsAdapter()
        // The step wheel's spacing comes from stepMillis, which matches the division used for its
        // start position below.
        val stepAdapter = StepAdapter(this@DurationPickerDialog.stepMillis)
        hourPicker.adapter = adapter1
        minutePicker.adapter = adapter2
        secondPicker.adapter = adapter3
        stepPicker.adapter = stepAdapter
        hourPicker.setOnItemSelectedListener(onLabelListener)
        minutePicker.setOnItemSelectedListener(onLabelListener)
        secondPicker.setOnItemSelectedListener(onLabelListener)
        stepPicker.setOnItemSelectedListener(onLabelListener)
        // Example: 3,723,450 ms gives hour 1 and minute 123,450 / 60,000 = 2. It gives second
        // 3,450 / 1,000 = 3, and with stepMillis 10 the step item is 450 / 10 = 45.
        val duration = this@DurationPickerDialog.durationMillis
        hourPicker.setCurrentItem((duration / 3600000).toInt())
        minutePicker.setCurrentItem(((duration % 3600000) / 60000).toInt())
        secondPicker.setCurrentItem(((duration % 60000) / 1000).toInt())
        stepPicker.setCurrentItem(((duration % 60000) % 1000 / this@DurationPickerDialog.stepMillis).toInt())
        holder.findView(R.id.tv_confirm).setOnClickListener(
            TimePickerConfirmListener(
                hourPicker,
                minutePicker,
                secondPicker,
                stepPicker,
                this
            )
        )
    }

    override fun getLayoutId() = R.layout.dialog_select_time

    companion object {
        const val DEFAULT_FLAG = 0
    }


    /**
     * Adapter provide label for wheel
     * @property step step size in milliseconds between labels
     */
    internal class StepAdapter(val step: Int) : WheelLabels.LabelProvider() {
        override fun getLabel(position: Int) = (position * this.step).toString()

        /**
         * Example: a step of 10 gives 100 items labelled 0, 10, … 990, so item index times step is
         * the millisecond value.
         */
        override fun getItemCount() = 1000 / this.step
    }

    /**
     * Adapter provide label for wheel
     */
    internal class SecondsAdapter : WheelLabels.LabelProvider() {
        override fun getLabel(position: Int) = position.toString()

        override fun getItemCount() = 60
    }

    /**
     * Adapter provide label for wheel
     */
    internal class MinutesAdapter : WheelLabels.LabelProvider() {
        override fun getLabel(position: Int) = position.toString()

        override fun getItemCount() = 60
    }

    /**
     * Adapter provide label for wheel
     */
    internal class DigitAdapter : WheelLabels.LabelProvider() {
        override fun getLabel(position: Int) = position.toString()

        /**
         * There are ten items, so the hour wheel offers 0 to 9.
         */
        override fun getItemCount() = 10
    }
}
