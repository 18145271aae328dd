/*
 * Plays one shared media file and lets the user save its audio under a name ending in mp3.
 * initData shows the file name, builds an ExoPlaybackController whose progress callback drives the
 * seek bar and time label, and starts playback at once through startPlayback. startPlayback and
 * the save action both first ask MediaUtils whether the source has an audio track, and they show a
 * toast when it does not. Saving pauses playback, opens an EditNameDialog with a suggested path,
 * and sends a "save" analytics event to every registered listener.
 */
package app.audio3

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import app.analytics.Analytics
import app.audio.util.MediaUtils
import app.audio.util.TimeFormatter
import app.audio.util.ToastHelper
import app.base.BindingActivity
import app.editor.EditNameDialog
import app.audio.util.FileUtils.getFileName as displayFileName
import app.picker.MediaHelper
import app.player.ExoPlaybackController
import app.player.PlaybackListener
import app.player.PlayState
import app.bravevel.listener.BraveVelListener
import app.audio.listener.ProgressListener as ProgressCallback
import app.uri.UriUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityAudioGetBinding
import org.json.JSONException

@Route(path = "/audio/get")
class AudioGetActivity : BindingActivity<ActivityAudioGetBinding>(), View.OnClickListener {
    /**
     * This is the first Uri of the EXTRA_STREAM list, read once; every later step needs it to be
     * non-null.
     */
    val uri: Uri? by lazy { intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.get(0) }
    private var player: ExoPlaybackController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.audio_tip_get))
    }

    override fun initViews() {
        binding.ivPlay.setOnClickListener(this)
        binding.tvSave.setOnClickListener(this)
        binding.seekBarPlay.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // User drags only update the label here, and the seek happens on release: a
                // progress of 25 on an 80000 ms clip shows 20000 ms.
                if (fromUser && player != null) {
                    updateProgressTime(
                        (player!!.duration * (progress / 100f)).toLong(),
                        player!!.duration
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (player != null) {
                    player!!.seekTo((player!!.duration * (seekBar.progress / 100f)).toLong())
                }
            }
        })
    }

    override fun initData() {
        // Without a source no player is made, so the later player calls through ?. do nothing.
        if (uri == null) return
        binding.tvName.text = displayFileName(UriUtils.getPath(this, uri))
        player =
            ExoPlaybackController(this, null).apply {
                listener = object : PlaybackListener {
                    override fun onStateChanged(state: PlayState) {
                        if (state == PlayState.COMPLETED) {
                            binding.ivPlay.setImageResource(R.drawable.ic_audio_audition_stop)
                        }
                    }

                    override fun onError() {}
                    override fun onVideoSizeChanged() {}
                    override fun onDurationChanged(duration: Long) {}
                }

                progressListener = object : ProgressCallback {
                    override fun onProgress(curTime: Long, totalTime: Long) {
                        updateProgressTime(
                            curTime,
                            totalTime
                        )
                    }
                }

                setSource(uri!!)
                prepare()
            }
        // Playback starts as soon as the player is prepared, unless the audio-track check fails.
        startPlayback()
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
    }

    /**
     * Uses the same percentage rule for the seek bar: 45000 of 90000 ms gives 50, and a total of
     * zero gives 0.
     */
    private fun updateProgressTime(curTime: Long, totalTime: Long) {
        binding.seekBarPlay.progress =
            (100 * if (totalTime == 0L) 0f else curTime.toFloat() / totalTime).toInt()

        binding.tvPlayTime.text =
            "%s/%s".format(
                TimeFormatter.formatTime(curTime),
                TimeFormatter.formatTime(totalTime)
            )
    }

    private fun startPlayback() {
        // The result is compared with false so that a null result, which hasAudioTrack gives only
        // when uri is null, does not block playback.
        if (hasAudioTrack() == false) {
            ToastHelper.show(getString(R.string.common_audio_file_information_not_available))
            return
        }
        // A finished player is rewound to 0 so the play button restarts the clip instead of
        // staying at the end.
        if (player?.state == PlayState.COMPLETED) {
            player!!.seekTo(0L)
        }
        player?.play()
        binding.ivPlay.setImageResource(R.drawable.ic_audio_audition_play)
    }

    /**
     * Returns null when there is no uri; otherwise it returns whether MediaUtils finds an audio
     * track.
     */
    private fun hasAudioTrack(): Boolean? {
        return uri?.let {
            MediaUtils.hasAudioTrack(this, it)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_play -> {
                // The playing state is read from the wrapped player; any result other than true,
                // including a missing player, goes to startPlayback.
                if (player?.player?.isPlaying == true) {
                    player?.pause()
                    binding.ivPlay.setImageResource(R.drawable.ic_audio_audition_stop)
                } else {
                    startPlayback()
                }
            }

            R.id.tv_save -> {
                val source = uri ?: return
                // Playback is paused and the icon reset before the name dialog opens.
                player?.pause()
                binding.ivPlay.setImageResource(R.drawable.ic_audio_audition_stop)
                if (hasAudioTrack() == false) {
                    ToastHelper.show(getString(R.string.common_audio_file_information_not_available))
                    return
                }
                // The suggested name keeps everything up to and including the last dot and appends
                // mp3, so /music/a.m4a becomes /music/a.mp3; a path with no dot gives just mp3.
                val path = UriUtils.getPath(this, source)!!
                EditNameDialog(
                    "${path.substring(
                        0,
                        path.lastIndexOf(".") + 1
                    )}mp3",
                    getString(R.string.audio_tip_get)
                ).apply {
                    resultListener = BraveVelListener(9, this@AudioGetActivity)
                }.also { it.showDialog(supportFragmentManager) }
                // The event carries this module's name. A JSONException while adding the name is
                // only logged, and the event is still sent.
                val params = MediaHelper.createJsonObject(Analytics)
                try {
                    params.put("moduleName", "提取音频")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                Analytics.listeners?.forEach { it.onEvent("save", params) }
            }
        }
    }

    companion object {
        const val INPUT_INDEX = 0
    }
}
