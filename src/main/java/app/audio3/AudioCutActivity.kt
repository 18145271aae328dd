/*
 * Lets the user cut a span out of one shared audio file: the file is decoded to a cached PCM file,
 * drawn as a waveform, and a start and end point are picked and played back. The first entry of
 * clips holds the selection as its beginMs and endMs. The range slider, the nudge buttons, the
 * time pickers and the waveform position all funnel into setStartMs and setEndMs, which check the
 * bounds and refresh the labels and marks. The player is built on the first play.
 * updateTimeDisplay turns positions relative to the selection start into absolute ones for the
 * labels and the waveform.
 */
package app.audio3

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.analytics.Analytics
import app.audio.callback.WaveformLoadCoroutine
import app.audio.callback.CutModeCallback
import app.util.AppExecutor
import app.audio.util.AudioConverter
import app.uri.UriUtils
import app.audio.listener.PlayStateListener
import app.audio.listener.ProgressListener
import app.audio.player.CutMode
import app.audio.player.PcmPlayer
import app.player.PlayState
import com.garrenia.audio.pcm.AudioTrack2
import app.audio.util.FileUtils
import app.audio.util.StorageUtils
import app.audio.util.TimeFormatter
import app.audio.util.ToastHelper
import app.base.BindingActivity
import app.editor.ClickHandler
import app.editor.DurationPickerDialog
import app.editor.MessageDialog
import app.picker.MediaHelper
import app.picker.ViewStateHelper
import app.waveform.WaveformView
import app.widget.RangeSlider2
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.widget.SeekBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityAudioCutBinding
import org.json.JSONException
import threads.TaskThread

@Route(path = "/audio/cut")
class AudioCutActivity : BindingActivity<ActivityAudioCutBinding>(), View.OnClickListener {
    /**
     * Stays null until the first startPlayback builds it; it is reset in onDestroy.
     */
    @JvmField var player: PcmPlayer? = null
    /**
     * Length of the decoded track, set once decoding succeeds; it is the fixed right-hand figure
     * in the play-time label.
     */
    private var totalDurationMs: Long = 0
    /**
     * Only the first Uri of the EXTRA_STREAM list is used; without that extra it is null and
     * initData does nothing.
     */
    private val inputUriLazy by lazy {
        intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.get(0)
    }
    val inputUri: Uri?
        get() = inputUriLazy

    /**
     * Only index 0 is read anywhere, and its beginMs and endMs are the current selection; every
     * handler first checks that the list is non-empty, since it stays empty until decoding
     * succeeds.
     */
    @JvmField val clips = ArrayList<AudioTrack2>()
    /**
     * startPlayback puts each track in CutMode.SELECTED itself and does not read this field.
     */
    @JvmField var cutMode: CutMode = CutMode.SELECTED

    override fun onDestroy() {
        super.onDestroy()

        // The player is reset before the tracks it plays are released below.
        player?.reset()

        binding.waveformView.apply {
            data = null
            peaks = FloatArray(0)
        }
        // Tracks are released on a background thread, and the list is cleared on that same thread
        // after every release.
        TaskThread(task = {
            clips.forEach {
                it.release()
            }
            clips.clear()
        }).start()

    }


    override fun initData() {
        if (inputUri == null) {
            return
        }
        val src = UriUtils.getPath(this, inputUri)
        binding.tvName.text = FileUtils.getFileName(src);
        // Cancelling the progress dialog closes the screen, because nothing can be edited without
        // decoded audio.
        showProgressDialog(true) {
            finish()
        }

        val dest = StorageUtils.getCacheFilePath(this, 0, "pcm")
        inputUri!!.apply {
            AudioConverter.decodeToPcm(this@AudioCutActivity,
                this,
                dest,
                onProgress = { text ->
                    setProgress2(text)
                },
                onComplete = { result ->
                    showProgressDialog(false, null);
                    if (result) {
                        // The selection starts as the whole track: beginMs and endMs are left as
                        // the track set them, and the end and duration labels below show the full
                        // length.
                        clips.add(AudioTrack2(dest))
                        totalDurationMs = clips[0].timeMs
                        totalDurationMs.run {
                            // Loads the waveform in lifecycleScope, so the loading is cancelled
                            // when the activity is destroyed; it gets the total length, the
                            // waveform view and the zoom seek bar.
                            this@AudioCutActivity.lifecycleScope.launch(block = WaveformLoadCoroutine(this,
                                binding.waveformView, binding.seekBarBlockPerSec,
                                dest))
                        }
                        // Passing 0 shows the selection start, because updateTimeDisplay adds
                        // beginMs.
                        updateTimeDisplay(0)

                        binding.tvEndTime.text =
                            TimeFormatter.formatTime(clips[0].timeMs >= DateUtils.HOUR_IN_MILLIS,
                                clips[0].timeMs)
                        binding.tvSelectedDuration.text =
                            TimeFormatter.formatTime(clips[0].timeMs >= DateUtils.HOUR_IN_MILLIS,
                                clips[0].timeMs)

                        binding.selectSeekBarView.apply {
                            duration = clips[0].timeMs
                        }
                    }

                },
                onError = { result ->
                    ToastHelper.show(getString(R.string.content_decoder_fail))
                    val eventAttributes = MediaHelper.createJsonObject(Analytics);
                    try {
                        // Each attribute has its own try block, so a failure on one key does not
                        // drop the keys after it.
                        eventAttributes.put("moduleName", "音频裁剪");
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    try {
                        eventAttributes.put("file", src);
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    try {
                        eventAttributes.put("msg", ViewStateHelper.concat2(result, ""));
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Analytics.listeners?.forEach {
                        it.onEvent("get_pcm_fail", eventAttributes)
                    }
                }
            )
        }
    }

    override fun initViews() {
        setActionListener(ClickHandler(17, this))
        binding.ivPlay.setOnClickListener(this)
        binding.ivZoomOut.setOnClickListener(this)
        binding.ivZoomIn.setOnClickListener(this)
        binding.tvSetStartTime.setOnClickListener(this)
        binding.tvSetEndTime.setOnClickListener(this)
        binding.ivStartTimeSub.setOnClickListener(this)
        binding.ivStartTimeAdd.setOnClickListener(this)
        binding.ivEndTimeSub.setOnClickListener(this)
        binding.ivEndTimeAdd.setOnClickListener(this)
        binding.tvStartTime.setOnClickListener(this)
        binding.tvEndTime.setOnClickListener(this)
        binding.seekBarBlockPerSec.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only changes set from code act here, such as the zoom buttons; a user's drag is
                // applied once, on release, in onStopTrackingTouch.
                if (!fromUser) {
                    // The formula gives 0 at progress 100, so that end is held at 0.01. Worked
                    // example: progress 40 gives blockPerSec 0.6 and an interval of 280 ms;
                    // progress 0 gives 1.0 and 200 ms.
                    if (progress == 100) {
                        binding.waveformView.blockPerSec = 0.01f
                    } else {
                        binding.waveformView.blockPerSec = (100 - progress) / 100f
                    }
                    val msec_per_frame = 200 + progress * 2;
                    player?.intervalMs = msec_per_frame.toLong()
                }

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Same mapping as onProgressChanged, applied to the value where the drag stopped.
                if (seekBar.progress == 100) {
                    binding.waveformView.blockPerSec = 0.01f
                } else {
                    binding.waveformView.blockPerSec = (100 - seekBar.progress) / 100f
                }
                val msec_per_frame = 200 + seekBar.progress * 2
                player?.intervalMs = msec_per_frame.toLong()
            }
        })
        binding.waveformView.callback = (object : WaveformView.SeekListener {
            // Behaves the same as the play button: pause while playing, resume if paused,
            // otherwise start.
            override fun onTap() {
                if (player?.isPlaying == true) {
                    pausePlayback()
                } else if (player?.isPaused == true) {
                    player?.replay()
                    binding.ivPlay.setImageResource(R.drawable.timeline_pause)
                } else {
                    startPlayback()
                }
            }

            override fun onSeekEnd(ms: Long) {
                player?.seekTo(ms, null)
            }

            override fun onSeeking(ms: Long) {
                // updateTimeDisplay adds beginMs again, so it is subtracted first to show ms
                // unchanged. Example: begin 5000 and ms 8000 pass 3000, which is shown as 8000.
                updateTimeDisplay(if (clips.size > 0) ms - clips[0].beginMs else ms)
            }
        })
        binding.selectSeekBarView.setOnMarkMoveListener(object :
            RangeSlider2.MarkListener {
            override fun onMarkDragged(startX: Int, endX: Int, markW: Int) {
                // Converts mark pixels to milliseconds in proportion to markW. Example: markW
                // 1000, a 60000 ms track and startX 250 give a start of 15000 ms. The marks
                // already sit in place, so they are not synced again, and playback is not
                // restarted while dragging.
                if (clips.size > 0) {
                    val durMs2 = clips[0].timeMs.toFloat()
                    val endMS = endX.toFloat() / markW * clips[0].timeMs
                    val startX2 = startX.toFloat() / markW * durMs2
                    setStartMs(startX2.toLong(), false, false)
                    setEndMs(false, endMS.toLong())
                }
            }

            override fun onSeekFinished() {

            }

            override fun onMarkClamped() {

            }

            override fun onMarkReleased(startX: Int, endX: Int, markW: Int) {
                if (clips.size > 0) {
                    val durMs2 = clips[0].timeMs.toFloat()
                    val endMS = endX.toFloat() / markW * clips[0].timeMs
                    val startX2 = startX.toFloat() / markW * durMs2
                    // Flag 4 restarts playback from the new start on release, if it was playing.
                    // The start is set before the end, so the end check compares against the new
                    // begin.
                    seekTo(this@AudioCutActivity, startX2.toLong(), 4)
                    setEndMs(false, endMS.toLong())
                }
            }
        })
        binding.rgCutMode.setOnCheckedChangeListener(CutModeCallback(this))
    }


    private fun setStartMs(timeMS: Long, syncWave: Boolean, then_play: Boolean) {
        // Negative times are dropped without a message; for example, nudging a start of 5 ms down
        // by 10 does nothing.
        if (timeMS < 0) {
            return
        }
        if (clips.size > 0) {
            // The start must stay below the current end, or it is refused with a toast and nothing
            // changes.
            if (timeMS >= 0 && timeMS < clips[0].endMs) {
                clips[0].beginMs = timeMS
                binding.tvStartTime.text = TimeFormatter.formatTime(
                    clips[0].timeMs > DateUtils.HOUR_IN_MILLIS,
                    timeMS
                )
                binding.tvSelectedDuration.text = TimeFormatter.formatTime(
                    clips[0].timeMs > DateUtils.HOUR_IN_MILLIS,
                    clips[0].endMs - timeMS
                )
                binding.selectSeekBarView.duration = clips[0].endMs - timeMS

                if (syncWave) {
                    binding.apply {
                        selectSeekBarView.apply {
                            // The left mark keeps the same share of markWidth as the start has of
                            // the track. Example: 15000 of 60000 ms with markWidth 800 gives 200.
                            leftMarkWidth = (timeMS.toFloat() / clips[0].timeMs * markWidth).toInt()
                        }
                    }
                }
            } else {
                ToastHelper.show(getString(R.string.tips_start_time_less_end_time))
            }
            // This runs whether or not the start was accepted. A running player is stopped and
            // started again 300 ms after the stop completes, so it picks up the selection.
            player?.apply {
                if (isPlaying && then_play) {
                    stopThen {
                        AppExecutor.mainHandler.postDelayed({ startPlayback() }, 300L)
                    }
                }
            }
        }
    }

    private fun setEndMs(syncWave: Boolean, timeMS: Long) {
        if (timeMS < 0) {
            return
        }
        if (clips.size > 0) {
            // The end must be above beginMs. An end past the track is clamped to its length rather
            // than refused.
            if (timeMS <= clips[0].beginMs) {
                ToastHelper.show(getString(R.string.tips_end_time_greater_start_time))
                return
            }
            val endMs = if (timeMS > clips[0].timeMs) {
                clips[0].timeMs
            } else {
                timeMS
            }
            clips[0].endMs = endMs
            binding.tvEndTime.text = TimeFormatter.formatTime(
                clips[0].timeMs > DateUtils.HOUR_IN_MILLIS,
                endMs
            )
            binding.tvSelectedDuration.text = TimeFormatter.formatTime(
                clips[0].timeMs > DateUtils.HOUR_IN_MILLIS,
                endMs - clips[0].beginMs
            )
            binding.selectSeekBarView.duration = clips[0].endMs - clips[0].beginMs
            if (syncWave) {
                binding.selectSeekBarView.apply {
                    // The right mark is the share of the track after the end. Example: an end of
                    // 45000 of 60000 ms with markWidth 800 gives 200. Unlike setStartMs, this
                    // never restarts playback.
                    rightMarkWidth =
                        ((1 - endMs.toFloat() / clips[0].timeMs) * markWidth).toInt()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_play ->
                if (player?.isPlaying == true) {
                    pausePlayback()
                } else if (player?.isPaused == true) {
                    player?.replay()
                    binding.ivPlay.setImageResource(R.drawable.timeline_pause)
                } else {
                    startPlayback()
                }
            // Steps the zoom bar by 2 and stops at 0. A direct assignment to progress comes from
            // code, so the not-fromUser path above applies it.
            R.id.iv_zoom_out -> {
                val x = binding.seekBarBlockPerSec.getProgress() - 2
                if (x > 0) {
                    MediaHelper.incrementProgress(binding.seekBarBlockPerSec, -2);
                } else {
                    binding.seekBarBlockPerSec.progress = 0
                }
            }
            // Steps up by 2 and caps at 100, the point where blockPerSec is held at 0.01.
            R.id.iv_zoom_in -> {
                val x: Int = binding.seekBarBlockPerSec.getProgress() + 2
                if (x < 100) {
                    MediaHelper.incrementProgress(binding.seekBarBlockPerSec, 2);
                } else {
                    binding.seekBarBlockPerSec.progress = 100
                }
            }
            R.id.tv_set_start_time -> {
                if (clips.size > 0) {
                    // Takes the current waveform position as the start. Flag 6 sets both bits, so
                    // it syncs the left mark and restarts a running playback.
                    this.seekTo(this, binding.waveformView.positionMs, 6)
                }
            }
            R.id.tv_set_end_time -> {
                if (clips.size > 0) {
                    setEndMs(true, binding.waveformView.positionMs)
                }
            }
            R.id.iv_start_time_sub -> {
                if (clips.size > 0) {
                    // Nudges the start by 10 ms. setStartMs drops a result below 0 and refuses one
                    // at or past the end.
                    this.seekTo(this, clips[0].beginMs - 10, 6)
                }
            }
            R.id.iv_start_time_add -> {
                if (clips.size > 0) {
                    this.seekTo(this, clips[0].beginMs + 10, 6)
                }
            }
            R.id.iv_end_time_sub -> {
                if (clips.size > 0) {
                    // Nudges the end by 10 ms. setEndMs clamps a result past the track and refuses
                    // one at or below the start.
                    setEndMs(true, clips[0].endMs - 10)
                }
            }
            R.id.iv_end_time_add -> {
                if (clips.size > 0) {
                    setEndMs(true, clips[0].endMs + 10)
                }
            }
            R.id.tv_start_time -> {
                if (clips.size > 0) {
                    DurationPickerDialog(
                        clips[0].beginMs,
                        10,
                        clips[0].timeMs > DateUtils.HOUR_IN_MILLIS).apply {
                        // The picked time goes through the same path as the set-start button, with
                        // its checks, mark sync and restart.
                        onDurationChanged = { allMillis: Long ->
                            this@AudioCutActivity.seekTo(this@AudioCutActivity, allMillis, 6)
                        }
                    }.showDialog(supportFragmentManager)

                }
            }

            R.id.tv_end_time -> {
                if (clips.size > 0) {
                    DurationPickerDialog(
                        clips[0].endMs,
                        10,
                        clips[0].timeMs > DateUtils.HOUR_IN_MILLIS).apply {
                        // The picked end is checked and clamped by setEndMs, and the right mark is
                        // synced.
                        onDurationChanged = { allMillis: Long ->
                            setEndMs(true, allMillis)
                        }
                    }.showDialog(supportFragmentManager)
                }
            }
        }
    }

    private fun startPlayback() {
        binding.ivPlay.setImageResource(R.drawable.timeline_pause)
        if (clips.size > 0) {
            binding.selectSeekBarView.apply {
                // Keeps the slider duration equal to the selection length before playing.
                duration = clips[0].endMs - clips[0].beginMs
            }
        }
        if (player == null) {
            // Built only once. Later calls reuse the same player and its tracks, whose cut mode
            // makes playback follow each track's begin and end.
            player = PcmPlayer().also { p1 ->
                clips.forEach {
                    it.setCutMode(CutMode.SELECTED)
                    p1.addTrack(it)
                }
                p1.listener = object : PlayStateListener {
                    override fun onPlayStateChanged(playState: PlayState) {
                        if (playState == PlayState.COMPLETED) {
                            // Completion may be reported off the main thread, so the icon is
                            // changed through runOnUiThread.
                            runOnUiThread { binding.ivPlay.setImageResource(R.drawable.ic_action_start) }
                        }

                    }
                }
                p1.progressListener = object : ProgressListener {
                    override fun onProgress(position: Long, totalDuration: Long) {
                        // The reported position is treated as relative to the selection start.
                        updateTimeDisplay(position)
                    }

                }
            }
        }
        player?.apply {
            this.restartContinued()
        }
    }

    fun pausePlayback() {
        player?.pause(null)
        binding.ivPlay.setImageResource(R.drawable.ic_action_start)
    }

    fun stopThen(onFinished: (() -> Unit)?) {
        binding.ivPlay.setImageResource(R.drawable.ic_action_start)
        player?.apply {
            stop(onFinished)
        } ?: run {
            onFinished?.invoke()
        }
    }

    private fun updateTimeDisplay(timeMs: Long) {

        val pos = clips.run {
            if (size > 0) {
                // Turns a time relative to the selection into an absolute one. Example: begin 5000
                // and timeMs 2000 give 7000, shown as 7000 over the total.
                timeMs + clips[0].beginMs
            } else {
                timeMs
            }
        }
        binding.tvPlayTime.text =
            String.format("%s/%s", TimeFormatter.formatMs(pos), TimeFormatter.formatMs(totalDurationMs))
        // The set-start and set-end buttons read this value back as the point to cut at.
        binding.waveformView.positionMs = pos
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = getString(R.string.module_cut);
        setTitleText(title)
        setMessage(getString(R.string.operation_tips))
        onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Playback is paused before the discard-edits dialog opens, and the dialog's
                // answer goes to a CutModeCallback.
                pausePlayback()
                MessageDialog(getString(R.string.discard_edits_tips)).apply {
                    resultListener = CutModeCallback(this@AudioCutActivity)
                    showDialog(supportFragmentManager)
                }
            }
        })
    }

    // Flag bit 2 syncs the left mark with the new start, bit 4 restarts playback if it is running.
    fun seekTo(activity: AudioCutActivity, MS: Long, flag: Int) {
        // Example: flag 6 sets both bits, since 6 and 2 is 2 and 6 and 4 is 4; flag 4 only
        // restarts playback, and the start is set in every case.
        val updateView = (flag and 2) != 0
        val updateTime = (flag and 4) != 0
        activity.setStartMs(MS, updateView, updateTime)
    }

    companion object {

        /**
         * With value 0, neither bit is set: the start is changed without syncing the mark or
         * restarting playback.
         */
        const val DEFAULT_FLAG = 0
    }


}
