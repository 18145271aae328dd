/*
 * A settings panel that shows and edits one AudioTrack2's trim range, volume, speed, pitch, delay
 * and fades. setData must run first: it stores the track and fills the labels and seek bars from
 * it, and until then onClick drops every click. Button clicks go through onClick to the clamping
 * update and set methods, which write the track, refresh the labels and then fire the matching
 * callback property. The volume, speed and pitch setters only relabel and report the value; this
 * view never writes those three to the track. Label taps, reset and the set buttons only fire
 * callbacks.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.garrenia.audio.pcm.AudioTrack2
import app.audio.util.TimeFormatter
import app.audio.util.ToastHelper
import app.picker.MediaHelper
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.LayoutAudioSettingBinding
import java.util.Locale
import player.controls.PitchSeekListener
import player.controls.SpeedSeekListener
import player.controls.VolumeSeekListener

/**
 * The view is its own click listener, so one onClick serves every button and label registered in
 * init, telling them apart by view id.
 */
class AudioSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Inflated with attachToParent true, so the layout becomes this FrameLayout's child; it is
     * declared before init, so it already exists when init wires the listeners.
     */
    private val binding = LayoutAudioSettingBinding.inflate(LayoutInflater.from(context), this, true)

    // Set by setData.
    private lateinit var mPcmHolder : AudioTrack2

    // Setting listener
    var onVolumeChange : ((Int) -> Unit)? = null
    var onSpeedChange : ((Float) -> Unit)? = null
    var onPitchChange : ((Int) -> Unit)? = null
    var onSetStartTime : (() -> Unit)? = null
    var onSetEndTime : (() -> Unit)? = null
    /**
     * The start and end time callbacks receive the value actually stored on the track after
     * clamping, not the value that was requested.
     */
    var onStartTimeChange : ((Long) -> Unit)? = null
    var onEndTimeChange : ((Long) -> Unit)? = null
    var onDelayChange : ((Long) -> Unit)? = null
    var onFadeInChange : ((Long) -> Unit)? = null
    var onFadeOutChange : ((Long) -> Unit)? = null
    /**
     * These select callbacks carry no value; they are fired only by taps on the matching value
     * labels.
     */
    var onSelectStartTime : (() -> Unit)? = null
    var onSelectEndTime : (() -> Unit)? = null
    var onSelectDelay : (() -> Unit)? = null
    var onSelectFadeIn : (() -> Unit)? = null
    var onSelectFadeOut : (() -> Unit)? = null
    var onReset : (() -> Unit)? = null

    init {
        // Click listener
        binding.tvReset.setOnClickListener(this)
        binding.tvSetStartTime.setOnClickListener(this)
        binding.tvSetEndTime.setOnClickListener(this)
        binding.ivStartTimeSub.setOnClickListener(this)
        binding.ivStartTimeAdd.setOnClickListener(this)
        binding.ivEndTimeSub.setOnClickListener(this)
        binding.ivEndTimeAdd.setOnClickListener(this)
        binding.ivVolumeSub.setOnClickListener(this)
        binding.ivVolumeAdd.setOnClickListener(this)
        binding.ivSpeedSub.setOnClickListener(this)
        binding.ivSpeedAdd.setOnClickListener(this)
        binding.ivPitchSub.setOnClickListener(this)
        binding.ivPitchAdd.setOnClickListener(this)
        binding.ivDelaySub.setOnClickListener(this)
        binding.ivDelayAdd.setOnClickListener(this)
        binding.ivFadeInSub.setOnClickListener(this)
        binding.ivFadeInAdd.setOnClickListener(this)
        binding.ivFadeOutSub.setOnClickListener(this)
        binding.ivFadeOutAdd.setOnClickListener(this)
        binding.tvStartTime.setOnClickListener(this)
        binding.tvEndTime.setOnClickListener(this)
        binding.tvDelay.setOnClickListener(this)
        binding.tvFadeIn.setOnClickListener(this)
        binding.tvFadeOut.setOnClickListener(this)

        // Seek listener
        binding.seekBarVolume.setOnSeekBarChangeListener(VolumeSeekListener(this))
        binding.seekBarSpeed.setOnSeekBarChangeListener(SpeedSeekListener(this))
        binding.seekBarPitch.setOnSeekBarChangeListener(PitchSeekListener(this))
    }

    /**
     * The hasMs flag is true once the track lasts at least 3,600,000 ms, one hour; the start, end
     * and selected-duration labels all use that same test.
     */
    fun setData(pcmHolder : AudioTrack2) {
        this.mPcmHolder = pcmHolder
        binding.tvStartTime.text = (
                TimeFormatter.formatTime(hasMs = pcmHolder.durationMs >= 3_600_000L, num = pcmHolder.startTimeMs)
                )
        binding.tvEndTime.text = (
                TimeFormatter.formatTime(hasMs = pcmHolder.durationMs >= 3_600_000L, num = pcmHolder.endTimeMs)
                )
        binding.tvSelectedDuration.text = (
                TimeFormatter.formatTime(
                    hasMs = pcmHolder.durationMs >= 3_600_000L,
                    num = pcmHolder.endTimeMs - pcmHolder.startTimeMs
                )
                )
        binding.seekBarVolume.progress = pcmHolder.volume
        // Speed maps to progress at a factor of 100, so 1.25 becomes 125; toInt truncates, so
        // 0.999 becomes 99.
        binding.seekBarSpeed.progress = (pcmHolder.speed * 100).toInt()
        // Pitch is offset by 12 so negative values fit the bar: -12 becomes 0, 0 becomes 12 and
        // +12 becomes 24.
        binding.seekBarPitch.progress = (pcmHolder.pitchSemi + 12).toInt()
        binding.tvDelay.text = TimeFormatter.formatTime(hasMs = false, num = pcmHolder.delayMs)
        binding.tvFadeIn.text = TimeFormatter.formatTime(hasMs = false, num = pcmHolder.fadeInMs)
        binding.tvFadeOut.text = TimeFormatter.formatTime(hasMs = false, num = pcmHolder.fadeOutMs)
    }

    fun setVolume(volume : Int) {
        // Formats with the default locale, so 80 shows as "80%".
        binding.tvVolume.text = "%d%%".format(volume)
        onVolumeChange?.invoke(volume)
    }

    fun setSpeed(speed : Float) {
        // Locale.ENGLISH keeps a dot as the decimal mark, so 1.5 shows as "x1.50" in any locale.
        binding.tvSpeed.text = "x%.2f".format(Locale.ENGLISH, speed)
        onSpeedChange?.invoke(speed)
    }

    fun setPitch(pitch : Int) {
        binding.tvPitch.text = when {
            // Only positive values get an explicit sign: 3 shows "+3", 0 shows "0" and -2 shows
            // "-2".
            pitch > 0 -> "+%d".format(pitch)
            else -> "%d".format(pitch)
        }
        onPitchChange?.invoke(pitch)
    }

    fun setDelay(delay : Long) {
        // Delay goes through the track's setDelayMs, while fades below are assigned directly.
        mPcmHolder.setDelayMs(delay)
        binding.tvDelay.text = TimeFormatter.formatDuration(delay)
        onDelayChange?.invoke(delay)
    }

    fun setFadeInTime(time : Long) {
        mPcmHolder.fadeInMs = time
        // Milliseconds are shown as seconds with one decimal, so 1500 becomes "1.5s".
        binding.tvFadeIn.text = "%.1fs".format(time.toFloat() / 1_000.0f)
        onFadeInChange?.invoke(time)
    }

    fun setFadeOutTime(time : Long) {
        mPcmHolder.fadeOutMs = time
        binding.tvFadeOut.text = "%.1fs".format(time.toFloat() / 1_000.0f)
        onFadeOutChange?.invoke(time)
    }

    /**
     * A negative start is clamped to 0, and a start from 0 up to the current end is kept. A start
     * past the end shows a toast and returns without touching the track, labels or callback; for
     * example, with end 5000 a start of 5010 is rejected. A start equal to the end is allowed and
     * leaves a zero-length selection.
     */
    fun updateStartTime(start : Long) {
        when {
            start < 0L -> { mPcmHolder.startTimeMs = 0L }
            start in 0L..mPcmHolder.endTimeMs -> { mPcmHolder.startTimeMs = start }
            else -> {
                ToastHelper.show(context.getString(R.string.set_start_time_tips))
                return
            }
        }
        binding.tvStartTime.text = (
                TimeFormatter.formatTime(hasMs = mPcmHolder.durationMs >= 3_600_000L, num = mPcmHolder.startTimeMs)
                )
        binding.tvSelectedDuration.text = (
                TimeFormatter.formatTime(
                    hasMs = mPcmHolder.durationMs >= 3_600_000L,
                    num = mPcmHolder.endTimeMs - mPcmHolder.startTimeMs
                )
                )
        onStartTimeChange?.invoke(mPcmHolder.startTimeMs)
    }

    /**
     * An end below the start shows a toast and returns with nothing changed. An end past the
     * duration is clamped to it, so with a duration of 60000 a request of 60010 stores 60000.
     */
    fun updateEndTime(end : Long) {
        when {
            end < mPcmHolder.startTimeMs -> {
                ToastHelper.show(context.getString(R.string.set_end_time_tips))
                return
            }
            end > mPcmHolder.durationMs -> { mPcmHolder.endTimeMs = mPcmHolder.durationMs }
            else -> { mPcmHolder.endTimeMs = end }
        }
        binding.tvEndTime.text  = (
                TimeFormatter.formatTime(hasMs = mPcmHolder.durationMs >= 3_600_000L, num = mPcmHolder.endTimeMs)
                )
        binding.tvSelectedDuration.text = (
                TimeFormatter.formatTime(
                    hasMs = mPcmHolder.durationMs >= 3_600_000L,
                    num = mPcmHolder.endTimeMs - mPcmHolder.startTimeMs
                )
                )
        onEndTimeChange?.invoke(mPcmHolder.endTimeMs)
    }

    /**
     * Start is reset first so that, with start at 0, the end check against the start cannot reject
     * the full duration. Progress 100, 100 and 12 mean volume 100, speed 1.00 and pitch 0 under
     * the setData mappings. This method does not fire onReset.
     */
    fun reset() {
        updateStartTime(0L)
        updateEndTime(mPcmHolder.durationMs)
        binding.seekBarVolume.progress = 100
        binding.seekBarSpeed.progress = 100
        binding.seekBarPitch.progress = 12
        setDelay(0L)
        setFadeInTime(0L)
        setFadeOutTime(0L)
    }

    override fun onClick(v : View?) {
        // Ignore clicks until setData has been called.
        if (!::mPcmHolder.isInitialized) return
        when (v?.id) {
            R.id.tv_reset -> onReset?.invoke()
            R.id.tv_set_start_time -> onSetStartTime?.invoke()
            R.id.tv_set_end_time -> onSetEndTime?.invoke()
            // Trim buttons step by 10 ms through the update methods, so they get the same clamping
            // and toasts as direct calls.
            R.id.iv_start_time_sub -> updateStartTime(mPcmHolder.startTimeMs - 10L)
            R.id.iv_start_time_add -> updateStartTime(mPcmHolder.startTimeMs + 10L)
            R.id.iv_end_time_sub -> updateEndTime(mPcmHolder.endTimeMs - 10L)
            R.id.iv_end_time_add -> updateEndTime(mPcmHolder.endTimeMs + 10L)
            // These buttons only nudge the seek bar by one step, which is 0.01 of speed or one
            // pitch unit under the setData mappings; the value then flows through the bar's
            // listener.
            R.id.iv_volume_sub -> MediaHelper.incrementProgress(binding.seekBarVolume, -1)
            R.id.iv_volume_add -> MediaHelper.incrementProgress(binding.seekBarVolume, 1)
            R.id.iv_speed_sub -> MediaHelper.incrementProgress(binding.seekBarSpeed, -1)
            R.id.iv_speed_add -> MediaHelper.incrementProgress(binding.seekBarSpeed, 1)
            R.id.iv_pitch_sub -> MediaHelper.incrementProgress(binding.seekBarPitch, -1)
            R.id.iv_pitch_add -> MediaHelper.incrementProgress(binding.seekBarPitch, 1)
            // Delay steps by 10 ms with no floor here, unlike the fade buttons below.
            R.id.iv_delay_sub -> setDelay(mPcmHolder.delayMs - 10L)
            R.id.iv_delay_add -> setDelay(mPcmHolder.delayMs + 10L)
            // Fades step by 100 ms and are floored at 0 on the way down: 50 would become -50, so 0
            // is stored instead.
            R.id.iv_fade_in_sub -> setFadeInTime((mPcmHolder.fadeInMs - 100L).coerceAtLeast(0L))
            R.id.iv_fade_in_add -> setFadeInTime(mPcmHolder.fadeInMs + 100L)
            R.id.iv_fade_out_sub -> setFadeOutTime((mPcmHolder.fadeOutMs - 100L).coerceAtLeast(0L))
            R.id.iv_fade_out_add -> setFadeOutTime(mPcmHolder.fadeOutMs + 100L)
            R.id.tv_start_time -> onSelectStartTime?.invoke()
            R.id.tv_end_time -> onSelectEndTime?.invoke()
            R.id.tv_delay -> onSelectDelay?.invoke()
            R.id.tv_fade_in -> onSelectFadeIn?.invoke()
            R.id.tv_fade_out -> onSelectFadeOut?.invoke()
        }
    }

    // The editor's names for the setters above.
    fun updateDelay(delay: Long) = setDelay(delay)
    fun updateFadeIn(time: Long) = setFadeInTime(time)
    fun updateFadeOut(time: Long) = setFadeOutTime(time)
}
