/*
 * Lets the user choose a section of one audio file to silence and plays the result in a loop.
 * initData decodes the first shared URI into a cached PCM file and adds it to clips. It then sets
 * a default muted section covering the middle half and links the range slider to the track through
 * RangeChangeListener. play is called only with MixMode.MUTE_SECTION, and when playback completes
 * the player seeks to 0 and plays again. The player is built on the first play, and onDestroy
 * resets it, then deletes the cached PCM files on a background thread.
 */
package app.audio3

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import app.analytics.Analytics
import app.audio.callback.ActivityFinishCallback2
import app.audio.callback.RangeChangeListener
import app.audio.util.AudioConverter
import app.audio.util.FileUtils
import app.uri.UriUtils
import app.audio.player.PcmPlayer
import app.player.PlayState
import app.audio.listener.PlayStateListener
import app.audio.listener.ProgressListener
import com.garrenia.audio.pcm.AudioTrack2
import app.audio.pcm.MixMode
import app.audio.util.StorageUtils
import app.audio.util.TimeFormatter
import app.audio.util.ToastHelper
import app.base.BindingActivity
import app.editor.MessageDialog
import app.picker.MenuActionListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityAudioMuteSectionBinding
import org.json.JSONException
import org.json.JSONObject
import threads.TaskThread
import java.io.File

@Route(path = "/audio/muteSection")
class MuteSectionActivity : BindingActivity<ActivityAudioMuteSectionBinding>(), View.OnClickListener {

    val inputUri: Uri? by lazy {
        intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.get(0)
    }
    @JvmField
    val clips = mutableListOf<AudioTrack2>()
    @JvmField
    var mixer: PcmPlayer? = null
    /**
     * Delegates to mixer, so reading or assigning player reads or assigns the public mixer field;
     * both names refer to one instance.
     */
    private var player: PcmPlayer? by this::mixer

    override fun initViews() {
        setActionListener(MenuActionListener(10, this))
        binding.layoutPlay.setOnClickListener(this)

        // The seek bar counts whole seconds. Dragging only updates the label, and the player seeks
        // on release, so progress 30 seeks to 30000 ms.
        binding.seekBarPlay.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    binding.tvPlayTime.text = TimeFormatter.formatMilliseconds(progress * 1000L)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                player?.seekTo(seekBar.progress * 1000L, null)
            }
        })
    }

    fun stopPlayback() {
        player?.pause(null)
        // Pausing keeps the player so a later tap can resume with replay; the play control's
        // rotation is paused to match.
        binding.layoutPlay.pauseRotation()
    }

    private fun startPlayback() {
        binding.layoutPlay.startRotation()
        if (player == null) {
            // Tracks are added only here, so the player sees only the tracks clips held when it
            // was built.
            player = PcmPlayer().apply {
                for (track in clips) addTrack(track)
                listener = PlayStateListener { state ->
                    if (state == PlayState.COMPLETED) {
                        // Loop: rewind and play again with the section muted
                        player?.seekTo(0L) {
                            player?.play(MixMode.MUTE_SECTION)
                        }
                    }
                }
                // Position is cut to whole seconds for the bar, so 45678 ms gives progress 45,
                // while the label keeps the full value.
                currentTrack = ProgressListener { cur, _ ->
                    binding.seekBarPlay.progress = (cur / 1000).toInt()
                    binding.tvPlayTime.text = TimeFormatter.formatMilliseconds(cur)
                }
            }
        }
        player?.play(MixMode.MUTE_SECTION)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_play -> {
                // Playing pauses, paused resumes with replay, and any other state, including no
                // player yet, goes through startPlayback.
                if (player?.isPlaying == true) {
                    stopPlayback()
                } else if (player?.isPaused == true) {
                    player?.replay()
                    binding.layoutPlay.startRotation()
                } else {
                    startPlayback()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.mute_section))
        setMessage(getString(R.string.preparing))
        // Back press pauses playback, then shows a confirmation dialog instead of leaving at once.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                stopPlayback()
                MessageDialog(
                    getString(R.string.exit_edit)
                ).apply {
                    resultListener = ActivityFinishCallback2(this@MuteSectionActivity)
                    showDialog(this@MuteSectionActivity.supportFragmentManager)
                }
            }
        }.also { BackHandler.register(this, it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Track release and file deletion run on a TaskThread after the player has been reset.
        player?.reset()
        binding.layoutPlay.stopAnimation()
        TaskThread {
            for (track in clips) {
                track.release()
                FileUtils.deleteFile(track.path)
            }
            clips.clear()
        }.start()
    }

    override fun initData() {
        val uri = inputUri ?: return
        showProgressDialog(true, ActivityFinishCallback2(this))
        val srcPath = UriUtils.getPath(this, uri)
        binding.tvName.text = File(srcPath).name
        // The decoded PCM goes to a cache file, which onDestroy deletes through the track's path.
        val outputPath = StorageUtils.getCacheFilePath(this, 0, "pcm")
        AudioConverter.decodeToPcm(this, uri, outputPath,
            onProgress = { ratio -> setProgress2(ratio) },
            onComplete = { ok ->
                showProgressDialog(false, null)
                if (ok) {
                    val track = AudioTrack2(outputPath)
                    clips.add(track)
                    binding.seekBarPlay.max = (track.duration / 1000).toInt()
                    binding.tvPlayDuration.text = TimeFormatter.formatMilliseconds(track.duration)
                    // Default muted section: the middle half of the audio
                    track.startMs = track.duration / 4
                    // For a duration of 200000 ms the default section runs from 50000 to 150000
                    // ms.
                    track.endMs = track.duration * 3 / 4
                    binding.tvStartTime.text = TimeFormatter.formatMilliseconds(track.startMs)
                    binding.tvEndTime.text = TimeFormatter.formatMilliseconds(track.endMs)
                    // The slider works in seconds as floats, so 200000 ms gives valueTo 200.0 and
                    // thumbs at 50.0 and 150.0.
                    binding.rangeSlider.valueTo = track.duration / 1000f
                    binding.rangeSlider.values = listOf(
                        track.startMs / 1000f,
                        track.endMs / 1000f
                    )
                    // The listener is added after the values are set, so the default section is
                    // not reported back to it.
                    binding.rangeSlider.addOnChangeListener(RangeChangeListener(track, this))
                    // Playback starts at once with the default section muted.
                    startPlayback()
                }
            },
            onError = { msg ->
                ToastHelper.show(getString(R.string.load_audio_fail))
                Analytics.logEvent("get_pcm_fail", JSONObject().apply {
                    // Each put has its own try block, so one failing key does not keep the others
                    // out of the logged event.
                    try {
                        put("moduleName", "静音部分")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    try {
                        put("file", srcPath)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    try {
                        put("msg", msg + "")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                })
            })
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
