/*
 * Turns the first shared audio URI into a chorus-processed MP3 in the cache and lets the user play
 * it back. initData fills outputPath and calls startChorusProcessing at once. That method runs
 * AudioProcessor with the selected preset's parameter string; on success its callback creates or
 * reuses the player, points it at outputPath and starts playback through togglePlayback. The seek
 * bar, the play button and the player's state (STOPPED, COMPLETED or playing) decide whether to
 * seek, pause, resume or reprocess. onDestroy releases the player and deletes the generated file.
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
import app.audio.util.FileUtils
import androidx.core.content.ContextCompat
import app.analytics.Analytics
import app.audio.callback.ChorusPlayListener
import app.audio.callback.EffectSelectionListener
import app.audio.callback.SpeedProgressListener2
import app.audio.callback.TranscoderStopCallback
import app.audio.util.StorageUtils
import app.audio.util.TimeFormatter
import app.audio.util.ToastHelper
import app.audio4.AudioProcessor
import app.base.BindingActivity
import app.editor.ViewClickDispatcher
import app.editor.EventRouter
import app.editor.MessageDialog
import app.player.ExoPlaybackController
import app.player.PlayState
import app.uri.UriUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityAudioChorusBinding
import com.obvivio.bravevel.model.AudioChorus
import app.audio.util.dp2px
import app.util.AppExecutor
import java.io.File
import org.json.JSONException
import org.json.JSONObject

@Route(path = "/audio/chorus")
class AudioChorusActivity : BindingActivity<ActivityAudioChorusBinding>(), View.OnClickListener {

    /**
     * Cache target for the processed audio, set in initData; while it is null
     * startChorusProcessing does nothing.
     */
    var outputPath: String? = null
    @JvmField var player: ExoPlaybackController? = null

    /**
     * Lazily takes element 0 of the EXTRA_STREAM list and is null when that extra is absent;
     * initData returns early in that case, which is what makes the later streamUri!! in
     * startChorusProcessing hold.
     */
    val streamUri: Uri? by lazy {
        val parcelableArrayListExtra = intent.getParcelableArrayListExtra<Uri?>((Intent.EXTRA_STREAM))
        parcelableArrayListExtra?.get(0)
    }

    override fun initViews() {
        val backClickListener = ViewClickDispatcher(15, this)
        setActionListener(backClickListener)
        binding.layoutPlay.setOnClickListener(this)
        binding.seekBarPlay.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Progress runs 0–100, so with progress 25 and a duration of 200000 the label and bar
            // show 50000; during a drag this only updates the display.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    player?.run {
                        updatePlayProgress(
                            (progress / 100f * duration).toLong(),
                            duration
                        )
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            // The real seek happens once, when the drag ends, using the same
            // percentage-to-position conversion as above.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                player?.run { seekTo((seekBar.progress / 100f * duration).toLong()) }
            }
        })

        // Each preset pairs a display label with a parameter string that transcodeTo receives
        // unchanged.
        val list = arrayListOf(
            AudioChorus(getString(R.string.light_chorus), "0.7:0.9:55:0.4:0.25:2"),
            AudioChorus(getString(R.string.strong_chorus), "0.6:0.9:50|60:0.4|0.32:0.25|0.4:2|1.3"),
            AudioChorus(
                getString(R.string.multi_chorus),
                "0.5:0.9:50|60|40:0.4|0.32|0.3:0.25|0.4|0.3:2|2.3|1.3"
            ),
        )

        // mAudioChorus is lateinit and is read by startChorusProcessing, so it must be assigned
        // here before initData starts processing.
        mAudioChorus = list[DEFAULT_INDEX]
        list.forEachIndexed { index, chorus ->
            val materialRadioButton = RadioButton(this)
            // The button id equals its list index, which is how a checked id leads back to a
            // preset; only DEFAULT_INDEX starts checked.
            materialRadioButton.id = index
            materialRadioButton.isChecked = (index == DEFAULT_INDEX)
            materialRadioButton.text = chorus.name
            materialRadioButton.textSize = 14f
            materialRadioButton.background =
                ContextCompat.getDrawable(this, R.drawable.selector_round_rect_1_selector)
            // Removing the radio glyph leaves the selector background as the only sign of which
            // preset is checked.
            materialRadioButton.setButtonDrawable(0)
            materialRadioButton.gravity = Gravity.CENTER
            val childSizeParams =
                RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(30f))
            materialRadioButton.setPadding(dp2px(15f), 0, dp2px(15f), 0)
            childSizeParams.marginEnd = dp2px(20f)
            materialRadioButton.layoutParams = childSizeParams
            binding.rgEcho.addView(materialRadioButton)
        }
        // The listener receives the same list whose indices are the button ids.
        binding.rgEcho.setOnCheckedChangeListener(EffectSelectionListener(this, list, 1))
    }

    lateinit var mAudioChorus: AudioChorus

    /**
     * Deletes any earlier result, shows a progress dialog tied to a new AudioProcessor, then
     * transcodes with the current preset; each reprocess builds a new processor.
     */
    fun startChorusProcessing() {

        outputPath?.run {
            val outputFile = File(this)
            if (outputFile.exists()) outputFile.delete()

            val audioProcessor = AudioProcessor(
                this@AudioChorusActivity,
                streamUri!!, this,
                AppExecutor.onMain { progress: Int ->
                    setProgress2(progress)
                },
                //完成
                AppExecutor.onMain { isPlayed: Boolean ->
                    showProgressDialog(false, null)
                    // When the completion flag is false the dialog is only dismissed and nothing
                    // plays.
                    if (isPlayed) {
                        // The player is created once and reused on later runs; setUrl and prepare
                        // re-point it at the regenerated file.
                        if (player == null) {
                            player = ExoPlaybackController(this@AudioChorusActivity, null).apply {
                                listener = ChorusPlayListener(this@AudioChorusActivity)
                                progressListener = SpeedProgressListener2(this@AudioChorusActivity)
                            }
                        }
                        player?.setUrl(this)
                        player?.prepare()
                        togglePlayback()
                    }
                },
                //错误
                AppExecutor.onMain { errorMessage: String ->
                    showProgressDialog(false, null)
                    ToastHelper.show(getString(R.string.failed))
                    // Each put has its own try block, so one failing field does not drop the
                    // others from the get_pcm_fail event.
                    val eventMap: JSONObject = Analytics.createJsonObject().apply {
                        try {
                            put("moduleName", "合唱效果")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        try {
                            put("srcFile", UriUtils.getPath(this@AudioChorusActivity, streamUri))
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }


                        try {
                            put("msg", errorMessage + "")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }.also {
                        Analytics.logEvent("get_pcm_fail", it)
                    }
                }
            )

            // The dialog is shown before transcoding starts and gets the processor, so the dialog
            // can act on the running job.
            showProgressDialog(true, TranscoderStopCallback(audioProcessor, 1))

            // Only the preset selected at this moment is used; picking another preset has no
            // effect until this method runs again.
            audioProcessor.transcodeTo(mAudioChorus.params)
        }

    }


    override fun initData() {
        streamUri ?: return
        val uri = UriUtils.getPath(this, streamUri)

        binding.tvName.text = FileUtils.getFileName(uri)
        // The output file is deleted again in onDestroy.
        outputPath = StorageUtils.getCacheFilePath(this, 0, "mp3")
        //一进来就开始加工  渲染
        startChorusProcessing()
    }

    fun updatePlayProgress(currentPosition: Long, duration: Long) {
        // A zero duration gives 0 instead of dividing by zero; 30000 of 120000 gives 0.25, which
        // becomes bar progress 25.
        val progress = if (duration == 0L) 0f else currentPosition.toFloat() / duration
        binding.seekBarPlay.progress = (progress * 100).toInt()
        binding.tvPlayTime.text = TimeFormatter.formatDuration(currentPosition)
    }

    // 暂停播放
    fun pausePlayback() {
        player?.pause()
        binding.layoutPlay.showPlay()
    }

    // 开始播放；已停止时重新处理
    fun togglePlayback() {
        // A STOPPED player regenerates the output instead of playing. A COMPLETED one rewinds to 0
        // first, so pressing play after the end restarts from the beginning.
        if (player?.state == PlayState.STOPPED) {
            startChorusProcessing()
        } else {
            if (player?.state == PlayState.COMPLETED) {
                player?.seekTo(0)
            }
            player?.play()
            binding.layoutPlay.showPause()
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.chorus))
        setMessage(getString(R.string.chorus_des))
        // Back is intercepted: playback pauses, and a confirmation dialog whose result goes to
        // EventRouter decides what happens next.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                pausePlayback()
                MessageDialog(getString(R.string.leave_edit_question))
                    .apply {
                        resultListener = EventRouter(
                            20,
                            this@AudioChorusActivity
                        )
                    }
                    .show(supportFragmentManager)
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_play -> {

                // One view acts as both play and pause, depending on whether the player is
                // currently playing.
                if (player?.isPlaying == true) pausePlayback() else togglePlayback()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        // The output lives in the cache only while this screen exists.
        outputPath?.let { FileUtils.deleteFile(it) }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_VALUE2 = DEFAULT_INDEX
        const val FLAG = DEFAULT_INDEX
    }
}
