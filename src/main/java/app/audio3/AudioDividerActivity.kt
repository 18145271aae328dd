package app.audio3

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.audio.callback.ActivityCallbacks
import app.audio.callback.AudioSplitCallback
import app.audio.callback.TrackPositionListener
import app.audio.callback.WaveformLoadCoroutine
import app.audio.list.AudioClipAdapter
import app.audio.player.CutMode
import app.audio.player.PcmPlayer
import app.audio.util.AudioConverter
import app.audio.util.FileUtils
import app.audio.util.SpanHighlighter
import app.audio.util.StorageUtils
import app.audio.util.TimeFormatter
import app.audio.util.ToastHelper
import app.base.BindingActivity
import app.editor.ClickHandler
import app.editor.DurationPickerDialog
import app.editor.MessageDialog
import app.input.DispatchingCallback
import app.picker.MediaHelper
import app.player.PlayState
import app.uri.UriUtils
import app.waveform.WaveformView
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrenia.audio.pcm.AudioTrack2
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityAudioDividerBinding
import kotlinx.coroutines.launch
import threads.TaskThread

/**
 * Splits the picked file in two at a chosen point. Each part is a SELECTED range of the decoded
 * PCM; the toolbar action saves both (ClickHandler's default branch), a part's download icon saves
 * that part alone (AudioSplitCallback).
 */
@Route(path = "/audio/divider")
class AudioDividerActivity : BindingActivity<ActivityAudioDividerBinding>(), View.OnClickListener {

    /** Only the first uri of the EXTRA_STREAM list is used; null when the extra is missing. */
    val audioUri: Uri? by lazy {
        intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.get(0)
    }

    /** The decoded file, read whole by the player. */
    @JvmField val sources = ArrayList<AudioTrack2>()

    /** The parts before and after the split point, in order. */
    @JvmField val dividedTracks = ArrayList<AudioTrack2>()
    @JvmField var clipAdapter: AudioClipAdapter? = null
    @JvmField var pcmPlayer: PcmPlayer? = null

    /** Stops a running export; set by the loading dialog's cancel and at the end of each export. */
    @JvmField var isDirty = false
    var totalDurationMs: Long = 0
    var divideMs: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.audio_divider))
        setMessage(getString(R.string.save))
        BackHandler.register(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                clipAdapter?.stopPlayback(null)
                pausePlayback()
                val dialog = MessageDialog(getString(R.string.exit_edit))
                dialog.resultListener = ActivityCallbacks(this@AudioDividerActivity)
                dialog.show(supportFragmentManager)
            }
        })
    }

    override fun initViews() {
        setActionListener(ClickHandler(25, this))
        binding.ivZoomOut.setOnClickListener(this)
        binding.ivZoomIn.setOnClickListener(this)
        binding.ivSelectTimeSub.setOnClickListener(this)
        binding.ivSelectTimeAdd.setOnClickListener(this)
        binding.tvSelectTime.setOnClickListener(this)
        binding.tvSetDivideTime.setOnClickListener(this)

        binding.seekBarBlockPerSec.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.waveformView.blockPerSec = if (progress == 100) 0.01f else (100 - progress).toFloat() / 100
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.seekBarDivide.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) setDividePosition(progress.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding.waveformView.callback = object : WaveformView.SeekListener {
            override fun onTap() {
                clipAdapter?.stopPlayback(null)
                val player = pcmPlayer ?: return
                when {
                    player.playing -> pausePlayback()
                    player.isPaused -> player.replay()
                    else -> PcmPlayer.restartContinued(player)
                }
            }

            override fun onSeekEnd(position: Long) {
                pcmPlayer?.seekTo(position, null)
            }

            override fun onSeeking(position: Long) {
                updatePlaybackTime(position)
            }
        }

        clipAdapter = AudioClipAdapter(this, dividedTracks, false)
        clipAdapter?.onPlaybackEnded = { pausePlayback() }
        clipAdapter?.onPositionChanged = AudioSplitCallback(this)
        clipAdapter?.enabled = false
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = clipAdapter
    }

    override fun initData() {
        // Without an EXTRA_STREAM uri nothing is decoded, and every action finds no source.
        val uri = audioUri ?: return
        binding.tvName.text = FileUtils.getFileName(UriUtils.getPath(this, uri))
        showProgressDialog(true, DispatchingCallback(25, this))
        val pcmPath = StorageUtils.getCacheFilePath(this, 0, "pcm")
        AudioConverter.decodeToPcm(this, uri, pcmPath,
            onProgress = { progress -> setProgress2(progress) },
            onComplete = { success ->
                showProgressDialog(false, null)
                if (success) onDecoded(pcmPath)
            },
            onError = { ToastHelper.show(getString(R.string.audio_audio_file_error)) })
    }

    private fun onDecoded(pcmPath: String) {
        sources.add(AudioTrack2(pcmPath))
        totalDurationMs = sources[0].durationMs
        lifecycleScope.launch(block = WaveformLoadCoroutine(totalDurationMs, binding.waveformView, binding.seekBarBlockPerSec, pcmPath) {
            initPlayer(this)
        })
        binding.tvStartTime.text = TimeFormatter.format(0L)
        binding.tvEndTime.text = TimeFormatter.format(totalDurationMs)
        binding.seekBarDivide.max = totalDurationMs.toInt()
        updatePlaybackTime(0)
        // The parts read the same PCM through their own file handles.
        for (i in 1..2) {
            val part = AudioTrack2(pcmPath)
            part.index = i
            part.setReadMode(CutMode.SELECTED)
            dividedTracks.add(part)
        }
        setDividePosition(totalDurationMs / 2)
    }

    /** The first part ends and the second begins at ms; values outside the file are ignored. */
    fun setDividePosition(ms: Long) {
        if (dividedTracks.size < 2 || ms < 0 || ms > totalDurationMs) return
        clipAdapter?.stopPlayback(null)
        divideMs = ms
        dividedTracks[0].startTimeMs = 0
        dividedTracks[0].endTimeMs = ms
        dividedTracks[1].startTimeMs = ms
        dividedTracks[1].endTimeMs = totalDurationMs
        binding.tvSelectTime.text = TimeFormatter.formatTime(totalDurationMs >= 3600000L, ms)
        binding.seekBarDivide.progress = ms.toInt()
        clipAdapter?.setItems(dividedTracks)
    }

    fun pausePlayback() {
        pcmPlayer?.pause(null)
    }

    /** Shows ms as the current time, in the primary colour, and moves the waveform's cursor. */
    fun updatePlaybackTime(ms: Long) {
        val current = TimeFormatter.formatTime(totalDurationMs >= 3600000L, ms)
        val time = String.format("%s/%s", current, TimeFormatter.formatTime(false, totalDurationMs))
        binding.tvPlayTime.text =
            SpanHighlighter.highlightMatches(time, listOf(current), ContextCompat.getColor(this, R.color.color_primary))
        binding.tvCurrentPosition.text = current
        binding.waveformView.positionMs = ms
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_zoom_out -> {
                if (binding.seekBarBlockPerSec.progress - 2 > 0) MediaHelper.incrementProgress(binding.seekBarBlockPerSec, -2)
                else binding.seekBarBlockPerSec.progress = 0
            }

            R.id.iv_zoom_in -> {
                if (binding.seekBarBlockPerSec.progress + 2 < 100) MediaHelper.incrementProgress(binding.seekBarBlockPerSec, 2)
                else binding.seekBarBlockPerSec.progress = 100
            }

            R.id.iv_select_time_sub -> setDividePosition(divideMs - 10)
            R.id.iv_select_time_add -> setDividePosition(divideMs + 10)
            R.id.tv_set_divide_time -> setDividePosition(binding.waveformView.positionMs)
            R.id.tv_select_time -> {
                if (sources.isNotEmpty()) {
                    val dialog = DurationPickerDialog(divideMs, 10, totalDurationMs > 3600000L)
                    dialog.onDurationChanged = { value -> setDividePosition(value) }
                    dialog.show(supportFragmentManager)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pcmPlayer?.reset()
        clipAdapter?.player?.reset()
        binding.waveformView.data = null
        // Tracks and the decoded file are released off the main thread.
        TaskThread {
            dividedTracks.forEach { it.release() }
            sources.forEach {
                it.release()
                FileUtils.deleteFile(it.path)
            }
        }.start()
    }

    companion object {
        /** The player of the whole file, made once the waveform is loaded. */
        @JvmStatic
        fun initPlayer(activity: AudioDividerActivity) {
            if (activity.pcmPlayer != null || activity.sources.isEmpty()) return
            val player = PcmPlayer()
            player.addTrack(activity.sources[0])
            player.listener = app.audio.listener.PlayStateListener { state ->
                if (state == PlayState.COMPLETED) activity.runOnUiThread { activity.updatePlaybackTime(0) }
            }
            player.currentTrack = TrackPositionListener(activity)
            activity.pcmPlayer = player
        }
    }
}
