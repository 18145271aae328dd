/*
 * Records voice audio while optionally playing a picked accompaniment, then lets the user audition
 * the recorded tracks mixed together. A tap on the record frame toggles recording. Starting goes
 * through permission checks, builds an AudioRecorder with a new output path, runs it on its own
 * thread and starts the accompaniment. Stopping clears the recorder's recording flag and pauses
 * the accompaniment. The tracks list feeds the audition PcmPlayer and durationMs sizes the
 * audition seek bar. This state is shared by click handlers, seek bar listeners and the back
 * callback, and onDestroy releases both players and deletes the track files.
 */
package app.audio3

import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import app.audio.AudioRecorder
import app.audio.callback.CancelableCallback
import app.audio.callback.CheckChangeListener
import app.audio.callback.ProgressListenerAdapter
import app.audio.callback.RecordListener
import app.audio.callback.SaveCallback
import app.audio.callback.WaveformProgressCallback
import record.RecordConfig as AudioConfig
import app.audio.player.PcmPlayer
import com.garrenia.audio.pcm.AudioTrack2
import app.audio.pcm.MixMode
import app.audio.util.TimeFormatter
import app.audio.util.FileUtils
import app.audio.util.StorageUtils
import app.audio.util.ToastHelper
import app.bravevel.listener.BraveVelListener
import app.base.BindingActivity
import app.editor.EventRouter
import app.editor.MessageDialog
import pub.devrel.easypermissions.EasyPermissions as PermissionUtils
import app.permission2.PermissionHelper
import app.permission2.PermissionCallback as PermissionResultCallback
import app.picker.MenuActionListener
import app.picker2.MediaPicker
import app.player.MediaPlayerController
import app.player.PlayState
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityAudioRecordBinding
import com.obvivio.bravevel.model.TypeMedia
import kotlin.concurrent.thread

@Route(path = "/audio/record")
class AudioRecordActivity : BindingActivity<ActivityAudioRecordBinding>(), View.OnClickListener {


    /**
     * Last seen progress of the size seek bar; the text size moves by the difference from it, so
     * going from 30 to 50 adds 20 px.
     */
    var lastSize = 0
    /**
     * Set once recording starts after permission is granted and cleared by every stop path; it
     * decides whether a tap on the record frame starts or stops.
     */
    var isRecording = false
    /**
     * A new recorder is built on each start; stopping only clears its recording flag and keeps the
     * reference.
     */
    var recorder: AudioRecorder? = null
    /**
     * Total recorded length in milliseconds; the audition seek bar max is this in whole seconds,
     * so 65400 ms gives a max of 65.
     */
    @JvmField
    var durationMs: Long = 0
    /**
     * Created on the first audition tap and reused afterwards; each new audition clears and
     * refills its tracks.
     */
    @JvmField
    var auditionPlayer: PcmPlayer? = null
    /**
     * Created when the first accompaniment is picked; later picks only replace its source.
     */
    @JvmField
    var playbackPlayer: MediaPlayerController? = null
    /**
     * Tracks mixed by the audition player; onDestroy releases each one and deletes its file on a
     * background thread.
     */
    @JvmField
    val tracks = ArrayList<AudioTrack2>()
    /**
     * Created as a property initializer, so it exists before any click and is handed to
     * MediaPicker.start for accompaniment picks.
     */
    val pickerLauncher = MediaPicker.registerForResult(this)

    override fun initViews() {
        setActionListener(MenuActionListener(15, this))
        binding.ivWithdraw.setOnClickListener(this)
        binding.ivFormatSize.setOnClickListener(this)
        binding.tvFormatSizeSub.setOnClickListener(this)
        binding.tvFormatSizeAdd.setOnClickListener(this)
        binding.flRecord.setOnClickListener(this)
        binding.tvReset.setOnClickListener(this)
        binding.tvAuditionPlay.setOnClickListener(this)
        binding.tvAddAccompaniment.setOnClickListener(this)
        binding.ivPlay.setOnClickListener(this)
        binding.ivDelete.setOnClickListener(this)

        // Seeds the baseline so the first change is measured from the bar's initial position
        // rather than from zero.
        lastSize = binding.seekBarSize.progress
        // Keyboard steps of 10 match the step used by the size minus and plus buttons.
        binding.seekBarSize.keyProgressIncrement = 10
        binding.seekBarSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: android.widget.SeekBar, progress: Int, fromUser: Boolean) {
                // textSize is read in pixels, so the delta is applied with COMPLEX_UNIT_PX to keep
                // units consistent.
                binding.etText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (binding.etText.textSize + (progress - lastSize)))
                lastSize = progress
            }

            override fun onStartTrackingTouch(seekBar: android.widget.SeekBar) = Unit
            override fun onStopTrackingTouch(seekBar: android.widget.SeekBar) = Unit
        })

        binding.seekBarAuditionPlay.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: android.widget.SeekBar, progress: Int, fromUser: Boolean) {
                // Changes not made by the user leave the time label alone here.
                if (!fromUser) return
                if (auditionPlayer == null) return
                // Progress is in seconds, so it is scaled to milliseconds to match durationMs in
                // the position/total label.
                binding.tvTime.text = String.format("%s/%s", TimeFormatter.format(progress.toLong() * 1000L), TimeFormatter.format(durationMs))
            }

            override fun onStartTrackingTouch(seekBar: android.widget.SeekBar) = Unit
            override fun onStopTrackingTouch(seekBar: android.widget.SeekBar) {
                // The seek happens once, on release, rather than on every drag step.
                auditionPlayer?.seekTo(seekBar.progress.toLong() * 1000L, null)
            }
        })

        binding.cbPlayLoop.setOnCheckedChangeListener(CheckChangeListener(this))

        binding.seekBarVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: android.widget.SeekBar, progress: Int, fromUser: Boolean) {
                // The percent label updates for every change; the player takes a 0 to 1 volume, so
                // 75 becomes 0.75.
                binding.tvVolume.text = String.format("%d%%", progress)
                if (fromUser) return
                playbackPlayer?.setVolume(progress / 100f)
            }

            override fun onStartTrackingTouch(seekBar: android.widget.SeekBar) = Unit
            override fun onStopTrackingTouch(seekBar: android.widget.SeekBar) {
                // User drags apply the volume when the finger is lifted.
                playbackPlayer?.setVolume(seekBar.progress / 100f)
            }
        })

        binding.seekBarPlay.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: android.widget.SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser) return
                val player = playbackPlayer ?: return
                // The bar is a percentage of the track length: 25 on a 200000 ms track previews
                // 50000 ms; the real seek waits for release.
                updatePlayProgress((progress / 100.0f * player.duration).toLong(), player.duration)
            }

            override fun onStartTrackingTouch(seekBar: android.widget.SeekBar) = Unit
            override fun onStopTrackingTouch(seekBar: android.widget.SeekBar) {
                val player = playbackPlayer ?: return
                player.seekTo((seekBar.progress / 100.0f * player.duration).toLong())
            }
        })
    }

    override fun initData() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display awake while this screen is shown, including during long recordings.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setTitleText(getString(R.string.s001_info))
        setMessage(getString(R.string.s015_audio_hint4))
        messageView?.isEnabled = false
        // Back halts recording, audition and accompaniment before asking whether to leave.
        BackHandler.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                stopRecording()
                stopAudition()
                stopPlayback()
                val dialog = MessageDialog(getString(R.string.s011_back_current_page))
                dialog.resultListener = BraveVelListener(18, this@AudioRecordActivity)
                dialog.show(supportFragmentManager)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.ivRecord.clearAnimation()
        recorder?.stop()
        auditionPlayer?.reset()
        // Track release and file deletion run off the main thread; the list is cleared on that
        // thread once every track is handled.
        thread {
            for (waveTrack in tracks) {
                waveTrack.release()
                FileUtils.deleteFile(waveTrack.path)
            }
            tracks.clear()
        }
        playbackPlayer?.release()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fl_record -> {
                // Any audition is stopped and its seek bar hidden before recording is toggled.
                stopAuditionWith(null)
                if (isRecording) {
                    binding.ivRecord.clearAnimation()
                    binding.tvRecord.text = getString(R.string.s097_restart)
                    binding.tvRecord.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_audio_record_selector, 0, 0)
                    binding.ivWithdraw.visibility = View.VISIBLE
                    recorder?.let { recorderRef ->
                        Log.d("AudioRecorder", "AudioRecorder: stopRecord()")
                        // The running recorder is stopped through its recording flag rather than a
                        // stop call.
                        recorderRef.recording = false
                    }
                    stopPlayback()
                    isRecording = false
                    return
                }

                // Shared by both permission paths below; false only shows a toast and leaves the
                // recording state unchanged.
                val onRecordPermission: (Boolean) -> Unit = { granted ->
                    if (granted) {
                        binding.ivRecord.startAnimation(AnimationUtils.loadAnimation(this, R.anim.record_circle_animation))
                        binding.tvRecord.text = getString(R.string.s011_recording)
                        binding.tvRecord.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_audio_stop_record, 0, 0)
                        binding.ivWithdraw.visibility = View.GONE

                        // Any exception while building or starting the recorder is swallowed by
                        // runCatching, and the lines after it still run.
                        runCatching {
                            recorder = AudioRecorder()
                            recorder?.listener = RecordListener(this)
                            val recordConfig = AudioConfig()
                            recordConfig.outputPath = StorageUtils.createRecordingPath(this, 0)
                            recorder?.let { recorderRef ->
                                recorderRef.config = recordConfig
                                Log.d("AudioRecorder", "AudioRecorder: prepare()")
                            }
                            recorder?.let { recorderRef ->
                                Log.d("AudioRecorder", "AudioRecorder: startRecord()")
                                // The recorder is run as a Runnable on a new thread, so capture
                                // does not block the UI.
                                Thread(recorderRef).start()
                            }
                        }
                        // The accompaniment starts with recording so it can be heard while
                        // recording.
                        startPlayback()
                        isRecording = true
                    } else {
                        ToastHelper.show(getString(R.string.s058_tts_permission))
                    }
                }
                // The permission group is requested first; the microphone permission is checked once it is granted.
                if (!PermissionHelper.isGranted(this, 3)) {
                    PermissionHelper.requestPermissions(supportFragmentManager, PermissionHelper.getPermissions(3), CancelableCallback(this, onRecordPermission))
                } else {
                    // With the group already granted, only the microphone permission is checked.
                    requestRecordPermission(onRecordPermission)
                }
            }
            R.id.iv_format_size -> {
                // Toggles the size panel; the row widens to match parent when the panel is shown
                // and shrinks to wrap content when hidden.
                val layoutParams = binding.llFormatSize.layoutParams as ConstraintLayout.LayoutParams
                if (binding.flFormatSize.visibility == View.GONE) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    binding.llFormatSize.layoutParams = layoutParams
                    binding.flFormatSize.visibility = View.VISIBLE
                } else {
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.flFormatSize.visibility = View.GONE
                }
                binding.llFormatSize.layoutParams = layoutParams
            }
            R.id.tv_format_size_sub -> {
                // lastSize is set to the new value before progress moves, so the listener sees a
                // zero delta and does not apply the 10 px a second time; from 5 it becomes 0 and
                // the bar clamps to 0.
                if (binding.seekBarSize.progress == 0) return
                binding.etText.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.etText.textSize - 10)
                lastSize = (binding.seekBarSize.progress - 10).coerceAtLeast(0)
                binding.seekBarSize.progress = binding.seekBarSize.progress - 10
            }
            R.id.tv_format_size_add -> {
                // Same as the minus step, but lastSize is capped at the bar's max so the listener
                // again sees no delta.
                if (binding.seekBarSize.progress == 100) return
                binding.etText.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.etText.textSize + 10)
                lastSize = (binding.seekBarSize.progress + 10).coerceAtMost(binding.seekBarSize.max)
                binding.seekBarSize.progress = binding.seekBarSize.progress + 10
            }
            R.id.tv_reset -> {
                stopAuditionWith(null)
                val dialog = MessageDialog(getString(R.string.s019_config_reset))
                dialog.resultListener = SaveCallback(this, DEFAULT_INDEX)
                dialog.show(supportFragmentManager)
            }
            R.id.iv_withdraw -> {
                stopAuditionWith(null)
                val dialog = MessageDialog(getString(R.string.s020_reset_recording))
                dialog.resultListener = EventRouter(23, this)
                dialog.show(supportFragmentManager)
            }
            R.id.tv_audition_play -> {
                // Three cases: playing pauses, paused resumes, otherwise the mix is rebuilt from
                // the start.
                val player = auditionPlayer
                when {
                    player?.playing == true -> stopAudition()
                    player?.isPaused == true -> {
                        auditionPlayer?.replay()
                        binding.tvAuditionPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_audition_pause, 0, 0)
                    }
                    else -> {
                        if (auditionPlayer == null) {
                            auditionPlayer = PcmPlayer()
                            auditionPlayer?.listener = RecordListener(this)
                        }
                        auditionPlayer?.currentTrack = WaveformProgressCallback(this)
                        // Each track is rewound to 0 and added again, so a rebuilt audition starts
                        // every track together.
                        auditionPlayer?.clearTracks()
                        for (track in tracks) {
                            track.seekPlayback(0L)
                            auditionPlayer?.addTrack(track)
                        }
                        auditionPlayer?.play(MixMode.CONTINUED)
                        binding.seekBarAuditionPlay.max = (durationMs / 1000).toInt()
                        binding.seekBarAuditionPlay.visibility = View.VISIBLE
                        binding.tvAuditionPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_audition_pause, 0, 0)
                        // Starts from whatever the seek bar shows, which stopAuditionWith resets
                        // to 0.
                        auditionPlayer?.seekTo(binding.seekBarAuditionPlay.progress.toLong() * 1000L, null)
                    }
                }
                // Any tap on the audition button pauses the accompaniment.
                stopPlayback()
            }
            R.id.iv_play -> {
                if (playbackPlayer?.isPlaying == true) stopPlayback() else startPlayback()
            }
            R.id.tv_add_accompaniment -> {
                MediaPicker.start(this, TypeMedia.AUDIO, launcher = pickerLauncher) { results ->
                    val localMedia = results[DEFAULT_INDEX]
                    binding.layoutPlayItem.visibility = View.VISIBLE
                    binding.tvAddAccompaniment.visibility = View.GONE
                    if (playbackPlayer == null) {
                        playbackPlayer = MediaPlayerController(this)
                        playbackPlayer?.listener = RecordListener(this)
                        playbackPlayer?.progressListener = ProgressListenerAdapter(this)
                    }
                    playbackPlayer?.setSource(localMedia.uri)
                    playbackPlayer?.prepare()
                }
            }
            R.id.iv_delete -> {
                binding.layoutPlayItem.visibility = View.GONE
                binding.tvAddAccompaniment.visibility = View.VISIBLE
                // Resetting to 0/0 goes through updatePlayProgress's zero-duration branch, so the
                // bar shows 0 percent.
                playbackPlayer?.stop()
                binding.ivPlay.setImageResource(R.drawable.ic_play_selector)
                updatePlayProgress(0L, 0L)
            }
        }
    }

    /**
     * If RECORD_AUDIO is already held the callback runs at once with true; otherwise the result
     * arrives later through PermissionCallback.
     */
    fun requestRecordPermission(callback: (Boolean) -> Unit) {
        val permissions = arrayOf("android.permission.RECORD_AUDIO")
        if (PermissionUtils.hasPermissions(this, *permissions)) {
            callback(true)
        } else {
            PermissionHelper.requestPermissions(supportFragmentManager, arrayOf("android.permission.RECORD_AUDIO"), PermissionCallback(callback))
        }
    }

    /**
     * Turns the helper's granted and denied callbacks into a single boolean callback.
     */
    class PermissionCallback(private val callback: (Boolean) -> Unit) : PermissionResultCallback {
        override fun onGranted() {
            callback(true)
        }

        override fun onDenied() {
            callback(false)
        }
    }

    fun updatePlayProgress(progress: Long, duration: Long) {
        // A zero duration yields 0 instead of dividing by zero; 30000 of 120000 ms gives 0.25, so
        // the bar shows 25.
        val progressFraction = if (duration == 0L) 0.0f else progress.toFloat() / duration.toFloat()
        binding.seekBarPlay.progress = (progressFraction * 100).toInt()
        binding.tvPlayTime.text = String.format("%s/%s", TimeFormatter.format(progress), TimeFormatter.format(duration))
    }

    fun stopAudition() {
        // Pauses rather than stops, so the audition button's paused branch can resume with replay.
        auditionPlayer?.pause(null)
        binding.tvAuditionPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_audition_play, 0, 0)
    }

    fun resetRecording() {
        // Track clearing waits until the audition player reports it has stopped, and then runs on
        // a new thread.
        stopAuditionWith {
            thread(block = TrackClearer(this))
        }
        binding.ivRecord.clearAnimation()
        binding.tvRecord.text = getString(R.string.s023_recording)
        binding.tvRecord.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_audio_record_selector, 0, 0)
        binding.ivWithdraw.visibility = View.GONE
        binding.seekBarAuditionPlay.visibility = View.GONE
        // A zero duration makes the next audition seek bar max 0 and stopAuditionWith show 0 in
        // the time label.
        durationMs = 0
        isRecording = false
        messageView?.isEnabled = false
        binding.tvTime.text = TimeFormatter.format(0L)
        binding.tvReset.visibility = View.GONE
        binding.tvAuditionPlay.visibility = View.GONE
    }

    fun stopRecording() {
        // Does nothing when not recording; unlike the record frame's stop path it leaves the
        // withdraw button and accompaniment alone.
        if (this.isRecording) {
            binding.ivRecord.clearAnimation()
            binding.tvRecord.text = getString(R.string.s097_restart)
            binding.tvRecord.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_audio_record_selector, 0, 0)
            recorder?.let { recorderRef ->
                Log.d("AudioRecorder", "AudioRecorder: stopRecord()")
                recorderRef.recording = false
            }
            isRecording = false
        }
    }

    fun startPlayback() {
        playbackPlayer?.let {
            // A finished accompaniment is rewound so play starts it again from the beginning.
            if (it.state == PlayState.COMPLETED) {
                it.seekTo(0L)
            }
        }
        playbackPlayer?.play()
        binding.ivPlay.setImageResource(R.drawable.ic_play_pause_selector)
    }

    fun stopPlayback() {
        playbackPlayer?.pause()
        binding.ivPlay.setImageResource(R.drawable.ic_play_selector)
    }

    fun stopAuditionWith(callback: (() -> Unit)?) {
        val player = auditionPlayer
        // Without a player the callback runs at once; otherwise the player's stop receives it. The
        // UI reset below runs right away in both cases.
        if (player == null) {
            callback?.invoke()
        } else {
            player.stop(callback)
        }
        binding.seekBarAuditionPlay.visibility = View.GONE
        binding.seekBarAuditionPlay.progress = DEFAULT_INDEX
        binding.tvAuditionPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_audition_play, 0, 0)
        // With audition stopped, the label shows the total recorded length.
        binding.tvTime.text = TimeFormatter.format(durationMs)
    }

    companion object {
        /**
         * Used as the index of the picked result, the audition seek bar reset value and the
         * argument to SaveCallback.
         */
        const val DEFAULT_INDEX = 0
    }
}
