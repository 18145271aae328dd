/*
 * Lets the user apply an echo effect to the first audio Uri in the launching Intent's EXTRA_STREAM
 * list, then preview the result. The effect settings live as strings on mAudioEcho: one of five
 * presets shown as radio buttons, tuned by four seekbars and their minus/plus buttons. initData
 * picks a cache output path and calls startEcho, which runs AudioProcessor under a progress dialog
 * and, on success, prepares the player on that file and starts playback. Any committed setting
 * change calls resetPlayback to stop the player. A later play tap that finds the player STOPPED
 * runs startEcho again, so the file is rebuilt with the new settings. onDestroy releases the
 * player and deletes the output file.
 */
package app.audio3

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityAudioEchoBinding
import com.obvivio.bravevel.model.AudioEcho
import app.audio.callback.EchoPlaybackListener
import app.audio.callback.EffectSelectionListener
import app.audio.callback.SpeedProgressListener
import app.audio.callback.TranscoderStopCallback
import app.audio.util.FileUtils as IOUtils
import app.audio.util.StorageUtils
import app.audio.util.ToastHelper
import app.audio.util.TimeFormatter
import app.audio.util.dp2px
import app.audio4.AudioProcessor
import app.base.BindingActivity
import app.editor.EventRouter
import app.editor.MessageDialog
import app.editor.ViewClickDispatcher
import app.player.ExoPlaybackController
import app.player.PlayState
import app.analytics.Analytics
import app.uri.UriUtils
import app.util.AppExecutor
import java.io.File
import org.json.JSONException
import org.json.JSONObject

/**
 * Reached through the "/audio/echo" route. It handles its own clicks for the play area and the
 * eight minus/plus buttons.
 */
@Route(path = "/audio/echo")
class AudioEchoActivity : BindingActivity<ActivityAudioEchoBinding>(),
    View.OnClickListener {
    /**
     * 输入文件的Uri
     */
    val inputUri: Uri? by lazy { intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.get(0) }
    /**
     * 介质播放器
     */
    var player: ExoPlaybackController? = null

    /**
     * 输出的文件路径
     */
    var outputPath: String? = null
    
    /**
     * Assigned in initViews before any listener can read it. The seekbar listeners write into
     * whatever object it points at, so they change that preset in echoList in place rather than a
     * copy.
     */
    lateinit var mAudioEcho: AudioEcho

    override fun initViews() {
        messageView?.setOnClickListener(ViewClickDispatcher(14, this))
        // 播放状态
        binding.layoutPlay.setOnClickListener(this)

        binding.ivInGainSub.setOnClickListener(this)
        binding.ivInGainAdd.setOnClickListener(this)
        binding.ivOutGainSub.setOnClickListener(this)
        binding.ivOutGainAdd.setOnClickListener(this)
        binding.ivDelaysSub.setOnClickListener(this)
        binding.ivDelaysAdd.setOnClickListener(this)
        binding.ivDecaysSub.setOnClickListener(this)
        binding.ivDecaysAdd.setOnClickListener(this)

        // 拖动seekBar，更新播放文字状态，松开seekBar播放指定位置
        binding.seekBarPlay.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    player?.let {
                        // Dragging only moves the time label; the seek happens on release. For
                        // example, progress 25 with a duration of 200000 shows 50000.
                        updatePlayProgress((progress / 100f * it.duration).toLong(), it.duration)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                player?.apply { seekTo((seekBar.progress / 100f * duration).toLong()) }
            }
        })
        
        // The last preset stores two pipe-separated entries in each of its last two fields. A
        // seekbar commit overwrites such a field with a single number.
        val echoArr = arrayOf(
            AudioEcho(getString(R.string.echo_engine), "0.6", "0.3", "1000", "0.5"),
            AudioEcho(getString(R.string.echo_cave), "0.8", "0.88", "60", "0.4"),
            AudioEcho(getString(R.string.echo_canyon), "0.8", "0.88", "6", "0.4"),
            AudioEcho(getString(R.string.echo_stadiums), "0.8", "0.9", "1000", "0.3"),
            AudioEcho(getString(R.string.echo_tunnel), "0.8", "0.9", "1000|1800", "0.3|0.25")
        )
        val echoList = arrayListOf(*echoArr)
        mAudioEcho = echoList[0]
        echoList.forEachIndexed { index, it ->
            binding.rgEcho.addView(RadioButton(this).apply {
                // Each button id equals its position in echoList, so ids run from 0 to 4.
                id = index
                // Checking only the first button matches mAudioEcho being set to echoList[0]
                // above.
                isChecked = (index == 0)
                text = it.name
                textSize = 14f
                background = ContextCompat.getDrawable(this@AudioEchoActivity, R.drawable.bg_echo_item)
                buttonDrawable = null
                gravity = Gravity.CENTER
                // RadioGroup.LayoutParams has no setPadding, so setPadding inside this apply acts
                // on the RadioButton. marginEnd belongs to the params.
                layoutParams = RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(30f)).apply {
                    setPadding(dp2px(12f), 0, dp2px(12f), 0)
                    marginEnd = dp2px(10f)
                }
            })
        }
        // Starts with 0, the same index that is checked above.
        binding.rgEcho.setOnCheckedChangeListener(EffectSelectionListener(this, echoList, 0))

        // 输入响度
        binding.seekBarInGain.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.tvInGain.text = String.format("%d%%", progress)
                // Changes made in code, such as the minus/plus buttons in onClick, commit at once.
                // A drag commits only in onStopTrackingTouch. Progress 75 is stored as "0.75".
                if (fromUser.not()) {
                    mAudioEcho.inGain = (progress / 100f).toString()
                    resetPlayback()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mAudioEcho.inGain = (seekBar.progress / 100f).toString()
                resetPlayback()
            }
        })
        // 输出响度
        binding.seekBarOutGain.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.tvOutGain.text = String.format("%d%%", progress)
                if (fromUser.not()) {
                    mAudioEcho.outGain = (progress / 100f).toString()
                    resetPlayback()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mAudioEcho.outGain = (seekBar.progress / 100f).toString()
                resetPlayback()
            }
        })
        // 延迟
        binding.seekBarDelays.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress 0 is skipped here, so setting it to 0 in code leaves both the label and
                // the stored delay at their earlier values. Progress 35 shows and stores 350 ms.
                if (progress != 0) {
                    binding.tvDelays.text = String.format("%dms", progress * 10)
                    if (fromUser.not()) {
                        mAudioEcho.delays = (seekBar.progress * 10).toString()
                        resetPlayback()
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // On release, a progress of 0 is stored as 10, so the delay is never 0.
                mAudioEcho.delays = ((if (seekBar.progress == 0) 1 else seekBar.progress) * 10).toString()
                resetPlayback()
            }
        })
        // 衰减
        binding.seekBarDecays.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // As with the delay bar, 0 is skipped here. Progress 40 is stored as "0.4".
                if (progress != 0) {
                    binding.tvDecays.text = String.format("%d%%", progress)
                    if (fromUser.not()) {
                        mAudioEcho.decays = (progress / 100f).toString()
                        resetPlayback()
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // On release, 0 becomes "0.01", so the decay is never 0.
                mAudioEcho.decays = ((if(seekBar.progress==0) 1 else seekBar.progress) / 100f).toString()
                resetPlayback()
            }
        })
    }


    /**
     * Does nothing until initData has set outputPath. initData sets it only after finding inputUri
     * non-null, which is what the !! below relies on.
     */
    fun startEcho() {
        if (outputPath == null) {
            return
        }
        outputPath!!.also {
            val file = File(it)
            // Removes the previous result before the processor writes to the same path again.
            if (file.exists()) {
                file.delete()
            }
            val processor = AudioProcessor(
                this, inputUri!!, it,
                AppExecutor.onMain { progress: Int -> setProgress2(progress) },
                AppExecutor.onMain { result: Boolean ->
                    showProgressDialog(false, null)
                    // Playback starts only after a successful run. togglePlayback would call
                    // startEcho again if the newly prepared player reported STOPPED.
                    if (result) {
                        preparePlayer(it)
                        togglePlayback()
                    }
                },
                AppExecutor.onMain { msg: String ->
                    showProgressDialog(false, null)
                    ToastHelper.show(getString(R.string.get_pcm_fail))
                    // Builds an analytics payload of module name, source path and failure message.
                    // Each put has its own try, so one failing key does not drop the others.
                    val params = JSONObject()
                    try {
                        params.put("moduleName", "\u56de\u58f0\u6548\u679c")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    val srcFile = UriUtils.getPath(this, inputUri)
                    try {
                        params.put("srcFile", srcFile)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    val message = msg ?: ""
                    try {
                        params.put("msg", message)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Every registered analytics listener gets the "get_pcm_fail" event with this
                    // payload.
                    Analytics.listeners?.forEach { handler ->
                        handler.onEvent("get_pcm_fail", params)
                    }
                }
            )
            // The processor is built first so the progress dialog's stop callback can hold it.
            showProgressDialog(true,
                TranscoderStopCallback(
                    processor,
                    0
                )
            )
            // The settings are read at this moment, so edits made while processing do not affect
            // this run.
            processor.start(
                mAudioEcho.inGain, mAudioEcho.outGain, mAudioEcho.delays, mAudioEcho.decays
            )
        }
    }

    fun updatePlayProgress(current: Long, duration: Long) {
        // A zero duration gives 0 instead of dividing by zero. For example, 30000 of 120000 gives
        // 0.25, which sets the bar to 25.
        val progress = if (duration == 0L) 0f else current * 1f / duration
        binding.seekBarPlay.progress = (progress * 100).toInt()
        binding.tvPlayTime.text = TimeFormatter.formatTime(current)
    }

    // 暂停播放
    fun pausePlayback() {
        player?.pause()
        binding.layoutPlay.pauseRotation()
    }

    // 开始播放
    fun togglePlayback() {
        // With no player yet, the state is null and falls to else. play() then does nothing, yet
        // the rotation still starts.
        when (player?.state) {
            PlayState.STOPPED -> {
                // A stopped player means the settings changed, so the file is rebuilt. Playback
                // then resumes from the success callback, not from this call.
                startEcho()
                return
            }

            PlayState.COMPLETED -> {
                // After the end of the track, it restarts from the beginning rather than playing
                // from the end.
                player?.seekTo(0)
            }

            else -> {}
        }
        player?.play()
        binding.layoutPlay.startRotation()
    }

    // 重置播放
    fun resetPlayback() {
        // Stopping puts the player in the state that makes the next play tap rebuild the output
        // with the current settings.
        player?.stop()
        binding.layoutPlay.stopAnimation()
        player?.let {
            updatePlayProgress(0, it.duration)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_play -> {
                // The play area acts as a toggle: it pauses while playing and otherwise goes
                // through togglePlayback.
                if (player?.isPlaying == true) {
                    pausePlayback()
                } else {
                    togglePlayback()
                }
            }

            R.id.iv_in_gain_sub -> {
                // A decrement and incrementProgressBy(1) both move the bar by one step in code.
                // This fires the listener with fromUser false, so the value commits at once.
                // SeekBar keeps the result within its range.
                binding.seekBarInGain.progress--
            }

            R.id.iv_in_gain_add -> {
                binding.seekBarInGain.incrementProgressBy(1)
            }

            R.id.iv_out_gain_sub -> {
                binding.seekBarOutGain.progress--
            }

            R.id.iv_out_gain_add -> {
                binding.seekBarOutGain.incrementProgressBy(1)
            }

            R.id.iv_delays_sub -> {
                binding.seekBarDelays.progress--
            }

            R.id.iv_delays_add -> {
                binding.seekBarDelays.incrementProgressBy(1)
            }

            R.id.iv_decays_sub -> {
                binding.seekBarDecays.progress--
            }

            R.id.iv_decays_add -> {
                binding.seekBarDecays.incrementProgressBy(1)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        super.setTitleText(getString(R.string.audio_editor))
        super.setMessage(getString(R.string.file_not_exists))
        // Back does not close the screen directly. It pauses playback and asks for confirmation,
        // and the dialog result goes to EventRouter.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                pausePlayback()
                MessageDialog(getString(R.string.give_up_edited)).also {
                    it.resultListener = EventRouter(
                        19,
                        this@AudioEchoActivity
                    )
                    it.show(supportFragmentManager)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The output is a cache file for preview only, so it is deleted when the screen is
        // destroyed.
        player?.release()
        outputPath?.run { IOUtils.deleteFile(this) }
    }

    override fun initData() {
        // With no input Uri, outputPath stays null and every later startEcho call returns at once.
        if (inputUri == null) {
            return
        }
        val fileName = IOUtils.getFileName(
            UriUtils.getPath(
                this,
                inputUri
            )
        )
        binding.tvName.text = fileName
        // One output path is kept for the life of the screen, and every rebuild overwrites it.
        outputPath = StorageUtils.getCacheFilePath(this, 0, "mp3")
        // The first run uses the values of the first preset.
        startEcho()
    }

    /**
     * Only the animation changes here. The player keeps its state, so togglePlayback can detect
     * COMPLETED and seek to 0.
     */
    fun onPlayCompleted() = binding.layoutPlay.pauseRotation()

    /**
     * The controller is created once with its listeners attached and reused afterwards. Each call
     * points it at the output file again and prepares it, so a rebuilt file is loaded fresh.
     */
    private fun preparePlayer(outPath: String) {
        if (this.player == null) {
            this.player = ExoPlaybackController(this, null).also {
                it.listener = EchoPlaybackListener(this)
                it.progressListener = SpeedProgressListener(this)
            }
        }
        this.player?.setUrl(outPath)
        this.player?.prepare()
    }

    companion object {
        /**
         * 默认值:0
         */
        const val DEFAULT_VALUE4 = 0
    }
}
