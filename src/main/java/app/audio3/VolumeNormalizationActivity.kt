/*
 * Shows a screen that volume-normalizes one shared audio file and lets the user preview it.
 * initData uses AudioConverter to decode the first Uri from the launching intent into a PCM cache
 * file, reporting progress to the dialog. On success it runs a NormalizeAudioTask on that file on
 * a background thread; on a decode error it shows a toast and sends a get_pcm_fail analytics
 * event. Play, seek and volume controls act on player and on the first entry of tasks, and every
 * volume change goes through the static applyVolume. onDestroy sets destroyed, resets the player,
 * then releases every track and deletes its file off the main thread.
 */
package app.audio3

import app.analytics.Analytics
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import app.base.BindingActivity
import app.audio.callback.NormalizeAudioTask
import app.audio.callback.ResultCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityAudioVolumeNormalizationBinding
import app.editor.AudioTask
import app.editor.EventRouter
import app.editor.MessageDialog
import app.editor.ViewClickDispatcher
import app.picker.MediaHelper
import app.audio.util.AudioConverter
import app.uri.UriUtils
import org.json.JSONException
import app.audio.player.PcmPlayer
import com.garrenia.audio.pcm.AudioTrack2 as AudioTrack
import app.audio.util.StorageUtils
import app.audio.util.TimeFormatter
import app.audio.util.ToastHelper
import java.io.File
import kotlin.concurrent.thread

@Route(path = "/audio/volumeNormalization")
class VolumeNormalizationActivity : BindingActivity<ActivityAudioVolumeNormalizationBinding>(),
    View.OnClickListener {
    /**
     * Tracks shown on this screen; applyVolume touches only index 0, and onDestroy deletes every
     * entry's file.
     */
    val tasks = ArrayList<AudioTrack>()
    /**
     * Each use below is null-checked or a safe call, so controls that reach it do nothing while it
     * is null.
     */
    var player: PcmPlayer? = null
    /**
     * Set to true in onDestroy, after the superclass call, and never reset.
     */
    var destroyed = false
    /**
     * The first Uri of the intent's EXTRA_STREAM list, resolved once on first access; null when
     * the intent carries no such list.
     */
    val inputUri: Uri? by lazy {
         intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.get(0)
    }

    override fun initViews() {
        setActionListener(ViewClickDispatcher(12, this))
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
                // Seeking waits until the drag ends, so the player gets one seek per drag.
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
                // Changes made from code, such as the plus and minus buttons, apply at once; a
                // user drag applies only on release in onStopTrackingTouch, so one drag gives one
                // volume change.
                if (!fromUser) {
                    applyVolume(this@VolumeNormalizationActivity, progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                applyVolume(this@VolumeNormalizationActivity, seekBar.progress)
            }
        })
    }

    fun stopPlayback() {
        if (player != null) {
            player!!.pause(null)
        }
        binding!!.layoutPlay.reset()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The minus and plus buttons step the bar by one; SeekBar clamps the value, and the
            // listener sees fromUser false and applies it immediately.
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
        setTitleText(getString(R.string.editor_volume_normalization))
        setMessage(getString(R.string.editor_settings_note))
        // Playback is stopped before the confirm dialog appears; confirming it closes the screen.
        BackHandler.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                stopPlayback()
                val dialog: AudioTask = MessageDialog(
                    this@VolumeNormalizationActivity
                        .getString(R.string.editor_confirm_edition)
                )
                dialog.resultListener = ResultCallback(this@VolumeNormalizationActivity, 1)
                dialog.show(supportFragmentManager)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyed = true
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
        showProgressDialog(true, EventRouter(16, this))
        // The resolved path is used both for the displayed name and for the failure analytics
        // event.
        var python = UriUtils.getPathFromUri(this, inputUri!!)
        binding!!.tvName.text = File(python).name
        // Cache file that decoding writes to and that NormalizeAudioTask later reads from.
        val output = StorageUtils.getCacheFilePath(this@VolumeNormalizationActivity, 0, "pcm")



        // Progress updates the dialog. Completion always hides it, and starts normalization only
        // if decoding succeeded. An error shows a toast and reports analytics.
        AudioConverter.decodeToPcm(
            this@VolumeNormalizationActivity,
            inputUri!!,
            output,
            onProgress = { progress: Int ->
                setProgress2(progress)
            },
            onComplete = { executeSuccess: Boolean ->
                showProgressDialog(false, null)
                if (executeSuccess) {
                    // Normalization runs on its own thread so the completion callback returns at
                    // once; a failed decode just leaves the dialog closed.
                    val task: NormalizeAudioTask = NormalizeAudioTask(this,
                        output)
                    thread(block = task)
                }
            },
            onError = { msg: String? ->
                ToastHelper.show(getString(R.string.editor_audio_cannot_cut))

                val json = MediaHelper.createJsonObject(Analytics)
                try {
                    // Each put has its own try, so one failing field does not stop the remaining
                    // fields from being added.
                    json.put("moduleName", "音量归一化")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                try {
                    json.put("file", python)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                try {
                    // Appending an empty string turns a null message into the text "null".
                    json.put("msg", msg + "")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                Analytics.listeners?.forEach { it.onEvent("get_pcm_fail", json) }
            }
        )
    }

    companion object {

        @JvmStatic
        fun applyVolume(activity: VolumeNormalizationActivity, progress: Int) {
            val percent = progress
            if (activity.tasks.size > 0) {
                activity.tasks[0].setVolume(percent)
            }
            activity.binding!!.tvVolume.text = String.format("%d%%", percent)
        }

        const val DEFAULT_VALUE2 = 0
    }
}
