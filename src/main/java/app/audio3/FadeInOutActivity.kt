/*
 * Lets the user set fade-in and fade-out lengths on one audio file and hear the result. initData
 * decodes the first shared URI from the launching intent into a cached PCM file, wraps it in an
 * AudioTrack2 stored in clips, and starts playback. The fade controls then change fadeInMs and
 * fadeOutMs on clips[0], either in 100 ms steps or through a picker dialog. A single PcmPlayer is
 * built on the first play from whatever clips holds at that moment, so a track must be added
 * before the player exists. onDestroy resets the player, then releases the tracks and deletes
 * their PCM files on a background thread.
 */
package app.audio3

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import app.audio.util.FileUtils
import app.analytics.Analytics
import app.audio.util.AudioConverter
import app.uri.UriUtils
import app.audio.player.PcmPlayer
import app.player.PlayState
import app.audio.listener.PlayStateListener
import app.audio.listener.ProgressListener
import com.garrenia.audio.pcm.AudioTrack2
import app.audio.util.StorageUtils
import app.audio.util.TimeFormatter
import app.audio.util.ToastHelper
import app.base.BindingActivity
import app.editor.ClickHandler
import app.editor.DurationPickerDialog
import app.editor.EventRouter
import app.editor.MessageDialog
import app.input.DispatchingCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityAudioFadeInOutBinding
import org.json.JSONException
import org.json.JSONObject
import threads.TaskThread
import java.io.File

@Route(path = "/audio/fadeInOut")
class FadeInOutActivity : BindingActivity<ActivityAudioFadeInOutBinding>(), View.OnClickListener {

    /**
     * Null when the intent carries no EXTRA_STREAM list, in which case initData returns without
     * loading anything.
     */
    val inputUri: Uri? by lazy {
        intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.get(0)
    }
    /**
     * Decoded tracks; the fade controls read and write only index 0, and the list is emptied in
     * onDestroy after each track's file is deleted.
     */
    @JvmField val clips = ArrayList<AudioTrack2>()
    /**
     * Stays null until the first startPlayback call and is reused after that, so onClick sends the
     * first tap to startPlayback.
     */
    @JvmField var player: PcmPlayer? = null

    override fun initViews() {
        setActionListener(ClickHandler(18, this))
        binding.layoutPlay.setOnClickListener(this)
        binding.ivFadeInSub.setOnClickListener(this)
        binding.ivFadeInAdd.setOnClickListener(this)
        binding.ivFadeOutSub.setOnClickListener(this)
        binding.ivFadeOutAdd.setOnClickListener(this)
        binding.tvFadeIn.setOnClickListener(this)
        binding.tvFadeOut.setOnClickListener(this)

        // The seek bar counts whole seconds. Dragging only updates the time label, and the player
        // seeks once the thumb is released, so progress 12 seeks to 12000 ms.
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

    /**
     * Pauses but keeps the player, so the next play tap resumes through replay; back press also
     * calls this before showing the exit dialog.
     */
    fun stopPlayback() {
        player?.pause(null)
        binding.layoutPlay.showPlay()
    }

    /**
     * Tracks are handed to the player only when it is built, so a track added to clips afterwards
     * is not played by it.
     */
    private fun startPlayback() {
        binding.layoutPlay.showPause()
        if (player == null) {
            player = PcmPlayer().apply {
                for (track in clips) addTrack(track)
                listener = PlayStateListener { state ->
                    if (state == PlayState.COMPLETED) {
                        // Restores the play icon when playback finishes, while keeping the player
                        // for the next tap.
                        runOnUiThread { binding.layoutPlay.showPlay() }
                    }
                }
                currentTrack = ProgressListener { cur, _ ->
                    binding.seekBarPlay.progress = (cur / 1000).toInt()
                    binding.tvPlayTime.text = TimeFormatter.formatMilliseconds(cur)
                }
            }
        }
        player?.restartContinued()
    }

    /**
     * Negative lengths are ignored, so the minus button cannot go below zero: from 50 ms it asks
     * for -50 and nothing changes. The label is shown in seconds with one decimal, so 1500 ms
     * reads 1.5s.
     */
    private fun setFadeIn(ms: Long) {
        if (ms < 0) return
        if (clips.size > 0) {
            clips[0].fadeInMs = ms
        }
        binding.tvFadeIn.text = "%.1fs".format(ms / 1000f)
    }

    private fun setFadeOut(ms: Long) {
        if (ms < 0) return
        if (clips.size > 0) {
            clips[0].fadeOutMs = ms
        }
        binding.tvFadeOut.text = "%.1fs".format(ms / 1000f)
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
                    binding.layoutPlay.showPause()
                } else {
                    startPlayback()
                }
            }

            R.id.iv_fade_in_sub -> {
                // The size guard keeps clips[0] from being read before decoding has produced a
                // track.
                if (clips.size > 0) setFadeIn(clips[0].fadeInMs - 100)
            }

            R.id.iv_fade_in_add -> {
                if (clips.size > 0) setFadeIn(clips[0].fadeInMs + 100)
            }

            R.id.iv_fade_out_sub -> {
                if (clips.size > 0) setFadeOut(clips[0].fadeOutMs - 100)
            }

            R.id.iv_fade_out_add -> {
                if (clips.size > 0) setFadeOut(clips[0].fadeOutMs + 100)
            }

            R.id.tv_fade_in -> {
                if (clips.size > 0) {
                    // The picker starts from the current fade-in length, and its result goes
                    // through setFadeIn, so a negative value is still rejected.
                    val d = DurationPickerDialog(clips[0].fadeInMs, 100)
                    d.onDurationChanged = { setFadeIn(it) }
                    d.showDialog(supportFragmentManager)
                }
            }

            R.id.tv_fade_out -> {
                if (clips.size > 0) {
                    val d = DurationPickerDialog(clips[0].fadeOutMs, 100)
                    d.onDurationChanged = { setFadeOut(it) }
                    d.showDialog(supportFragmentManager)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.control_fade_in_out))
        setMessage(getString(R.string.preparing))
        // Back press pauses playback first, then asks for confirmation instead of leaving at once.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                stopPlayback()
                MessageDialog(
                    getString(R.string.exit_edit)
                ).apply {
                    resultListener = EventRouter(9, this@FadeInOutActivity)
                    showDialog(this@FadeInOutActivity.supportFragmentManager)
                }
            }
        }.also { BackHandler.register(this, it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the player reset and the view release run on the UI thread; releasing each track
        // and deleting its PCM file run on a TaskThread.
        player?.reset()
        binding.layoutPlay.release()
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
        // The progress dialog stays up until onComplete hides it, whether decoding succeeded or
        // not.
        showProgressDialog(true, DispatchingCallback(14, this))
        val srcPath = UriUtils.getPath(this, uri)
        binding.tvName.text = File(srcPath).name
        // The decode target is a PCM file in cache storage; onDestroy deletes it through the
        // track's path.
        val outputPath = StorageUtils.getCacheFilePath(this, 0, "pcm")
        AudioConverter.decodeToPcm(this, uri, outputPath,
            onProgress = { ratio -> setProgress2(ratio) },
            onComplete = { ok ->
                showProgressDialog(false, null)
                if (ok) {
                    val track = AudioTrack2(outputPath)
                    clips.add(track)
                    // The bar maximum is in seconds, matching the seek listener's conversion, so a
                    // duration of 200500 ms gives a maximum of 200.
                    binding.seekBarPlay.max = (track.duration / 1000).toInt()
                    binding.tvPlayDuration.text = TimeFormatter.formatMilliseconds(track.duration)
                    // Playback starts on its own once the first track is ready.
                    startPlayback()
                }
            },
            onError = { msg ->
                ToastHelper.show(getString(R.string.load_audio_fail))
                Analytics.logEvent("get_pcm_fail", JSONObject().apply {
                    // Each put has its own try block, so one failing key does not keep the others
                    // out of the logged event.
                    try {
                        put("moduleName", "淡入淡出")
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
