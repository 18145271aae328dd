/*
 * Decodes one shared audio file to a PCM cache file, draws its waveform, plays it, and lets the
 * user trim and adjust that single track before auditioning the result. initData converts the
 * first EXTRA_STREAM uri. On success it wraps the output in an AudioTrack2 kept as segments[0],
 * reads durationMs from it, loads the waveform in lifecycleScope and builds the main player. The
 * settings view's callbacks write straight into segments[0]. An audition tap copies that track's
 * settings into a fresh clip and hands it, with the chosen cut mode, to a second player. The play
 * and audition paths stop each other first, and onDestroy resets both players before releasing and
 * deleting the segment files on a worker thread.
 */
package app.audio3

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.audio.callback.*
import app.audio.callback.WaveformLoadCoroutine
import com.garrenia.audio.pcm.AudioTrack2
import app.audio.player.CutMode
import app.audio.player.PcmPlayer
import app.player.PlayState
import app.audio.listener.PlayStateListener
import app.audio.listener.ProgressListener
import app.audio.util.FileUtils
import app.audio.util.SpanHighlighter
import app.audio.util.StorageUtils
import app.audio.util.TimeFormatter
import app.audio.util.ToastHelper
import app.base.BindingActivity
import app.editor.AudioTask
import app.editor.CallbackDialog
import app.editor.DurationPickerDialog
import app.editor.MessageDialog
import app.picker.MediaHelper
import app.picker.ViewStateHelper
import app.waveform.WaveformView
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityAudioEditBinding
import kotlinx.coroutines.launch
import org.json.JSONException
import threads.TaskThread
import app.audio.util.AudioConverter
import app.uri.UriUtils
import app.analytics.Analytics
import app.editor.ViewClickDispatcher

/** The binding under the name this screen reads it by. */
private fun AudioEditActivity.getBinding() = binding

/**
 * Registered with ARouter under this path, so the screen can be opened by route as well as by an
 * explicit intent.
 */
@Route(path = "/audio/edit")
class AudioEditActivity : BindingActivity<ActivityAudioEditBinding>(), View.OnClickListener {

    /**
     * Length of the decoded track, copied once from segments[0].lengthMs after decoding succeeds.
     * It stays 0 until then, so updateTimeText shows no hour field before that point.
     */
    private var durationMs: Long = 0

    /**
     * Built by createPlayer and null until then. Because createPlayer does nothing once this is
     * set, the tracks this player plays are fixed at creation.
     */
    private var player: PcmPlayer? = null//播放条带
    /**
     * Built on the first audition tap and reused afterwards. Its track list is cleared before
     * every audition.
     */
    internal var auditionPlayer: PcmPlayer? = null//试听条带
    /**
     * Rebuilt on every audition tap from the current settings of segments[0].
     */
    private var selectedClip: AudioTrack2? = null//试听片段
    /**
     * Only added to in the decode completion handler. Every edit and audition reads index 0 and
     * first checks that the list is not empty, so input made before decoding finishes is ignored.
     */
    @JvmField val segments = arrayListOf<AudioTrack2>()//要编辑的条带
    /**
     * Read only when an audition starts and then passed to AuditionStopCallback, so changing it
     * does not affect an audition that is already playing.
     */
    @JvmField var cutMode = CutMode.SELECTED//默认删除选中片段

    /** Renders the edited track when it is saved (DispatchingCallback 23). */
    @JvmField var mixer: PcmPlayer? = null

    /**
     * Evaluated once, on first access. It is null when the intent carries no EXTRA_STREAM list,
     * which makes initData return at once.
     */
    val inputUri: Uri? by lazy {
        intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.get(0)
    }

    companion object {
        /**
         * Passed as the index argument when the PCM cache path is built.
         */
        const val NO_INDEX = 0
    }

    /**
     * The players are reset and the waveform's data dropped first. After that, each segment is
     * released and its PCM file deleted on a TaskThread, so file deletion does not run on the main
     * thread. The list is cleared only after the loop.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.reset()
        auditionPlayer?.reset()
        val waveformView = getBinding().waveformView
        waveformView.data = null
        waveformView.peaks = floatArrayOf()
        TaskThread {
            segments.forEach {
                it.release()
                FileUtils.deleteFile(it.path)
            }
            segments.clear()
        }.start()
    }

    override val rootView: View
        get() = getBinding().layoutBottom

    /**
     * Needs inputUri; without it the screen stays empty. The progress dialog opened here is hidden
     * in onComplete, on both success and failure.
     */
    override fun initData() {
        if (inputUri == null) return
        val inPath = UriUtils.getRealPath(this, inputUri)
        getBinding().tvName.text = FileUtils.getFileName(inPath)
        showProgressDialog(true, EditActivityFinishCallback(this))
        // PCM output goes to a cache file with a "pcm" extension; this path becomes the segment's
        // path and is deleted in onDestroy.
        val outPath = StorageUtils.getCacheFilePath(this, NO_INDEX, "pcm")
        AudioConverter.decodeToPcm(
            this, inputUri!!, outPath,
            onProgress = { progress ->
                setProgress2(progress)
            },
            onComplete = { isSuccess ->
                showProgressDialog(false, null)
                if (isSuccess) {
                    // The segment must be added before durationMs reads it and before createPlayer
                    // runs. createPlayer adds only the segments present when the player is first
                    // built, so a player created earlier would have no tracks.
                    segments.add(AudioTrack2(outPath))
                    durationMs = segments[0].lengthMs
                    // Runs in lifecycleScope, so the waveform load is cancelled if the activity is
                    // destroyed first.
                    lifecycleScope.launch {
                        WaveformLoadCoroutine(durationMs, binding.waveformView, binding.seekBarBlockPerSec, outPath).load()
                    }
                    updateTimeText(0L)
                    // Gives the settings view the track so its start, end and effect fields start
                    // from the track's values.
                    getBinding().layoutSetting.setData(segments[0])
                    createPlayer()
                }
            },
            onError = { msg ->
                ToastHelper.show(getString(R.string.decode_failed))
                val jsonObject = MediaHelper.createJsonObject(Analytics)
                try {
                    jsonObject.put("moduleName", "音频剪辑")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                try {
                    jsonObject.put("file", inPath)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                try {
                    jsonObject.put("msg", ViewStateHelper.concat(msg, ""))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                Analytics.listeners?.forEach { listener ->
                    listener.onEvent("get_pcm_fail", jsonObject)
                }
            }
        )
    }

    override fun initViews() {
        setActionListener(ViewClickDispatcher(16, this))
        getBinding().ivPlay.setOnClickListener(this)
        getBinding().ivZoomOut.setOnClickListener(this)
        getBinding().ivZoomIn.setOnClickListener(this)
        getBinding().tvAudition.setOnClickListener(this)
        // Progress sets both waveform zoom and the player's interval. For example, progress 40
        // gives blockPerSec (100-40)/100 = 0.6 and interval 200+2*40 = 280 ms. Progress 0 gives
        // 1.0 and 200 ms. Progress 100 would give 0, so it is replaced with 0.01.
        getBinding().seekBarBlockPerSec.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // User drags take effect only on release, here.
                    if (seekBar.progress == 100) {
                        getBinding().waveformView.blockPerSec = 0.01F
                    } else {
                        getBinding().waveformView.blockPerSec =
                            (100 - seekBar.progress) / 100.0f
                    }
                    val interval = (200 + 2 * seekBar.progress)
                    player?.intervalMs = interval.toLong()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onProgressChanged(
                    seekBar: SeekBar, progress: Int, fromUser: Boolean
                ) {
                    // Only programmatic changes, such as the zoom buttons setting progress, are
                    // applied while moving. This keeps user drags from redrawing on every step.
                    if (!fromUser) {
                        if (progress == 100) {
                            getBinding().waveformView.blockPerSec = 0.01F
                        } else {
                            getBinding().waveformView.blockPerSec =
                                (100 - progress) / 100.0f
                        }
                        val interval = (200 + 2 * progress)
                        player?.intervalMs = interval.toLong()
                    }
                }
            }
        )

        // While dragging, only the time text and cursor move. The player seeks once, when the drag
        // ends, and does nothing if no player exists yet.
        getBinding().waveformView.callback = object : WaveformView.SeekListener {
            override fun onSeeking(position: Long) {
                updateTimeText(position)
            }

            override fun onSeekEnd(position: Long) {
                player?.seekTo(position, null)
            }

            // Same three-way toggle as the play button. Audition is always stopped first, so the
            // two players never play together. A playing player is paused, a paused one resumes,
            // and otherwise the player is created if needed and restarted.
            override fun onTap() {
                stopAudition()
                if (player?.playing == true) {
                    stopPlayback()
                } else if (player?.isPaused == true) {
                    player?.replay()
                    getBinding().ivPlay.setImageResource(R.drawable.button_pause_large)
                } else {
                    getBinding().ivPlay.setImageResource(R.drawable.button_pause_large)
                    createPlayer()
                    player?.restartContinued()
                }
            }
        }

        getBinding().layoutSetting.apply {
            // Uses the waveform cursor position as the new start time; onSetEndTime does the same
            // for the end.
            onSetStartTime = {
                this.updateStartTime(getBinding().waveformView.positionMs)
            }
            onSetEndTime = {
                this.updateEndTime(getBinding().waveformView.positionMs)
            }
            // Each change callback below writes one setting into segments[0] and is ignored while
            // the list is empty.
            onStartTimeChange = {
                if (segments.size > 0) {
                    segments[0].startMs = it
                }
            }
            onEndTimeChange = {
                if (segments.size > 0) {
                    segments[0].endMs = it
                }
            }
            onVolumeChange = {
                if (segments.size > 0) {
                    segments[0].setVolume(it)
                }
            }
            onSpeedChange = {
                if (segments.size > 0) {
                    segments[0].speed = it
                }
            }
            onPitchChange = {
                if (segments.size > 0) {
                    // The settings view's value is converted to Float for pitchSemi.
                    segments[0].pitchSemi = it.toFloat()
                }
            }
            onDelayChange = {
                if (segments.size > 0) {
                    segments[0].setDelayMs(it)
                }
            }
            onFadeInChange = {
                if (segments.size > 0) {
                    segments[0].fadeInMs = it
                }
            }
            onFadeOutChange = {
                if (segments.size > 0) {
                    segments[0].fadeOutMs = it
                }
            }
            // The hour column appears only for tracks longer than one hour (lengthMs > 3,600,000).
            // updateTimeText uses >=, so a track of exactly 3,600,000 ms shows hours in the time
            // text but not in this picker.
            onSelectStartTime = {
                if (segments.size > 0) {
                    DurationPickerDialog(
                        durationMillis = segments[0].startMs,
                        isHourVisible = segments[0].lengthMs > 3600_000L
                    ).apply {
                        // The picked value goes back through the settings view's own update method
                        // rather than being written to the segment here.
                        onDurationChanged = {
                            updateStartTime(it)
                        }
                    }.show(supportFragmentManager)
                }
            }
            onSelectEndTime = {
                if (segments.size > 0) {
                    DurationPickerDialog(
                        durationMillis = segments[0].endMs,
                        isHourVisible = segments[0].lengthMs > 3600_000L
                    ).apply {
                        onDurationChanged = {
                            updateEndTime(it)
                        }
                    }.show(supportFragmentManager)
                }
            }
            onSelectDelay = {
                if (segments.size > 0) {
                    DurationPickerDialog(
                        durationMillis = segments[0].delayMs
                    ).apply {
                        onDurationChanged = {
                            updateDelay(it)
                        }
                    }.show(supportFragmentManager)
                }
            }
            onSelectFadeIn = {
                if (segments.size > 0) {
                    // Fade pickers move in 100 ms steps; the delay picker above uses the dialog's
                    // default step.
                    DurationPickerDialog(
                        durationMillis = segments[0].fadeInMs, stepMillis = 100
                    ).apply {
                        onDurationChanged = {
                            updateFadeIn(it)
                        }
                    }.show(supportFragmentManager)
                }
            }
            onSelectFadeOut = {
                if (segments.size > 0) {
                    DurationPickerDialog(
                        durationMillis = segments[0].fadeOutMs, stepMillis = 100
                    ).apply {
                        onDurationChanged = {
                            updateFadeOut(it)
                        }
                    }.show(supportFragmentManager)
                }
            }
            // Reset runs only after the user confirms in the dialog. The settings view is saved
            // first because inside dialog.apply, this refers to the dialog.
            onReset = {
                val settingView = this
                val dialog = CallbackDialog()
                dialog.apply {
                    layoutId = R.layout.dialog_audio_edit_reset
                    listener = AudioTask.DialogSetup { view, dialog ->
                        val tvConfirm = view.findView(R.id.tv_confirm)
                        tvConfirm.setOnClickListener {
                            dialog.dismiss()
                            settingView.reset()
                        }
                        val tvCancel = view.findView(R.id.tv_cancel)
                        tvCancel.setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                    margin = 30
                }.show(supportFragmentManager)
            }
        }

        // Unknown ids fall back to SELECTED.
        getBinding().rgCutMode.setOnCheckedChangeListener { _, checkedId ->
            cutMode = when (checkedId) {
                R.id.rb_cut_mode_1 -> CutMode.SELECTED//删除选中片段
                R.id.rb_cut_mode_2 -> CutMode.UNSELECTED//删除未选中的片段
                R.id.rb_cut_mode_3 -> CutMode.ZOOM//只放大选中片段
                else -> CutMode.SELECTED
            }
        }

        // Audition progress is in whole seconds. For example, progress 12 shows the time for
        // 12,000 ms, and releasing there seeks to 12,000 ms.
        getBinding().seekBarAuditionPlay.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    getBinding().tvAuditionPlayTime.text = TimeFormatter.format(1000L * progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    auditionPlayer?.seekTo(1000L * seekBar.progress, null)
                }
            }
        )
    }

    /**
     * Builds "position/total" and highlights the position part by passing its text as the match.
     * It also moves the waveform cursor, so every progress and seek update keeps the two in step.
     */
    private fun updateTimeText(positionMs: Long) {
        // The hour field is shown for tracks of one hour or more. The total uses the same hasHour
        // flag as the position.
        val hasHour = durationMs >= 3600_000L
        val playTime = TimeFormatter.format(hasHour, positionMs)
        val totalTime = TimeFormatter.format(hasHour, durationMs)
        val source = String.format("%s/%s", playTime, totalTime)
        getBinding().tvPlayTime.text = SpanHighlighter.highlightMatches(
            text = source,
            colorList = listOf(TimeFormatter.format(durationMs >= 3600_000L, positionMs)),
            textColor = ContextCompat.getColor(this, R.color.pick_music_text)
        )
        getBinding().waveformView.positionMs = positionMs
    }

    /**
     * The player is built only once. Each segment is switched to CutMode.ALL, which also changes
     * the mode of the shared segments[0] object, so normal playback plays the whole file without
     * trimming.
     */
    private fun createPlayer() {
        if (player == null) {
            player = PcmPlayer().apply {
                segments.forEach {
                    it.setMode(CutMode.ALL)//播放全部音频内容
                    addTrack(it)//播放时候不做截取
                }
                listener = object : PlayStateListener {
                    override fun onPlayStateChanged(playState: PlayState) {
                        // Only COMPLETED is handled. The code switches to the UI thread before
                        // resetting the play icon and the time to zero.
                        if (playState == PlayState.COMPLETED) {
                            runOnUiThread {
                                getBinding().ivPlay.setImageResource(R.drawable.button_play_large)
                                updateTimeText(0)
                            }
                        }
                    }
                }
                currentTrack = object : ProgressListener {
                    override fun onProgress(timeMs: Long, totalMs: Long) {
                        updateTimeText(timeMs)
                    }
                }
            }
        }
    }

    /**
     * Pauses rather than stops, so the next tap takes the isPaused branch and resumes with replay.
     */
    fun stopPlayback() {
        player?.pause(null)
        getBinding().ivPlay.setImageResource(R.drawable.button_play_large)
    }

    /**
     * Also hides the audition bar and restores the button label, so it can be called whether or
     * not an audition is running.
     */
    fun stopAudition() {
        auditionPlayer?.stop(null)
        getBinding().tvAudition.text = getString(R.string.audition)
        getBinding().layoutAuditionPlay.visibility = View.GONE
    }

    override fun onClick(view: View?) {
        if (view != null) {
            when (view.id) {
                R.id.ivPlay -> {
                    stopAudition()
                    if (player?.playing == true) {
                        stopPlayback()
                    } else if (player?.isPaused == true) {
                        player?.replay()
                        getBinding().ivPlay.setImageResource(R.drawable.button_pause_large)
                    } else {
                        getBinding().ivPlay.setImageResource(R.drawable.button_pause_large)
                        createPlayer()
                        player?.restartContinued()
                    }
                }

                R.id.iv_zoom_out -> {
                    // Moves progress down by 2 and clamps it at 0; for example, 3 becomes 1 and 1
                    // becomes 0. Setting progress in code calls onProgressChanged with fromUser
                    // false, which applies the new zoom.
                    if (getBinding().seekBarBlockPerSec.progress - 2 > 0) {
                        MediaHelper.incrementProgress(
                            getBinding().seekBarBlockPerSec, -2
                        )
                    } else {
                        getBinding().seekBarBlockPerSec.progress = 0
                    }
                }

                R.id.iv_zoom_in -> {
                    // Moves progress up by 2 and clamps it at 100; for example, 97 becomes 99 and
                    // 99 becomes 100.
                    if (getBinding().seekBarBlockPerSec.progress + 2 < 100) {
                        MediaHelper.incrementProgress(
                            getBinding().seekBarBlockPerSec, 2
                        )
                    } else {
                        getBinding().seekBarBlockPerSec.progress = 100
                    }
                }

                R.id.tv_audition -> {
                    // Main playback is paused first. A second tap while the audition plays stops
                    // it.
                    stopPlayback()
                    if (auditionPlayer?.playing == true) {
                        stopAudition()
                    } else if (segments.size > 0) {
                        val segment = segments[0]
                        /** 创建出需要编辑的[selectedClip]，克隆要编辑的音频条带 */
                        selectedClip = AudioTrack2(segment.path).apply {
                            setMode(CutMode.SELECTED)
                            startMs = segment.startMs
                            endMs = segment.endMs
                            setVolume(segment.volume)
                            speed = segment.speed
                            pitchSemi = segment.pitchSemi
                            setDelayMs(segment.delayMs)
                            fadeInMs = segment.fadeInMs
                            fadeOutMs = segment.fadeOutMs
                        }
                        val clips = arrayListOf(selectedClip!!)
                        val mode = cutMode//获取选择的删除模式
                        val size = clips.size
                        //列表为空说明没有创建试听片段
                        if (size == 0) return

                        getBinding().tvAudition.text = getString(R.string.stop_audition)
                        getBinding().layoutAuditionPlay.visibility = View.VISIBLE
                        // The selected range length, e.g. start 10,000 and end 25,000 gives 15,000
                        // ms.
                        var totalDuration = 0L
                        clips.forEach {
                            totalDuration += it.endMs - it.startMs
                        }
                        // In SELECTED mode the bar spans the selection: 15,000 ms gives max 15.
                        // Integer division drops partial seconds, so 15,500 ms also gives 15.
                        if (mode == CutMode.SELECTED) {
                            //预览选中片段的时长，时间类型是long ms
                            getBinding().tvAuditionPlayDuration.text =
                                TimeFormatter.format(totalDuration)
                            //seekBar最值设置成预览音频片段的时长
                            val max = (totalDuration / 1000).toInt()
                            getBinding().seekBarAuditionPlay.max = max
                        } else {
                            // Every other mode shows what remains after removing the selection: a
                            // 60,000 ms track with a 15,000 ms selection gives 45,000 ms and max
                            // 45.
                            val retainDuration = clips[0].lengthMs - totalDuration
                            //预览选中片段删除后的剩余音频时长，时间类型是long ms
                            getBinding().tvAuditionPlayDuration.text =
                                TimeFormatter.format(retainDuration)
                            //seekBar最值设置成预览音频片段的时长
                            val max = ((segments[0].lengthMs - totalDuration) / 1000).toInt()
                            getBinding().seekBarAuditionPlay.max = max
                        }

                        // Both notifiers hold this activity; the player is reused on later
                        // auditions.
                        if (auditionPlayer == null) {
                            auditionPlayer = PcmPlayer().apply {
                                listener = PlayCompleteNotifier(this@AudioEditActivity)
                                currentTrack = ProgressNotifier(this@AudioEditActivity)
                            }
                        }
                        // No track is added here. The clips and mode go only to the callback
                        // passed to stop.
                        auditionPlayer?.clearTracks()
                        auditionPlayer?.stop(AuditionStopCallback(clips, this@AudioEditActivity, mode))
                    }
                }
            }
        }
    }

    /**
     * Sets the title and hint text, then registers a back handler.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.audio_edit))
        setMessage(getString(R.string.select_a_range_and_tap_cut))
        // The callback is enabled from the start, so back never closes the screen directly. It
        // pauses playback, stops any audition and asks for confirmation, handing the result to
        // EditActivityFinishCallback.
        BackHandler.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                stopPlayback()
                stopAudition()
                val dialog = MessageDialog(
                    message = getString(R.string.exit_cut_tip)
                )
                dialog.resultListener = EditActivityFinishCallback(this@AudioEditActivity)
                dialog.show(supportFragmentManager)
            }
        })
    }
}
