/*
 * Decodes the audio file passed in the intent into a 44100 Hz, two-channel PCM cache file, shows
 * its waveform and lets the user mark one start/end range on it. The range can be auditioned
 * through an AudioTrack or saved to a new file. The decoded file is the single entry in blocks,
 * and every range control reads and writes blocks[0]. In cut modes other than 0 and 1, ranges are
 * copied into selectedBlocks, which the adapter lists and the drag helper reorders. Range controls
 * do nothing until initData's decode succeeds, because each one checks that blocks is not empty.
 * onDestroy releases all tracks and deletes the cache file on a worker thread.
 */
package app.audio3

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PorterDuff
import android.media.AudioTrack
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityAudioSeniorCutBinding
import app.analytics.Analytics
import app.audio.callback.AudioRecordResetTask
import app.audio.callback.ConfirmDialogHandler
import app.audio.callback.DialogCallbacks
import app.audio.callback.ExportAudioTask
import app.audio.callback.ExportProgressHandler
import app.audio.callback.WaveformLoadCoroutine
import app.audio.callback.PcmWriterTask
import app.audio.callback.RecordingWriteTask
import app.audio.callback.SaveFailureHandler
import app.audio.callback.SaveResultHandler
import app.audio.callback.SeniorCutConfirmCallback
import app.audio.callback.SeniorCutDelayedTask
import app.audio.callback.SeniorCutModeCallback
import app.audio.callback.TrackExportTask
import app.audio.callback.TrackSaveReporter
import app.util.AudioTrackFactory
import app.uri.UriUtils
import app.audio.list.AudioClipAdapter
import app.audio.player.CutMode
import app.audio.player.PcmPlayer
import app.player.PlayState
import app.audio.listener.PlayStateListener
import app.audio.listener.ProgressListener
import com.garrenia.audio.pcm.AudioTrack2
import app.audio.util.AudioConverter
import app.audio.util.FileUtils
import app.audio.util.SpanHighlighter
import app.audio.util.StorageUtils
import app.audio.util.TimeFormatter
import app.audio.util.ToastHelper
import app.audio3.BackHandler
import app.base.BindingActivity
import app.editor.DurationPickerDialog
import app.editor.MessageDialog
import app.picker.MediaHelper
import app.picker.MenuActionListener
import app.ui.reorder.PcmDragCallback
import app.waveform.WaveformView
import kotlinx.coroutines.launch
import org.json.JSONException
import threads.TaskThread

/**
 * Screen for cutting one audio file. It handles both the playback of the whole file and the
 * audition or save of the chosen ranges.
 */
@Route(path = "/audio/seniorCut")
class SeniorCutActivity : BindingActivity<ActivityAudioSeniorCutBinding>(), View.OnClickListener {

    /**
     * Holds the decoded source track, added only by initData after a successful decode. onDestroy
     * releases each entry and deletes its file.
     */
    @JvmField
    internal val blocks = ArrayList<AudioTrack2>()
    /**
     * Created lazily by initPlayer and kept for the life of the screen. It stays null until the
     * first play, tap or successful decode.
     */
    internal var audioPlayer: PcmPlayer? = null
    /**
     * The same list instance is handed to the adapter and to PcmDragCallback, so any reorder or
     * add is seen by all three. After changing it, call refreshSelectedList.
     */
    @JvmField
    internal val selectedBlocks = ArrayList<AudioTrack2>()
    @JvmField
    internal var selectedBlock: AudioTrack2? = null
    /**
     * Copied from blocks[0] after decode. updatePlayTime reads it to build the total label and to
     * decide whether the position is shown in hour format (at least 3600000 ms).
     */
    internal var totalDurationMs: Long = 0
    @JvmField
    internal var adapter: AudioClipAdapter? = null
    /**
     * Set true by startAudition and also by saveCut. Only resetAudition clears it. tv_audition
     * reads it to decide between cancelling and starting an audition.
     */
    @JvmField
    internal var auditioning = false
    /**
     * Built on the first audition at 44100 Hz and 2 channels, then reused by later auditions. It
     * is released in onDestroy.
     */
    internal var audioTrack: AudioTrack? = null

    /**
     * Takes the first Uri of the EXTRA_STREAM list. It is null when the extra is absent, and
     * initData then returns without loading anything.
     */
    @get:JvmName("getInputUri")
    internal val inputUri: Uri? by lazy {
        intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.get(0)
    }

    /**
     * Read by onClick and refreshSelectedList. Values 0 and 1 audition the single range on
     * blocks[0]. Other values work on selectedBlocks, and only those modes allow tv_add.
     */
    @JvmField
    internal var cutMode = 0

    /**
     * Pre-incremented in tv_add, so the first added range gets index 1. It is never reset here, so
     * indexes keep rising even after ranges are removed.
     */
    internal var blockCounter = 0

    override val rootView: View
        get() = binding.layoutBottom

    /**
     * Wires every control to this activity's onClick, connects zoom to the waveform, and builds
     * the list of selected ranges.
     */
    override fun initViews() {

        messageView?.setOnClickListener(MenuActionListener(13, this))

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
        binding.tvAdd.setOnClickListener(this)
        binding.tvAudition.setOnClickListener(this)

        // Progress 0..100 maps to blockPerSec = (100 - progress) / 100. Progress 100 is clamped to
        // 0.01 so the value never reaches zero. For example, progress 40 gives 0.6 and a player
        // interval of 40*2+200 = 280 ms.
        binding.seekBarBlockPerSec
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Only changes made in code are applied here, such as the zoom buttons or
                    // WaveformLoadCoroutine setting the bar. Drags by the user are applied once,
                    // in onStopTrackingTouch.
                    if (!fromUser) {
                        if (progress == 100) {
                            binding.waveformView.blockPerSec = 0.01f
                        } else {
                            binding.waveformView.blockPerSec = (100 - progress).toFloat() / 100
                        }

                        val interval2 = progress * 2 + 200
                        audioPlayer?.intervalMs = interval2.toLong()
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    if (seekBar.progress == 100) {
                        binding.waveformView.blockPerSec = 0.01f
                    } else {
                        binding.waveformView.blockPerSec = (100 - seekBar.progress).toFloat() / 100
                    }

                    val interval2 = seekBar.progress * 2 + 200
                    audioPlayer?.intervalMs = interval2.toLong()
                }
            })

        // A tap on the waveform toggles playback the same way iv_play does. Dragging only moves
        // the time label, and the player seeks once the drag ends.
        binding.waveformView.callback = object : WaveformView.SeekListener {
            override fun onTap() {
                adapter?.stopPlayback(null)
                resetAudition()

                // Three states are handled: playing pauses, paused resumes, and anything else
                // (including no player) builds the player if needed and restarts it.
                if (audioPlayer != null && audioPlayer!!.isPlaying) {
                    pausePlayback()
                } else if (audioPlayer != null && audioPlayer!!.isPaused) {
                    audioPlayer?.replay()
                    binding.ivPlay.setImageResource(R.mipmap.ic_editor_pause)
                } else {
                    binding.ivPlay.setImageResource(R.mipmap.ic_editor_pause)
                    initPlayer()
                    audioPlayer?.let {
                        PcmPlayer.restartContinued(it)
                    }
                }
            }

            override fun onSeekEnd(mills: Long) {
                audioPlayer?.seekTo(mills, null)
            }

            override fun onSeeking(mills: Long) {
                updatePlayTime(this@SeniorCutActivity, mills)
            }
        }

        binding.rgCutMode.setOnCheckedChangeListener(
            SeniorCutModeCallback(this)
        )

        // The adapter shows selectedBlocks and starts disabled. Its callbacks are bound to this
        // activity.
        adapter = AudioClipAdapter(this, selectedBlocks, true)
        adapter?.onSeekChanged = ConfirmDialogHandler(this)
        adapter?.onPlaybackEnded = AudioRecordResetTask(this)
        adapter?.onPositionChanged = TrackSaveReporter(this)
        adapter?.enabled = false
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        // Dropping a row reorders selectedBlocks. The audition is reset because its shown length
        // and order no longer match the list.
        val dragHelper = PcmDragCallback(
            selectedBlocks
        ) { resetAudition() }
        val itemTouchHelper = ItemTouchHelper(dragHelper)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
    }

    /**
     * Clears the audition flag, restores the button label and hides the audition bar. It does not
     * touch audioTrack.
     */
    @JvmName("resetAudition")
    internal fun resetAudition() {
        auditioning = false
        binding.tvAudition.text = getString(R.string.text_audition)
        binding.layoutAuditionPlay.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleText(getString(R.string.audio_berif_cut))
        setMessage(getString(R.string.audio_tips_cut))

        // On back press, all playback is stopped and the audition is reset before the confirm
        // dialog asks whether to leave.
        BackHandler.register(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    adapter?.stopPlayback(null)
                    pausePlayback()
                    resetAudition()
                    val dialog = MessageDialog(getString(R.string.text_cancel_editing))
                    dialog.resultListener = SeniorCutConfirmCallback(this@SeniorCutActivity, 1)
                    dialog.show(supportFragmentManager)
                }
            })
    }

    /**
     * Does nothing if a player already exists, so calling it repeatedly is harmless. Every source
     * block is set to CutMode.ALL, so normal playback covers the whole file whatever range is
     * marked.
     */
    internal fun initPlayer() {
        if (audioPlayer != null)
            return
        audioPlayer = PcmPlayer()

        blocks.forEach {
            it.mode = CutMode.ALL
            audioPlayer?.addTrack(it)
        }

        audioPlayer?.let {
            it.playStateListener = object : PlayStateListener {
                override fun onPlayStateChanged(playState: PlayState) {
                    // Only COMPLETED is acted on. The follow-up task is posted to the UI thread
                    // because it touches views.
                    if (playState == PlayState.COMPLETED) {
                        this@SeniorCutActivity.runOnUiThread(
                            SeniorCutDelayedTask(this@SeniorCutActivity, 1)
                        )
                    }
                }
            }

            it.progressListener = object : ProgressListener {
                override fun onProgress(curMills: Long, totalMills: Long) {
                    // Each progress tick updates the time label and the waveform cursor through
                    // updatePlayTime.
                    updatePlayTime(this@SeniorCutActivity, curMills)
                }
            }
        }
    }

    @JvmName("pausePlayback")
    internal fun pausePlayback() {
        audioPlayer?.pause(null)
        binding.ivPlay.setImageResource(R.mipmap.ic_editor_play)
    }

    /**
     * Nothing happens before decode. An empty list shows a toast instead of starting an audition.
     */
    @SuppressLint("SetTextI18n")
    internal fun startAudition(mode: Int, blocks: ArrayList<AudioTrack2>) {
        if (this.blocks.size == 0)
            return

        if (blocks.size == 0) {
            ToastHelper.show(getString(R.string.audio_cannot_be_blank))
            return
        }

        var selectedDuration: Long = 0
        auditioning = true
        binding.tvAudition.text = getString(R.string.audio_cancel_audition)
        binding.layoutAuditionPlay.visibility = View.VISIBLE
        // Sums the lengths of the given ranges. For example, ranges 1000–4000 and 6000–7000 ms
        // give 4000 ms.
        blocks.forEach {
            selectedDuration += (it.endMs - it.startMs)
        }

        // Modes 0 and 2 show the summed length. Other modes show source length minus the sum; a
        // 10000 ms source with the 4000 ms above gives 6000 ms. The bar max is in whole seconds,
        // so 6000 becomes 6 and any remainder below a second is dropped.
        if (mode == 0 || mode == 2) {
            binding.tvAuditionPlayDuration.text = TimeFormatter.formatDuration(selectedDuration)
            binding.seekBarAuditionPlay.max = (selectedDuration / 1000).toInt()
        } else {
            binding.tvAuditionPlayDuration.text = TimeFormatter.formatDuration(this.blocks[0].durationMs - selectedDuration
            )
            binding.seekBarAuditionPlay.max =
                ((this.blocks[0].durationMs - selectedDuration) / 1000).toInt()
        }

        // The audition bar only shows progress; disabling it stops the user from dragging it.
        binding.seekBarAuditionPlay.isEnabled = false
        binding.seekBarAuditionPlay.thumb
            .setColorFilter(ContextCompat.getColor(this, R.color.color_primary), PorterDuff.Mode.SRC_IN)
        binding.seekBarAuditionPlay.thumb
            .setTint(ContextCompat.getColor(this, R.color.colorSeekBar))

        if (audioTrack == null) {
            audioTrack = AudioTrackFactory.create(44100, 2)
        }
        audioTrack?.play()

        // The audio is produced on a worker thread. Modes 1 and 3 use PcmWriterTask and all other
        // modes use TrackExportTask, each given the ranges and this activity.
        TaskThread(
            if (mode == 3 || mode == 1)
                PcmWriterTask(blocks, this)
            else {
                TrackExportTask(blocks, this)
            }
        ).start()
    }

    /**
     * Uses the same guards as startAudition. It then shows a blocking dialog and writes the result
     * on a worker thread, choosing the writer by the same mode split.
     */
    @JvmName("saveCut")
    internal fun saveCut(
        blocks: ArrayList<AudioTrack2>,
        srcFilePath: String,
        mode: Int,
        isExport: Boolean
    ) {
        if (this.blocks.size == 0)
            return

        if (blocks.size == 0) {
            ToastHelper.show(getString(R.string.audio_cannot_be_blank))
            return
        }

        // Set true before the write starts. Like an audition, it is cleared only by resetAudition.
        auditioning = true

        showIndeterminateDialog(true, DialogCallbacks(this, 1))

        if (mode == 3 || mode == 1) {
            TaskThread(

                RecordingWriteTask(srcFilePath, blocks, this, isExport)
            ).start()
        } else {

            TaskThread(

                ExportAudioTask(srcFilePath, blocks, this, isExport)
            ).start()
        }
    }

    /**
     * Negative values are dropped silently, and values past the source length show a toast and are
     * dropped. The start is not compared with endMs here. tv_add rejects start >= end, but the
     * selected label can show end minus start while it is negative.
     */
    internal fun setStartPosition(value: Long) {
        if (value < 0) return
        if (blocks.size > 0 ) {
            if (value > blocks[0].durationMs) {
                ToastHelper.show(getString(R.string.text_selected_start_cannot_greater_total))
                return
            }

            blocks[0].startMs = value
            binding.tvStartTime.text =
                TimeFormatter.formatTime(blocks[0].durationMs > 3600000L, value)
            binding.tvSelected.text =
                TimeFormatter.formatTime(
                    blocks[0].durationMs > 3600000L,
                    (blocks[0].endMs - value)
                )
        }
    }

    /**
     * Mirrors setStartPosition for the end of the range. The selected label becomes the new end
     * minus the current start.
     */
    internal fun setEndPosition(value: Long) {
        if (value < 0) return
        if (blocks.size > 0) {
            if (value > blocks[0].durationMs) {
                ToastHelper.show(getString(R.string.text_selected_start_cannot_greater_total))
                return
            }

            blocks[0].endMs = value
            binding.tvEndTime.text =
                TimeFormatter.formatTime(blocks[0].durationMs > 3600000L, value)
            binding.tvSelected.text =
                TimeFormatter.formatTime(blocks[0].durationMs > 3600000L, (value - blocks[0].startMs))
        }
    }

    /**
     * Pushes selectedBlocks into the adapter and switches the hint texts. With no ranges, the
     * second hint depends on cutMode and is empty for modes other than 2 and 3. Passing isInsert
     * true also posts SeniorCutDelayedTask to the scroll view after layout.
     */
    @JvmName("refreshSelectedList")
    internal fun refreshSelectedList(isInsert: Boolean) {
        adapter?.setItems(selectedBlocks)
        binding.tvTips.visibility = if (selectedBlocks.size > 0) View.GONE else View.VISIBLE
        binding.tvTips2.text =
            if (selectedBlocks.size > 0)
                getString(R.string.text_add_partial_audio_tip)
            else when (cutMode) {
                2 -> getString(R.string.audio_tip_senior_cut2)

                3 -> getString(R.string.audio_tip_senior_cut3)

                else -> ""
            }

        if (isInsert) {
            binding.nestedScrollView.post(
                SeniorCutDelayedTask(this, 0)
            )
        }
    }

    /**
     * Decodes the input to a PCM cache file at 44100 Hz and 2 channels, with a progress dialog.
     * Only on success is the source block added, the waveform loaded, the labels set and the
     * player built. Until then every range control is inert.
     */
    override fun initData() {
        val uri = inputUri ?: return

        val srcFilePath = UriUtils.uriToPath(this, uri)
        binding.tvName.text = FileUtils.getFileName(srcFilePath)

        showProgressDialog(true, DialogCallbacks(this, 0))
        val cacheFile = StorageUtils.getCacheFilePath(this, 0, "pcm")
        AudioConverter.decodeToPcm(this, uri, cacheFile, 44100, 2,

            { progress ->
                setProgress2(progress)
            },
            { success ->
                showProgressDialog(false, null)
                if (success) {
                    blocks.add(AudioTrack2(cacheFile))
                    // Total duration is taken from the single source block and is not updated
                    // later.
                    totalDurationMs = blocks[0].durationMs

                    // Peak data is loaded in a coroutine tied to the activity lifecycle, so it is
                    // cancelled if the screen is destroyed first.
                    lifecycleScope.launch(block = WaveformLoadCoroutine(totalDurationMs, binding.waveformView, binding.seekBarBlockPerSec, cacheFile))

                    updatePlayTime(this, 0)
                    binding.tvEndTime.text =
                        TimeFormatter.formatTime(blocks[0].durationMs > 3600000L, blocks[0].durationMs)
                    binding.tvSelected.text =
                        TimeFormatter.formatTime(blocks[0].durationMs > 3600000L, blocks[0].durationMs)
                    initPlayer()
                }
            },
            { errorMessage ->
                ToastHelper.show(getString(R.string.audio_audio_file_error))
                // On decode failure, a get_pcm_fail event is sent to every analytics listener. It
                // carries the module name with cutMode appended, the source path and the error
                // text.
                val jsonData = Analytics.createJsonObject()
                val moduleName = StringBuilder("音频裁剪_").append(cutMode).toString()
                // Each field is put in its own try block, so a failure on one field still lets the
                // rest be added.
                try {
                    jsonData.put("moduleName", moduleName)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                try {
                    jsonData.put("file", srcFilePath)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                try {
                    jsonData.put("msg", errorMessage + "")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                Analytics.listeners?.forEach {
                    it.onEvent("get_pcm_fail", jsonData)
                }
            })
    }

    /**
     * Stops the player and clears the waveform. It then releases the audition track, every
     * selected range and the one-off audition block.
     */
    override fun onDestroy() {
        super.onDestroy()
        audioPlayer?.reset()
        binding.waveformView.data = null
        binding.waveformView.peaks = FloatArray(0)
        audioTrack?.release()

        selectedBlocks.forEach { it.release() }
        selectedBlocks.clear()
        adapter?.player?.reset()
        selectedBlock?.release()
        selectedBlock = null

        // Source blocks and their cache files are released off the main thread
        val r = {
            blocks.forEach {
                it.release()
                FileUtils.deleteFile(it.path)
            }
            blocks.clear()
        }

        // The source blocks are cleared on that thread, so anything that reads blocks after
        // onDestroy may find it empty.
        TaskThread(r).start()
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {

        // A null view or an unknown id falls through and does nothing.
        when (v?.id) {

            R.id.tv_audition -> {
                adapter?.stopPlayback(null)
                pausePlayback()

                if (auditioning) { //取消试听
                    resetAudition()
                } else if (cutMode != 0 && cutMode != 1) {
                    startAudition(cutMode, selectedBlocks)
                } else if (blocks.size > 0) {
                    // For modes 0 and 1 a fresh track is opened on the same file with the current
                    // range. It is kept in selectedBlock so onDestroy can release it; the one from
                    // an earlier audition is released first.
                    selectedBlock?.release()
                    selectedBlock = AudioTrack2(blocks[0].path)
                    selectedBlock?.mode = CutMode.SELECTED
                    selectedBlock?.startMs = blocks[0].startMs
                    selectedBlock?.endMs = blocks[0].endMs
                    startAudition(
                        cutMode, arrayListOf(selectedBlock!!)
                    )
                }
            }

            // Same three-way toggle as a waveform tap, with any list playback stopped and the
            // audition reset first.
            R.id.iv_play -> {
                adapter?.stopPlayback(null)
                resetAudition()
                adapter?.stopPlayback(null)

                if (audioPlayer != null && audioPlayer!!.isPlaying) {
                    pausePlayback()
                } else if (audioPlayer != null && audioPlayer!!.isPaused) {
                    audioPlayer?.replay()
                    binding.ivPlay.setImageResource(R.mipmap.ic_editor_pause)
                } else {
                    binding.ivPlay.setImageResource(R.mipmap.ic_editor_pause)
                    initPlayer()
                    audioPlayer?.let {
                        PcmPlayer.restartContinued(it)
                    }
                }
            }

            // Ignored in modes 0 and 1. Otherwise it copies the current start/end of blocks[0]
            // into a new track on the same file and appends it to selectedBlocks.
            R.id.tv_add -> {
                if (cutMode == 0 || cutMode == 1) {
                    return
                }
                adapter?.stopPlayback(null)
                resetAudition()

                if (blocks.size > 0) {
                    if (blocks[0].startMs >= blocks[0].endMs) {
                        ToastHelper.show(getString(R.string.audio_start_cannot_greater_end))
                        return
                    }

                    val b = AudioTrack2(blocks[0].path)
                    b.index = ++blockCounter

                    b.mode = CutMode.SELECTED
                    b.startMs = blocks[0].startMs
                    b.endMs = blocks[0].endMs
                    selectedBlocks.add(b)

                    refreshSelectedList(true)
                }
            }

            // Steps the bar down by 2 and clamps at 0. At progress 2 or less, 2 - 2 = 0 is not
            // above 0, so progress is set straight to 0. The change is made in code, so the
            // listener applies it at once.
            R.id.iv_zoom_out -> {
                if (binding.seekBarBlockPerSec.progress - 2 > 0) {
                    MediaHelper.incrementProgress(binding.seekBarBlockPerSec, -2)
                } else {
                    binding.seekBarBlockPerSec.progress = 0
                }
            }

            // Steps up by 2 and clamps at 100. At progress 98 or more the bar is set straight to
            // 100, which the listener turns into 0.01.
            R.id.iv_zoom_in -> {
                if (binding.seekBarBlockPerSec.progress + 2 < 100) {
                    MediaHelper.incrementProgress(binding.seekBarBlockPerSec, 2)
                } else {
                    binding.seekBarBlockPerSec.progress = 100
                }
            }

            // Nudges move the start or end by 10 ms. A result below 0 or past the length is
            // rejected by the setters, so at startMs 5 a minus nudge does nothing.
            R.id.iv_start_time_sub -> {
                if (blocks.isNotEmpty()) {
                    setStartPosition(blocks[0].startMs - 10)
                }
            }

            R.id.iv_start_time_add -> {
                if (blocks.isNotEmpty()) {
                    setStartPosition(blocks[0].startMs + 10)
                }
            }

            R.id.iv_end_time_sub -> {
                if (blocks.isNotEmpty()) {
                    setEndPosition(blocks[0].endMs - 10)
                }
            }

            R.id.iv_end_time_add -> {
                if (blocks.isNotEmpty()) {
                    setEndPosition(blocks[0].endMs + 10)
                }
            }

            // Marks the start at the waveform cursor, which updatePlayTime keeps in step with
            // playback and seeking.
            R.id.tv_set_start_time -> {
                if (blocks.isNotEmpty()) {
                    setStartPosition(binding.waveformView.positionMs)
                }
            }

            R.id.tv_set_end_time -> {
                if (blocks.isNotEmpty()) {
                    setEndPosition(binding.waveformView.positionMs)
                }
            }

            // Opens a picker seeded with the current start and the hour-format flag. The chosen
            // value goes through setStartPosition and its checks.
            R.id.tv_start_time -> {
                if (blocks.isNotEmpty()) {
                    val dialog =
                        DurationPickerDialog(
                            blocks[0].startMs, 10,
                            blocks[0].durationMs > 3600000L
                        )
                    dialog.onDurationChanged = { value -> setStartPosition(value) }
                    dialog.show(supportFragmentManager)
                }
            }

            R.id.tv_end_time -> {
                if (blocks.isNotEmpty()) {
                    val dialog =
                        DurationPickerDialog(
                            blocks[0].endMs, 10,
                            blocks[0].durationMs > 3600000L
                        )
                    dialog.onDurationChanged = { value -> setEndPosition(value) }
                    dialog.show(supportFragmentManager)
                }
            }
        }
    }

    companion object {
        const val unusedIndex = 0

        /**
         * Builds "current/total" and highlights the current part in the primary colour. It then
         * moves the waveform cursor to mills. Only the current part follows the hour flag; the
         * total is always formatted with false.
         */
        internal fun updatePlayTime(bn: SeniorCutActivity, mills: Long) {
            val time = String.format(
                "%s/%s",
                TimeFormatter.formatTime(bn.totalDurationMs >= 3600000L, mills),
                TimeFormatter.formatTime(false, bn.totalDurationMs)
            )

            bn.binding.tvPlayTime
                .text =
                SpanHighlighter.highlightMatches(
                    time,
                    listOf(TimeFormatter.formatTime(bn.totalDurationMs >= 3600000L, mills)),
                    ContextCompat.getColor(bn, R.color.color_primary)
                )

            bn.binding.waveformView.positionMs = mills
        }

        /**
         * Returns true when mills falls in any range, with both ends included: for 1000..2000,
         * both 1000 and 2000 match. An empty list returns false, and bn is not read.
         */
        internal fun isInsideSelection(bn: SeniorCutActivity, mills: Long, blocks: List<AudioTrack2>): Boolean {
            for (b in blocks)
                if (mills in b.startMs..b.endMs)
                    return true
            return false
        }

        /**
         * Converts the file at inputPath into outFilePath at 44100 Hz and 2 channels, with 128 as
         * the next argument. Progress, success and failure each go to their own handler bound to
         * this activity.
         */
        internal fun exportCut(inputPath: String, outFilePath: String, bn: SeniorCutActivity, isExport: Boolean) {
            AudioConverter.convertAudio(bn, UriUtils.path2Uri(bn, inputPath), outFilePath, 44100, 2, 128,
                ExportProgressHandler(bn),
                SaveResultHandler(inputPath, outFilePath, bn, isExport),
                SaveFailureHandler(bn, outFilePath)
            )
        }
    }
}
