/*
 * Denoises one audio file, received as the first EXTRA_STREAM URI, and lets the user compare the
 * original and processed audio. initData prepares a player for the original, picks a cache output
 * path with the same extension, and at once runs startNoiseReduction. That method passes the
 * seek-bar level and typeMode to AudioProcessor and, on success, points a lazily built second
 * player at outputPath. Non-user changes to the level seek bar stop the processed player, and
 * tapping its play button while it reports STOPPED reruns the denoise. onClick keeps only one
 * player running, saveProcessedAudio converts a finished file and opens the playback screen, and
 * onDestroy releases both players.
 */
package app.audio3

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import app.analytics.Analytics
import app.audio.callback.NoiseReductionPlaybackListener
import app.audio.callback.NoiseReductionProgressListener
import app.audio.util.AudioConverter
import app.audio.util.FileUtils
import app.audio.util.StorageUtils
import app.audio.util.TimeFormatter
import app.audio.util.ToastHelper
import app.audio4.AudioProcessor
import app.base.BindingActivity
import app.editor.ClickHandler
import app.editor.MessageDialog
import app.picker.MediaHelper
import app.editor.EventRouter
import app.editor.EventRouter as RadioCheckListener
import app.picker2.ShareNavigator
import app.player.MediaPlayerController
import app.player.PlayState
import app.player.PlaybackListener
import app.audio.listener.ProgressListener as ProgressCallback
import app.uri.UriUtils
import app.util.AppExecutor
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityAudioNoiseReductionBinding
import org.json.JSONException

/**
 * ARouter registers this activity under this path, so other screens can open it by path.
 */
@Route(path = "/audio/noiseReduction")
class NoiseReductionActivity : BindingActivity<ActivityAudioNoiseReductionBinding>(), View.OnClickListener {
    /**
     * Only the first URI in the EXTRA_STREAM list is used. A missing extra gives null, which
     * initData treats as nothing to process.
     */
    val inputUri by lazy {
        val uriList: ArrayList<Uri>? =
            intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM)
        uriList?.get(0)
    }

    /**
     * Stays empty until initData sets it. It is set once, so every rerun of the denoise writes to
     * the same cache file.
     */
    @JvmField var outputPath = ""


    /**
     * originPlayer plays the input file and processedPlayer plays outputPath. onClick pauses one
     * before acting on the other.
     */
    @JvmField var originPlayer: MediaPlayerController? = null
    @JvmField var processedPlayer: MediaPlayerController? = null

    // 降噪模式
    @JvmField var typeMode = 0

    override fun initData() {
        // With no input the method returns early, so neither player is created and no denoise
        // starts.
        inputUri ?: return
        val originAudioPath = UriUtils.uriToPath(this, inputUri!!)
        binding.tvName.text = FileUtils.getFileName(originAudioPath)
        val player = MediaPlayerController(this)
        originPlayer = player
        player.apply {
            progressListener = object : ProgressCallback {
                override fun onProgress(currentPosition: Long, duration: Long) {
                    updateOriginProgress(currentPosition, duration)
                }
            }
            listener = object : PlaybackListener {
                override fun onStateChanged(state: PlayState) {
                    when (state) {
                        PlayState.COMPLETED -> {
                            binding.ivOriginPlay.setImageResource(R.drawable.icon_start)
                        }

                        else -> {}
                    }
                }

                override fun onDurationChanged(duration: Long) {
                }

                override fun onError() {
                    originPlayer?.stop()
                }

                override fun onVideoSizeChanged() {
                }

            }
            setSource(inputUri!!)
        }
        originPlayer?.prepare()
        // 获取文件后缀
        val fileExtension = FileUtils.getFileExtension(originAudioPath)
        // The output keeps the input's extension, taken from the resolved file path.
        outputPath = StorageUtils.getCacheFilePath(this, 0, fileExtension)
        // The first denoise runs as soon as the screen opens, using whatever level the seek bar
        // holds then.
        startNoiseReduction()
    }

    private fun updateOriginProgress(currentTime: Long, totalTime: Long) {
        // A zero total is guarded so it does not divide by zero. For example, 30000 of 120000
        // gives 0.25, so the bar shows 25, which treats the bar as 0–100.
        val progress = if (totalTime == 0L) 0f else currentTime.toFloat() / totalTime
        binding.seekBarOriginPlay.progress = (progress * 100).toInt()
        val currentTimeStr = TimeFormatter.format(currentTime)
        val totalTimeStr = TimeFormatter.format(totalTime)
        val timeText = "$currentTimeStr/$totalTimeStr"
        binding.tvOriginPlayTime.text = timeText
    }

    private fun startNoiseReduction() {
        // The seek bar position is scaled to the level range before being passed as an Int. For
        // example, with progress 50 and max 100, mode 0 gives 48.5, truncated to 48, and other
        // modes give 5000.
        val noiseLevel = if (typeMode == 0) {
            ((binding.seekBarNoiseReduction.progress * 97).toFloat() / binding.seekBarNoiseReduction.max).toFloat()
        } else {
            ((binding.seekBarNoiseReduction.progress * 10000).toFloat() / binding.seekBarNoiseReduction.max).toFloat()
        }
        val audioProcessor =
            AudioProcessor(this, inputUri!!, outputPath, AppExecutor.onMain {
                setProgress2(it)
            }, AppExecutor.onMain { success: Boolean ->
                showProgressDialog(false)
                if (success) {
                    val path = outputPath
                    // The processed player is built once and then reused. Later runs only call
                    // setUrl and prepare again on the overwritten output file.
                    if (processedPlayer == null) {
                        processedPlayer = MediaPlayerController(this).apply {
                            progressListener = NoiseReductionProgressListener(this@NoiseReductionActivity)
                            listener = NoiseReductionPlaybackListener(this@NoiseReductionActivity)
                        }
                    }
                    processedPlayer?.setUrl(path)
                    processedPlayer?.prepare()
                    // The player is marked started and the pause icon is shown, so the processed
                    // audio is treated as playing once it is ready.
                    processedPlayer?.started = true
                    binding.ivProcessedPlay.setImageResource(R.drawable.icon_video_pause)
                }
            }, AppExecutor.onMain<String> {
                ToastHelper.show(getString(R.string.denoise_algorithm_tips))
            })
        // The progress dialog's cancel action calls the static AudioProcessor.cancel, not the
        // local instance.
        showProgressDialog(true) {
            AudioProcessor.cancel()
        }
        audioProcessor.denoise(typeMode, noiseLevel.toInt())
    }

    override fun initViews() {
        setActionListener(ClickHandler(20, this))
        binding.ivNoiseReductionSub.setOnClickListener(this)
        binding.ivNoiseReductionAdd.setOnClickListener(this)
        binding.ivOriginPlay.setOnClickListener(this)
        binding.ivProcessedPlay.setOnClickListener(this)
        binding.rgTypeMode.setOnCheckedChangeListener(
            RadioCheckListener(
                1,
                this
            )
        )
        binding.seekBarNoiseReduction.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // A user drag to 0 snaps back to 1. That snap is a programmatic change, so it comes
            // back through the fromUser=false branch.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    if (progress == 0) {
                        binding.seekBarNoiseReduction.progress = 1
                    }
                    binding.tvNoiseReduction.text = binding.seekBarNoiseReduction.progress.toString()
                } else {
                    if (processedPlayer?.state != PlayState.STOPPED) {
                        processedPlayer?.stop()
                        binding.ivProcessedPlay.setImageResource(R.drawable.icon_start)
                        updateProcessedProgress(0, 0)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // Releasing the thumb also stops processed playback. The new level only takes effect
            // on the next processed-play tap.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (processedPlayer?.state != PlayState.STOPPED) {
                    processedPlayer?.stop()
                    binding.ivProcessedPlay.setImageResource(R.drawable.icon_start)
                    updateProcessedProgress(0, 0)
                }
            }
        })
        binding.seekBarOriginPlay.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // While dragging, only the bar and time text move. The actual seek waits for
            // onStopTrackingTouch, and an unknown or zero duration is ignored.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser) return
                originPlayer?.let {
                    if (it.duration <= 0) {
                        return
                    }
                    val value = progress.toFloat() / 100
                    val currentTimeMillis = (value * it.duration).toLong()
                    updateOriginProgress(currentTimeMillis, it.duration)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                originPlayer?.let {
                    if (it.duration > 0) {
                        // The percentage is converted back to a position. For example, progress 40
                        // with a duration of 200000 seeks to 80000.
                        it.seekTo(position = (seekBar.progress.toFloat() / 100 * it.duration).toLong())
                    }
                }
            }
        })

        // Works like the original-audio bar, but for processedPlayer, which may still be null
        // before the first successful denoise.
        binding.seekBarProcessedPlay.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser) return
                processedPlayer?.let {
                    if (it.duration <= 0) {
                        return
                    }
                    val value = progress.toFloat() / 100
                    val currentTimeMillis = (value * it.duration).toLong()
                    updateProcessedProgress(currentTimeMillis, it.duration)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                processedPlayer?.let {
                    if (it.duration > 0) {
                        it.seekTo(position = (seekBar.progress.toFloat() / 100 * it.duration).toLong())
                    }
                }
            }
        })
    }

    /**
     * Same mapping as updateOriginProgress. Calling it with 0, 0 resets the bar to 0 and the text
     * to two zero times.
     */
    fun updateProcessedProgress(currentTime: Long, totalTime: Long) {
        val progress = if (totalTime == 0L) 0f else currentTime.toFloat() / totalTime
        binding.seekBarProcessedPlay.progress = (progress * 100).toInt()
        val currentTimeStr = TimeFormatter.format(currentTime)
        val totalTimeStr = TimeFormatter.format(totalTime)
        val timeText = "$currentTimeStr/$totalTimeStr"
        binding.tvProcessedPlayTime.text = timeText
    }

    /**
     * Converts srcPath to dstPath. The source file is deleted once conversion ends, whether or not
     * it succeeded.
     */
    fun saveProcessedAudio(srcPath: String, dstPath: String, isRawFormat: Boolean) {
        val srcUri = UriUtils.path2Uri(this, srcPath)
        AudioConverter.convertAudio(
            this,
            srcUri,
            dstPath,
            listener = AppExecutor.onMain<Int> {
                // Raw-format saves report conversion progress directly. Other formats squeeze it
                // into 80–100, so 50 becomes 80 + 10 = 90.
                if (isRawFormat) {
                    setLoadingProgress(it)
                } else {
                    val realProgress = (it * 0.2).toInt()
                    setLoadingProgress(80 + realProgress)
                }
            },
            callback = AppExecutor.onMain<Boolean> {
                showIndeterminateDialog(false)
                FileUtils.deleteFile(srcPath)
                // On success, the playback screen opens with the saved path and a fixed module
                // name, and this activity finishes. On failure the activity stays open.
                if (it) {
                    ToastHelper.show(getString(R.string.edit_success))
                    val bundle = Bundle()
                    bundle.putString("path", dstPath)
                    bundle.putString(
                        "moduleName",
                        "\u97f3\u9891\u964d\u566a"
                    )
                    ShareNavigator.navigate(bundle, "/audio/play")
                    finish()
                }
            },
            errorListener = AppExecutor.onMain { msg: String ->
                ToastHelper.show(getString(R.string.edit_failed))
                val params = MediaHelper.createJsonObject(Analytics)
                // Each put has its own try block, so a JSONException on one field does not drop
                // the fields after it.
                try {
                    params.put(
                        "moduleName",
                        "\u97f3\u9891\u964d\u566a"
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                try {
                    params.put("dstFile", dstPath)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                try {
                    params.put("msg", msg + "")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // The save_fail event goes to every registered Analytics listener. Nothing is sent
                // if the list is null.
                Analytics.listeners?.let { listeners ->
                    for (listener in listeners) {
                        listener.onEvent("save_fail", params)
                    }
                }

            })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Tapping processed play pauses the original first.
            R.id.iv_processed_play -> {
                if (originPlayer?.isPlaying == true) {
                    originPlayer?.pause()
                    binding.ivOriginPlay.setImageResource(R.drawable.icon_start)
                }
                when {
                    // The denoise reruns when the player is stopped, or when it was never built
                    // but input exists, as after a failed or cancelled first run.
                    processedPlayer?.state == PlayState.STOPPED ||
                        (processedPlayer == null && inputUri != null) -> {
                        startNoiseReduction()
                    }

                    processedPlayer?.isPlaying == true -> {
                        processedPlayer?.pause()
                        binding.ivProcessedPlay.setImageResource(R.drawable.icon_start)
                    }

                    else -> {
                        processedPlayer?.play()
                        binding.ivProcessedPlay.setImageResource(R.drawable.icon_video_pause)
                    }
                }

            }

            // Tapping original play mirrors this: it pauses processed playback first, then toggles
            // the original between play and pause.
            R.id.iv_origin_play -> {
                if (processedPlayer?.isPlaying == true) {
                    processedPlayer?.pause()
                    binding.ivProcessedPlay.setImageResource(R.drawable.icon_start)
                }
                when {
                    originPlayer?.isPlaying == true -> {
                        originPlayer?.pause()
                        binding.ivOriginPlay.setImageResource(R.drawable.icon_start)
                    }

                    else -> {
                        originPlayer?.play()
                        binding.ivOriginPlay.setImageResource(R.drawable.icon_video_pause)
                    }
                }
            }

            R.id.iv_noise_reduction_sub -> {
                // This changes progress directly rather than through the user path, so the
                // snap-to-1 rule does not apply. It does stop processed playback through the
                // fromUser=false branch.
                binding.seekBarNoiseReduction.progress -= 1
            }

            R.id.iv_noise_reduction_add -> {
                MediaHelper.incrementProgress(binding.seekBarNoiseReduction, 1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.noise_reduction))
        setMessage(getString(R.string.edit_operation_tips))
        // Back is always intercepted. Both players are paused before the give-up dialog shows, and
        // the dialog's result goes to EventRouter.
        BackHandler.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (originPlayer?.isPlaying == true) {
                    originPlayer?.pause()
                    binding.ivOriginPlay.setImageResource(R.drawable.icon_start)
                }
                if (processedPlayer?.isPlaying == true) {
                    processedPlayer?.pause()
                    binding.ivProcessedPlay.setImageResource(R.drawable.icon_start)
                }
                MessageDialog(
                    getString(R.string.give_up)
                ).apply { resultListener = EventRouter(12, this@NoiseReductionActivity) }.show(supportFragmentManager)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both players are released here because the activity is their only owner. Either one may
        // still be null.
        originPlayer?.release()
        processedPlayer?.release()
    }

    companion object
}
