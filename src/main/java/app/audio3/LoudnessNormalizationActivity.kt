/*
 * Shows a screen that loudness-normalizes one shared audio file and lets the user preview the
 * result. initData takes the first Uri from the launching intent and shows its file name. It then
 * starts an AudioProcessor, wrapped in a LoudnessNormalizer, on a background thread; the processor
 * writes PCM to a cache path and its callbacks handle seeking, loading for playback and failure.
 * The play button, seek bar and volume controls act on player and on the first entry of tasks.
 * onDestroy resets the player, then releases every track and deletes its file off the main thread.
 */
package app.audio3

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import app.base.BindingActivity
import app.audio.callback.LoadAndPlayCallback
import app.audio.callback.MixerSeekCallback
import app.audio.callback.PcmLoadFailureCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityAudioLoudnessNormalizationBinding
import app.editor.AudioTask
import app.editor.EventRouter
import app.editor.MessageDialog
import app.editor.ViewClickDispatcher
import app.input.DispatchingCallback
import app.uri.UriUtils
import app.audio.player.PcmPlayer
import app.audio4.AudioProcessor
import app.audio4.LoudnessNormalizer
import com.garrenia.audio.pcm.AudioTrack2 as AudioTrack
import app.audio.util.StorageUtils
import app.audio.util.TimeFormatter
import java.io.File
import kotlin.concurrent.thread

@Route(path = "/audio/loudnessNormalization")
class LoudnessNormalizationActivity : BindingActivity<ActivityAudioLoudnessNormalizationBinding>(),
    View.OnClickListener {
    /**
     * Tracks shown on this screen; only index 0 receives volume changes, and onDestroy deletes
     * every entry's file.
     */
    @JvmField val tasks = ArrayList<AudioTrack>()
    /**
     * Each use below is null-checked or a safe call, so controls that reach it do nothing while it
     * is null.
     */
    @JvmField var player: PcmPlayer? = null
    /**
     * The first Uri of the intent's EXTRA_STREAM list, resolved once on first access; null when
     * the intent carries no such list.
     */
    val inputUri: Uri? by lazy {
         intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.get(0)
    }

    override fun initViews() {
        setActionListener(ViewClickDispatcher(13, this))
        binding!!.layoutPlay.setOnClickListener(this)
        binding!!.ivVolumeSub.setOnClickListener(this)
        binding!!.ivVolumeAdd.setOnClickListener(this)
        binding!!.seekBarPlay.setOnSeekBarChangeListener(object :
            android.widget.SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                if (fromUser) {
                    // Progress is in seconds and the formatter takes milliseconds, e.g. 75 becomes
                    // 75000; only user drags update the label here.
                    binding!!.tvPlayTime.text = TimeFormatter.format(progress * 1000.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Seeking waits until the drag ends, so the player gets one seek per drag rather
                // than one per progress step.
                player?.seekTo(seekBar.progress * 1000.toLong(), null)
            }
        })
        binding!!.seekBarVolume.setOnSeekBarChangeListener(object :
            android.widget.SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                val percent = progress
                // Volume is applied on every change, from the user or from code, but only to the
                // first track; the label updates even with no track, e.g. 80 shows "80%".
                if (tasks.size > 0) {
                    tasks[0].setVolume(progress)
                }
                binding!!.tvVolume.text = String.format("%d%%", percent)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    fun stopPlayback() {
        if (player != null) {
            player!!.pause(null)
        }
        // Returns the play button to its idle look whether or not a player exists.
        binding!!.layoutPlay.reset()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The minus and plus buttons step the bar by one; SeekBar clamps the value to its
            // range, and the volume listener then applies it.
            R.id.iv_volume_sub -> binding!!.seekBarVolume
                .progress = (binding!!.seekBarVolume.progress - 1)
            R.id.layout_play -> {
                // With no track the button is ignored. Otherwise a playing player pauses, a paused
                // one resumes via replay, and any other state toggles the button and restarts
                // playback.
                if (tasks.size == 0) {
                    return
                }
                if (player != null && player!!.isPlaying) {
                    stopPlayback()
                } else if (player != null && player!!.isPaused) {
                    player!!.replay()
                    binding!!.layoutPlay.togglePlay()
                } else {
                    binding!!.layoutPlay.togglePlay()
                    if (player != null) {
                        player!!.restartContinued()
                    }
                }
            }
            R.id.iv_volume_add -> binding!!.seekBarVolume
                .progress = (binding!!.seekBarVolume.progress + 1)
        }
        return
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.editor_loudness_normalization))
        setMessage(getString(R.string.editor_settings_note))
        BackHandler.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Playback stops before the confirmation dialog appears, and the dialog's action
                // callback stops it again.
                stopPlayback()
                val dialog: AudioTask = MessageDialog(
                    this@LoudnessNormalizationActivity
                        .getString(R.string.editor_confirm_edition))
                dialog.callback = AudioTask.ActionCallback { stopPlayback() }
                dialog.resultListener = DispatchingCallback(18, this@LoudnessNormalizationActivity)
                dialog.show(supportFragmentManager)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        if (player != null) {
            player!!.reset()
        }
        binding!!.layoutPlay.release()
        // Track release and file deletion run on a worker thread, after the player and the play
        // view have been released.
        thread {
            for (task in tasks) {
                task.release()
                app.audio.util.FileUtils.deleteFile(task.path)
            }
            tasks.clear()
        }
    }

    override fun initData() {

        if (inputUri == null) {
            return
        }
        showProgressDialog(true, EventRouter(17, this))
        // The resolved path is used only for the displayed name; processing works from inputUri.
        var python = UriUtils.getPathFromUri(this, inputUri!!)
        binding!!.tvName.text = File(python).name


        showProgressDialog(true, null)

        // Cache path the processor writes PCM to; LoadAndPlayCallback gets the same path so it can
        // load the result.
        val output = StorageUtils.getCacheFilePath(this, 0, "pcm")

        val processor = AudioProcessor(
            this,
            inputUri!!,
            output,
            MixerSeekCallback(this),
            LoadAndPlayCallback(this, output),
            PcmLoadFailureCallback(this))
        val normalizer = LoudnessNormalizer(processor)
        // The normalizer runs as a block on a new thread, so initData returns at once while
        // processing continues.
        thread(block = normalizer)

    }

    companion object {

         const val DEFAULT_VALUE3 = 0
    }
}
