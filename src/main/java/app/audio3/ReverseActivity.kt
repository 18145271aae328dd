/*
 * Takes the first audio URI from the launching intent, has FFmpeg write a reversed copy to an mp3
 * file in the cache, and plays that copy. initData packs the context, URI, output path and three
 * listeners into an AudioProcessor, and the FFmpeg run reports percent progress, completion or an
 * error through them. Only a successful run creates the player and starts it. After that, the play
 * layout and the seek bar drive playback. Back pauses playback and opens a dialog, and onDestroy
 * releases the player and deletes the output file.
 */
package app.audio3

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.audio.util.FileUtils
import app.analytics.Analytics
import app.audio.callback.EditorProgressCallback
import app.audio.callback.ReversePlayListener
import app.audio.util.StorageUtils
import app.audio.util.TimeFormatter
import app.audio.util.ToastHelper
import app.audio4.AudioProcessor
import app.audio4.FfmpegRunner as FFmpegRunner
import app.audio4.PercentProgressC as PercentProgressCallback
import app.bravevel.listener.BraveVelListener
import app.base.BindingActivity
import app.editor.ClickHandler
import app.editor.EventRouter
import app.editor.MessageDialog
import app.picker.MediaHelper
import app.picker.ViewStateHelper as StringUtils
import app.player.ExoPlaybackController
import app.player.PlayState
import app.uri.UriUtils
import app.util.AppExecutor
import com.alibaba.android.arouter.facade.annotation.Route
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityAudioReverseBinding
import org.json.JSONException

/**
 * 音频反转（倒放）界面。
 */
@Route(path = "/audio/reverse")
class ReverseActivity : BindingActivity<ActivityAudioReverseBinding>(), View.OnClickListener {

    /**
     * Stays null until the conversion succeeds, and every use goes through ?. or an early return,
     * so the controls do nothing before then.
     */
    private var player: ExoPlaybackController? = null
    /**
     * Set before FFmpeg starts, so the completion listener can read it with !!; onDestroy deletes
     * this file.
     */
    var outputPath: String? = null

    /**
     * Reads only element 0 of the EXTRA_STREAM list and is null when the extra is missing.
     */
    val inputUri: Uri? by lazy {
        intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.get(0)
    }

    override fun initViews() {
        setActionListener(ClickHandler(21, this))
        binding.layoutPlay.setOnClickListener(this)
        binding.seekBarPlay.setOnSeekBarChangeListener(object : android.widget.SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: android.widget.SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val p = player ?: return
                    // While dragging, only the bar and time text are previewed from the 0–100
                    // percentage, for example 25 of a 8000 ms track gives 2000 ms, and no seek
                    // happens yet.
                    updateProgress(this@ReverseActivity, (progress / 100f * p.duration).toLong(), p.duration)
                }
            }

            override fun onStartTrackingTouch(seekBar: android.widget.SeekBar) {}

            override fun onStopTrackingTouch(seekBar: android.widget.SeekBar) {
                val p = player ?: return
                // The real seek happens once, when the finger is lifted, using the same percentage
                // mapping.
                p.seekTo((seekBar.progress / 100f * p.duration).toLong())
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_play -> {
                val p = player
                if (p != null && p.isPlaying) {
                    pausePlayback()
                } else {
                    startPlayback()
                }
            }
        }
    }

    fun pausePlayback() {
        player?.pause()
        binding.layoutPlay.pauseRotation()
    }

    fun startPlayback() {
        // A finished track is rewound to 0 so that play starts again from the beginning.
        if (player?.state == PlayState.COMPLETED) {
            player?.seekTo(0)
        }
        player?.play()
        binding.layoutPlay.startRotation()
    }

    override fun initData() {
        // Without an input URI, no dialog is shown and no conversion starts.
        val uri = inputUri ?: return
        val srcPath = UriUtils.getPath(this, uri)
        binding.tvName.text = FileUtils.getFileName(srcPath)

        val tempFile = StorageUtils.getCacheFilePath(this, 0, "mp3")
        outputPath = tempFile

        val audioProcessor = AudioProcessor(
            context = this,
            uri = uri,
            outPath = tempFile,
            progressListener = AppExecutor.onMain { percent: Int -> setProgress2(percent) },
            completionListener = AppExecutor.onMain { isSuccess: Boolean ->
                showProgressDialog(false, null)
                // A failed run creates no player, so playback controls stay inert.
                if (isSuccess) {
                    val path = outputPath!!
                    val controller = ExoPlaybackController(this, null)
                    player = controller
                    // Listeners are attached before setUrl and prepare, so no early callback is
                    // missed.
                    controller.listener = ReversePlayListener(this@ReverseActivity)
                    controller.progressListener = EditorProgressCallback(this@ReverseActivity)
                    controller.setUrl(path)
                    player?.prepare()
                    startPlayback()
                }
            },
            errorListener = AppExecutor.onMain<String> {
                showProgressDialog(false, null)
                ToastHelper.show(getString(R.string.pick_audio_error))

                // Builds the get_pcm_fail event; dstFile carries the source path, not the output
                // path.
                val jsonObj = MediaHelper.createJsonObject(Analytics)
                // Each put has its own try, so one JSONException does not drop the remaining
                // fields.
                try {
                    jsonObj.put("moduleName", "倒放效果")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                try {
                    jsonObj.put("dstFile", srcPath)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                try {
                    jsonObj.put("msg", StringUtils.concat2(it, ""))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // If no listeners are registered, no event is sent.
                Analytics.listeners?.forEach { listener -> listener.onEvent("get_pcm_fail", jsonObj) }
            }
        )

        // The processor is handed to the progress dialog's cancel callback.
        val cancelCallback = BraveVelListener(8, audioProcessor)
        showProgressDialog(true, cancelCallback)
        // 用 areverse 滤镜把输入音频倒放后写入输出文件
        val inputParam = FFmpegKitConfig.c(audioProcessor.context, audioProcessor.uri)
        // Applies the areverse filter to the whole input; -y overwrites any file already at the
        // cache path.
        val command = "-i $inputParam -af  areverse  -y ${audioProcessor.outPath}"
        FFmpegRunner.executeFfmpeg(command, PercentProgressCallback(audioProcessor), audioProcessor.completionListener, audioProcessor.errorListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.albumcover_reverse))
        setMessage(getString(R.string.audiobigfile_repeat))
        // Back does not leave directly: it pauses and asks via a dialog, whose result goes to
        // EventRouter.
        BackHandler.register(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                pausePlayback()
                val featureHint = getString(R.string.save_withoutsave_hint)
                val dialog = MessageDialog(featureHint)
                dialog.resultListener = EventRouter(18, this@ReverseActivity)
                dialog.showDialog(supportFragmentManager)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        // The cache file is deleted even when the conversion failed or was cancelled.
        outputPath?.let { FileUtils.deleteFile(it) }
    }

    companion object {
        const val ZERO = 0

        @JvmStatic
        fun updateProgress(activity: ReverseActivity, pos: Long, duration: Long) {
            // A zero duration gives 0 instead of dividing by zero; for example 3000 of 12000 ms
            // gives 0.25, so progress 25.
            val ratio = if (duration == 0L) 0f else pos.toFloat() / duration
            activity.binding.seekBarPlay.progress = (ratio * 100).toInt()
            MediaHelper.setFormattedTime(TimeFormatter, pos, activity.binding.tvPlayTime)
        }
    }
}
