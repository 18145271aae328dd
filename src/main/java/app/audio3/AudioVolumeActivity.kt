package app.audio3

import app.analytics.Analytics
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import app.audio.util.FileUtils
import com.garrenia.audio.pcm.AudioTrack2
import app.base.BindingActivity
import app.audio.callback.ActivityFinishCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityAudioVolumeBinding
import app.editor.AudioTask
import app.editor.MessageDialog
import app.editor.ViewClickDispatcher
import java.io.File
import kotlin.concurrent.thread
import app.audio.listener.PlayStateListener
import app.audio.listener.ProgressListener
import app.audio.util.AudioConverter
import app.uri.UriUtils
import org.json.JSONException
import org.json.JSONObject
import app.audio.player.PcmPlayer
import app.player.PlayState
import app.audio.util.StorageUtils
import app.audio.util.TimeFormatter
import app.audio.util.ToastHelper

/**
 * Screen that decodes the first shared audio stream into a PCM cache file, loads it as a track,
 * plays it, and lets the volume seek bar set that track's volume.
 */
@Route(path = "/audio/volume")
class AudioVolumeActivity : BindingActivity<ActivityAudioVolumeBinding>(), View.OnClickListener {

    /**
     * Taken from the first entry of the EXTRA_STREAM list; when the extra is missing this is null,
     * and initData then returns without decoding anything.
     */
    val audioUri: Uri? by lazy {
        intent.getParcelableArrayListExtra<Uri?>(Intent.EXTRA_STREAM)?.get(0)
    }
    /**
     * Created on the first startPlayback call and reused afterwards; reset in onDestroy.
     */
    @JvmField var player: PcmPlayer? = null
    /**
     * Filled by initData after a successful decode; only the first entry receives volume changes,
     * and every entry is released and its file deleted in onDestroy.
     */
    @JvmField val tracks = ArrayList<AudioTrack2>()

    override fun initViews() {
        setActionListener(ViewClickDispatcher(18, this))
        binding.layoutPlay.setOnClickListener(this)
        binding.ivVolumeSub.setOnClickListener(this)
        binding.ivVolumeAdd.setOnClickListener(this)
        binding.seekBarPlay.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // The play bar counts whole seconds, so progress is scaled to milliseconds for
                    // the label, e.g. 75 shows the time for 75000 ms; the player itself moves only
                    // when the drag ends.
                    binding.tvPlayTime.text = TimeFormatter.format(progress.toLong() * 1000)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Seeks once per drag, converting the second-based progress back to milliseconds.
                player?.seekTo(seekBar.progress.toLong() * 1000, null)
            }

        })
        binding.seekBarVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Programmatic changes, such as those from the plus and minus buttons, apply at
                // once; a user drag applies only when the finger lifts, in onStopTrackingTouch.
                if (!fromUser) {
                    setVolumeText(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                setVolumeText(seekBar.progress)
            }

        })
    }

    private fun setVolumeText(progress: Int) {
        // Before decoding completes the list is empty, so only the label changes.
        if (tracks.size > 0) {
            tracks[0].setVolume(progress)
        }
        // Shown as a percent, e.g. progress 80 displays "80%".
        binding.tvVolume.text = String.format("%d%%", progress)
    }

    override fun initData() {
        if (audioUri == null) {
            return
        }
        showProgressDialog(true, ActivityFinishCallback(this))
        val srcPath = UriUtils.getPath(this, audioUri!!)
        binding.tvName.text = File(srcPath).name
        // PCM output goes to a cache file, which becomes the track's source on success.
        val targetPath: String = StorageUtils.getCacheFilePath(this, 0, "pcm")
        AudioConverter.decodeToPcm(this, audioUri!!, targetPath, onProgress = {
            setProgress2(it)
        }, onComplete = {
            showProgressDialog(false, null)
            if (it) {
                // The track duration is in milliseconds, and the bar maximum is in whole seconds,
                // e.g. 125400 ms gives max 125; playback then starts right away.
                val track = AudioTrack2(targetPath)
                tracks.add(track)
                binding.seekBarPlay.max = (track.duration / 1000).toInt()
                binding.tvPlayDuration.text = TimeFormatter.format(track.duration)
                startPlayback()
            }
        }, onError = {
            ToastHelper.show(getString(R.string.audio_transcode_fail))
            val properties = JSONObject()
            try {
                // Each key is put in its own try block, so one failing put does not stop the other
                // keys from being added.
                properties.put("moduleName", "音量调节")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            try {
                properties.put("file", srcPath)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            try {
                // A null error message is reported as an empty string.
                properties.put("msg", it.orEmpty())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            Analytics.listeners?.forEach { tracker ->
                tracker.onEvent("get_pcm_fail", properties)
            }
        })
    }

    fun stopPlayback() {
        player?.pause(null)
        binding.layoutPlay.showPaused()
    }

    private fun startPlayback() {
        binding.layoutPlay.showPlaying()
        // The player is built only once, and tracks are attached at that point, so tracks added
        // after the first start are not attached.
        if (player == null) {
            player = PcmPlayer()
            for (track in tracks) {
                player?.addTrack(track)
            }
            player?.listener = object : PlayStateListener {
                override fun onPlayStateChanged(playState: PlayState) {
                    if (playState == PlayState.COMPLETED) {
                        // Completion resets the play button through runOnUiThread, because view
                        // updates must run on the main thread.
                        runOnUiThread { stopPlayback() }
                    }
                }

            }
            player?.currentTrack = object : ProgressListener {
                override fun onProgress(current: Long, total: Long) {
                    // Positions arrive in milliseconds; e.g. 61500 sets the bar to 61 and the
                    // label to the formatted 61500 ms.
                    binding.seekBarPlay.progress = (current / 1000).toInt()
                    binding.tvPlayTime.text = TimeFormatter.format(current)
                }

            }
        }
        player?.restartContinued()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_play -> {
                // A playing player is paused and a paused one resumes via replay; any other case,
                // including no player yet, goes through startPlayback.
                if (player != null && player!!.playing) {
                    stopPlayback()
                } else if (player != null && player!!.isPaused) {
                    player?.replay()
                    binding.layoutPlay.showPlaying()
                } else {
                    startPlayback()
                }
            }
            R.id.iv_volume_add -> {
                // A programmatic change reaches the volume listener with fromUser false, so the
                // volume is applied immediately.
                binding.seekBarVolume.incrementProgressBy(1)
            }
            R.id.iv_volume_sub -> {
                binding.seekBarVolume.progress -= 1
            }
        }
    }

    private fun exitDialog() {
        stopPlayback()
        // Playback is paused before asking, and the dialog's result handler is
        // ActivityFinishCallback.
        val confirmDialog: AudioTask = MessageDialog(getString(R.string.exit_edit_tip))
        confirmDialog.resultListener = ActivityFinishCallback(this)
        confirmDialog.show(supportFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.audio_volume))
        setMessage(getString(R.string.audio_parameter_set))
        // Back presses open the exit confirmation instead of closing the screen directly.
        BackHandler.register(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                exitDialog()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is reset before the background thread releases the tracks it was playing.
        player?.reset()
        binding.layoutPlay.release()
        // Release the decoded tracks off the main thread
        thread {
            for (track in tracks) {
                track.release()
                FileUtils.deleteFile(track.path)
            }
            // The list is emptied only after every track is released and its file deleted.
            tracks.clear()
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
