/*
 * Preview control for a list of audio segments: one button moves a lazily built PcmPlayer between
 * playing, paused and resumed, swapping the button icon and calling onPlay before any playback
 * starts. The seek bar and time label are sized from durationMs. A fresh play rewinds every
 * segment and applies readMode before mixing them with MixMode.CONTINUED. Detaching pauses an
 * active player, and reattaching resumes it.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.audio.player.CutMode
import app.audio.player.PcmPlayer
import app.audio.util.TimeFormatter
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.LayoutAuditionAudioPlayBinding
import player.controls.NoOpSeekBarListener
import player.controls.PlayCompletionListener
import player.controls.PlayProgressListener
import com.garrenia.audio.pcm.AudioTrack2
import app.audio.pcm.MixMode

class AuditionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    val binding: LayoutAuditionAudioPlayBinding = LayoutAuditionAudioPlayBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    
    private var audioPlayer: PcmPlayer? = null
    
    var durationMs: Long = 0L
        set(value) {
            field = value
            // The bar counts whole seconds: 90500 ms gives max 90, and progress restarts at 0.
            binding.seekBarAudition.max = (value / 1000).toInt()
            binding.seekBarAudition.progress = 0
            binding.tvAuditionPlayTime.text = "00:00/${TimeFormatter.format(value)}"
        }

    /** The owner adds the tracks to play here; the player is built from them on the first play. */
    val segments = mutableListOf<AudioTrack2>()

    var readMode: CutMode = CutMode.SELECTED

    init {
        binding.ivAuditionPlay.setOnClickListener(this)
        binding.seekBarAudition.setOnSeekBarChangeListener(NoOpSeekBarListener())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_audition_play -> {
                val player = audioPlayer
                // Order matters: playing is checked before paused. A player that is neither, or no
                // player at all, goes to a fresh play from the start.
                when {
                    player?.playing == true -> {
                        player.pause(null)
                        binding.ivAuditionPlay.setImageResource(R.drawable.icon_audition_pause)
                    }
                    player?.isPaused == true -> {
                        onPlay?.invoke()
                        player.replay()
                        binding.ivAuditionPlay.setImageResource(R.drawable.icon_audition_play)
                    }
                    else -> {
                        onPlay?.invoke()
                        binding.ivAuditionPlay.setImageResource(R.drawable.icon_audition_play)
                        // Tracks are handed over only when the player is built, so this view never
                        // passes segments added later to an existing player.
                        if (audioPlayer == null) {
                            audioPlayer = PcmPlayer().apply {
                                // configure with current segments
                                segments.forEach { seg -> this.addTrack(seg) }
                                // set listener and progress callback
                                listener = PlayCompletionListener(this@AuditionView)
                                currentTrack = PlayProgressListener(this@AuditionView)
                            }
                        }
                        // rewind each segment and apply the current read mode
                        segments.forEach { seg ->
                            seg.seekPlayback(0)
                            // readMode is applied at each fresh play, so a change takes effect on
                            // the next one.
                            seg.setReadMode(readMode)
                        }
                        audioPlayer?.play(MixMode.CONTINUED)
                    }
                }
            }
        }
    }

    var onPlay: (() -> Unit)? = null

    /** Completion restores the paused-state icon, so the next click starts a fresh play. */
    fun resetPlayState() {
        binding.ivAuditionPlay.setImageResource(R.drawable.icon_audition_pause)
    }

    /**
     * Set only when detaching interrupted playback, so a reattach never resumes audio the user
     * paused.
     */
    private var pausedOnDetach = false

    override fun onDetachedFromWindow() {
        val player = audioPlayer
        if (player?.playing == true) {
            player.pause(null)
            pausedOnDetach = true
        }
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (pausedOnDetach) {
            // Cleared before replay so a second attach does not resume again.
            pausedOnDetach = false
            audioPlayer?.replay()
        }
    }
}
