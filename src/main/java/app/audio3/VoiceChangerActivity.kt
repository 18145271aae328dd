/*
 * Takes the first shared audio URI from the intent and decodes it to a mono PCM file in the cache
 * while a progress dialog is shown. On success, it fills a three-column grid with one label per
 * SoundEffect and plays the selected effect. Playback runs on a background thread through an
 * AudioPlayer kept in processor, and the play button toggles it. The pcmPath field is set only
 * after decoding succeeds, so playback requests before then do nothing. On failure it shows a
 * toast and sends a "get_pcm_fail" analytics event; on destroy it stops playback and deletes the
 * PCM file.
 */
package app.audio3

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.Analytics
import app.audio.callback.VoiceChangeCallbacks
import app.audio.callback.SelectListAdapter
import app.audio.util.StorageUtils
import app.audio.util.ToastHelper
import app.audio2.AudioPlayer
import app.audio2.SoundEffect
import app.audio2.UiThreadRunner
import app.base.BindingActivity
import app.editor.EventRouter
import app.immersive.getStringResource
import app.audio.util.AudioConverter
import app.uri.UriUtils
import app.picker.MediaHelper
import app.picker.MenuActionListener
import app.picker.ViewStateHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityAudioVoiceChangerBinding
import java.io.File
import kotlin.concurrent.thread
import org.json.JSONException

@Route(path = "/audio/voiceChanger")
class VoiceChangerActivity : BindingActivity<ActivityAudioVoiceChangerBinding>(), View.OnClickListener {
    /**
     * Null until decoding succeeds; startVoiceChange returns early while it is null, and onDestroy
     * deletes the file at this path.
     */
    var pcmPath: String? = null
    @JvmField var processor: AudioPlayer? = null
    lateinit var mAdapter: SelectListAdapter
    /**
     * Index into SoundEffect.values(); soundItems is filled in that same order, so grid position n
     * maps to effect n.
     */
    @JvmField var selectedIndex = 0

    val inputUri: Uri? by lazy {
        // Only the first EXTRA_STREAM entry is used; when the extra is absent this is null and
        // initData returns before any decoding.
        intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.get(0)
    }
    val soundItems: ArrayList<String> = arrayListOf()

    override fun initViews() {
        val event = MenuActionListener(11, this)
        setActionListener(event)

        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        mAdapter = SelectListAdapter(this, soundItems).also {
            it.itemClickListener = EventRouter(11, this)
            it.enabled = false
        }
        binding.recyclerView.adapter = mAdapter

        binding.layoutPlay.setOnClickListener(this)
    }

    override fun initData() {
        val uri = this.inputUri ?: return
        showProgressDialog(true, VoiceChangeCallbacks(this))

        val filePath = UriUtils.getFilePath(this, uri)
        binding.tvName.text = File(filePath).name

        val outputPath = StorageUtils.getCacheFilePath(this, 0, "pcm")
        // channelCount = 1 yields mono PCM, which is the file AudioPlayer later reads.
        AudioConverter.decodeToPcm(this, uri, outputPath, channelCount = 1, onProgress = {
            setProgress2(it)
        }, onComplete = {
            showProgressDialog(false, null)
            if (it) {
                pcmPath = outputPath
                // Labels are added in enum order so each adapter position lines up with the index
                // passed to startVoiceChange.
                SoundEffect.values().forEach { effect ->
                    soundItems.add(getStringResource(effect.labelResId))
                }
                mAdapter.notifyDataSetChanged()
                startVoiceChange(selectedIndex)
            }
        }, onError = {
            ToastHelper.show(getString(R.string.invalid_audio))
            val params = MediaHelper.createJsonObject(Analytics)
            try {
                // Each put has its own try block so a failure on one key still lets the others be
                // recorded.
                params.put("moduleName", "AI变声")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            try {
                params.put("file", filePath)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val msg = ViewStateHelper.concat(it, "")
            try {
                params.put("msg", msg)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            Analytics.listeners?.forEach { listener ->
                listener.onEvent("get_pcm_fail", params)
            }
        })
    }

    fun startVoiceChange(index: Int) {
        // The current player is stopped before the pcmPath check, so this call halts playback even
        // when no PCM is available.
        processor?.stop()
        val pcmPath = this.pcmPath ?: return
        thread {
            // The player is built and played off the UI thread, so the view animation is posted
            // back with runOnUiThread.
            runOnUiThread { binding.layoutPlay.startRotation() }
            val player = AudioPlayer()
            // The player is stored before play starts, so onClick and onDestroy can stop it while
            // it runs.
            processor = player
            player.play(pcmPath, SoundEffect.values()[index], UiThreadRunner(this))
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_play -> {
                // With no processor yet, neither branch plays, because the else branch's safe call
                // does nothing.
                val current = processor
                // Replays once the previous playback has stopped, otherwise stops it
                if (current != null && (current.player?.stopped ?: true)) {
                    startVoiceChange(selectedIndex)
                } else {
                    current?.stop()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.audio_voice_changer))
        setMessage(getString(R.string.save))
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.layoutPlay.release()
        // Playback is stopped before the PCM file it reads is deleted.
        processor?.stop()
        app.audio.util.FileUtils.deleteFile(pcmPath)
    }
}
