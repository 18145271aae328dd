/*
 * Lets the user pick output settings for converting one shared audio file, and lets them preview
 * that file. initData reads the first audio track with MediaExtractor, seeds channelCount, bitrate
 * and sampleRate from it, fills the labels, and then builds a MediaPlayerController. The player's
 * progress callback and the seek bar both go through updateAuditionProgress. Each setting row
 * opens a GridSelectDialog whose callback writes the chosen value back into the public fields and
 * the label, and the help links open ConfirmDialogs. The player exists only after initData found
 * an audio track, so every use of it is null-guarded, and onDestroy releases it.
 */
package app.audio3

import android.content.Intent
import android.media.MediaExtractor
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import app.audio.util.FileUtils
import app.audio.util.MediaUtils
import app.audio.util.TimeFormatter
import app.base.BindingActivity
import app.editor.ClickHandler
import app.editor.ConfirmDialog
import app.editor.GridSelectDialog
import app.player.MediaPlayerController
import app.player.PlaybackListener
import app.player.PlayState
import app.audio.listener.ProgressListener as ProgressCallback
import app.uri.UriUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityAudioFormatBinding
import com.obvivio.bravevel.model.AudioInfo
import com.obvivio.bravevel.model.TypeAudioMime
import com.obvivio.bravevel.model.TypeBitrate
import com.obvivio.bravevel.model.TypeSampleRate

@Route(path = "/audio/format")
class AudioFormatActivity : BindingActivity<ActivityAudioFormatBinding>(), View.OnClickListener {
    /**
     * Only the first Uri of the EXTRA_STREAM list is used; when the intent carries no such list it
     * is null, and initData returns before anything is set up.
     */
    val uri: Uri? by lazy { intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.get(0) }
    /**
     * The output format name starts as MP3 whatever the source is. It is matched against
     * TypeAudioMime names, so it must equal one of them for the dialog to preselect it.
     */
    var mimeType = "MP3"
    var channelCount = 2
    /**
     * Held in kilobits per second, unlike the bits per second the track reports.
     */
    var bitrate = 128
    /**
     * The sample rate is in hertz. These defaults remain only when initData finds no audio track,
     * because otherwise it overwrites channelCount, bitrate and sampleRate from the track.
     */
    var sampleRate = 44100
    var player: MediaPlayerController? = null

    fun getSourceUri() = uri

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.audio_tip_format_convert))
        setMessage(getString(R.string.audio_common_hint))
    }

    override fun initViews() {
        setActionListener(ClickHandler(16, this))
        binding.ivAuditionPlay.setOnClickListener(this)
        binding.rlMimeType.setOnClickListener(this)
        binding.rlChannel.setOnClickListener(this)
        binding.rlBitrate.setOnClickListener(this)
        binding.rlSampleRate.setOnClickListener(this)
        binding.tvBitrateHelp.setOnClickListener(this)
        binding.tvSampleRateHelp.setOnClickListener(this)

        binding.seekBarAuditionPlay.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags by the user update the time label here; playback progress arrives
                // through the player's progress listener. A progress of 50 on a 200000 ms clip
                // shows 100000 ms.
                if (fromUser && player != null) {
                    updateAuditionProgress(
                        (player!!.duration * (progress / 100f)).toLong(),
                        player!!.duration
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            // The seek waits until the finger lifts, so dragging does not seek on every step; it
            // uses the same percent-to-milliseconds conversion as above.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (player != null) {
                    player!!.seekTo((player!!.duration * (seekBar.progress / 100f)).toLong())
                }
            }
        })

    }

    override fun initData() {
        // Without a source nothing is read and no player is created, so the play button and seek
        // bar do nothing.
        if (uri == null) return
        val source = uri
        var audioInfo: AudioInfo? = null
        // The extractor is released in finally, whether reading succeeds, finds no audio track or
        // throws.
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(this, source, null)
            // Reads the first audio track only
            for (index in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(index)
                val mime = format.getString("mime")
                if (mime == null || !mime.startsWith("audio")) continue
                // Duration is in microseconds and is -1 when the track does not report it. It is
                // turned into milliseconds at the assignment below, where -1 becomes 0 by integer
                // division.
                val duration = if (format.containsKey("durationUs")) format.getLong("durationUs") else -1L
                val trackBitrate = MediaUtils.getIntValue(format, "bitrate")
                val trackSampleRate = MediaUtils.getIntValue(format, "sample-rate")
                val trackChannelCount = MediaUtils.getIntValue(format, "channel-count")
                // When the track has no pcm-encoding key, 2 is stored as the encoding.
                val pcmEncoding =
                    if (format.containsKey("pcm-encoding")) MediaUtils.getIntValue(format, "pcm-encoding") else 2
                val info = AudioInfo(UriUtils.getPath(this, source))
                info.mimeType = mime
                info.duration = duration / 1000L
                info.bitrate = trackBitrate
                info.sampleRate = trackSampleRate
                info.channelCount = trackChannelCount
                info.pcmEncodeBit = pcmEncoding
                audioInfo = info
                break
            }
        } catch (e: Exception) {
            // A failure is only logged. audioInfo stays null unless it was set before the failure,
            // and the null check below then ends initData.
            e.printStackTrace()
        } finally {
            extractor.release()
        }
        if (audioInfo == null) return
        binding.tvName.text = FileUtils.getFileName(UriUtils.getPath(this, uri))
        channelCount = audioInfo.channelCount
        // The track reports bits per second, so 192000 becomes 192; a value of zero or below falls
        // back to 128.
        bitrate = if (audioInfo.bitrate <= 0) 128 else audioInfo.bitrate / 1000
        sampleRate = audioInfo.sampleRate
        // Shows 0 out of the read duration in milliseconds before the player reports any progress.
        updateAuditionProgress(0, audioInfo.duration)
        // The format label shows the current mimeType selection, not the source track's MIME type.
        binding.tvMimeType.text = mimeType
        binding.tvChannel.text =
            getString(if (channelCount == 1) R.string.common_mono else R.string.common_stereo)
        binding.tvBitrate.text = "%d%s".format(bitrate, getString(R.string.common_kilobits_per_second))
        binding.tvSampleRate.text =
            "%d%s".format(sampleRate, getString(R.string.common_hertz))
        updateBitrateVisibility(mimeType)

        // Created only after the track was read; its completion state and progress callbacks keep
        // the button icon and seek bar in step with playback.
        player = MediaPlayerController(this).apply {
            listener = object : PlaybackListener {
                override fun onStateChanged(state: PlayState) {
                    if (state == PlayState.COMPLETED) {
                        binding.ivAuditionPlay.setImageResource(R.drawable.ic_audio_audition_stop)
                    }
                }

                override fun onError() {}
                override fun onVideoSizeChanged() {}
                override fun onDurationChanged(duration: Long) {}
            }

            progressListener = object : ProgressCallback {
                override fun onProgress(curTime: Long, totalTime: Long) {
                    updateAuditionProgress(
                        curTime,
                        totalTime
                    )
                }
            }

            // uri was checked for null at the start of initData, and the lazy value does not
            // change afterwards.
            setSource(uri!!)
            prepare()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // player is still null when initData returned early, so release is then skipped.
        player?.release()
    }

    private fun updateBitrateVisibility(formatName: String) {
        // The bitrate row and its divider are hidden for WAV in any letter case, because the name
        // is lowercased before the comparison; every other format shows them.
        if ("wav" == formatName.lowercase()) {
            binding.rlBitrate.visibility = View.GONE
            binding.lineBitrate.visibility = View.GONE
        } else {
            binding.rlBitrate.visibility = View.VISIBLE
            binding.lineBitrate.visibility = View.VISIBLE
        }
    }

    /**
     * Progress is a percentage of totalTime, truncated: 30000 of 120000 ms gives 25. A total of 0
     * gives 0 instead of dividing by zero.
     */
    private fun updateAuditionProgress(curTime: Long, totalTime: Long) {
        binding.seekBarAuditionPlay.progress =
            (100 * if (totalTime == 0L) 0f else curTime.toFloat() / totalTime).toInt()

        binding.tvAuditionPlayTime.text =
            "%s/%s".format(
                TimeFormatter.formatTime(curTime),
                TimeFormatter.formatTime(totalTime)
            )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_audition_play -> {
                // Toggles playback. The pause branch shows the stop icon and the play branch shows
                // the play icon, the same stop icon that the completion handler sets.
                if (player?.isPlaying == true) {
                    player?.pause()
                    binding.ivAuditionPlay.setImageResource(R.drawable.ic_audio_audition_stop)
                } else {
                    player?.play()
                    binding.ivAuditionPlay.setImageResource(R.drawable.ic_audio_audition_play)
                }
            }

            R.id.rl_mime_type -> {
                // The options are the TypeAudioMime names in declaration order, so a chosen index
                // maps straight back to the name stored in mimeType.
                val items = TypeAudioMime.values().mapTo(ArrayList()) { mime -> mime.name }
                GridSelectDialog(TypeAudioMime.values()
                    .indexOfLast { it.name == mimeType }, 3, items).also {
                    it.onSelected = { index ->
                        mimeType = items[index]
                        binding.tvMimeType.text = mimeType
                        updateBitrateVisibility(mimeType)
                    }
                }.showDialog(supportFragmentManager)
            }

            R.id.rl_channel -> {
                val items = arrayListOf(
                    getString(R.string.common_mono),
                    getString(R.string.common_stereo)
                )
                // A channelCount of 1 or 2 maps to item 0 or 1, and a chosen index maps back by
                // adding 1.
                GridSelectDialog(channelCount - 1, 2, items).also {
                    it.onSelected = { index ->
                        channelCount = index + 1
                        binding.tvChannel.text = items[index]
                    }
                }.showDialog(supportFragmentManager)
            }

            R.id.rl_bitrate -> {
                val items = TypeBitrate.values().mapTo(ArrayList()) { type ->
                    "%d%s".format(type.value, getString(R.string.common_kilobits_per_second))
                }
                GridSelectDialog(
                    TypeBitrate.values().indexOfLast { it.value == bitrate }, 3, items).also {
                    it.onSelected = { index ->
                        bitrate = TypeBitrate.values()[index].value
                        binding.tvBitrate.text = items[index]
                    }
                }.showDialog(supportFragmentManager)
            }

            R.id.rl_sample_rate -> {
                val items = TypeSampleRate.values().mapTo(ArrayList()) { type ->
                    "%d%s".format(type.value, getString(R.string.common_hertz))
                }
                GridSelectDialog(TypeSampleRate.values()
                    .indexOfLast { it.value == sampleRate }, 3, items).also {
                    it.onSelected = { index ->
                        sampleRate = TypeSampleRate.values()[index].value
                        binding.tvSampleRate.text = items[index]
                    }
                }.showDialog(supportFragmentManager)
            }

            // The help links only show explanatory dialogs and change no state.
            R.id.tv_bitrate_help -> ConfirmDialog(getString(R.string.common_kilobits_per_second_explain), getString(R.string.common_kilobits_per_second_explain_details)).showDialog(supportFragmentManager)

            R.id.tv_sample_rate_help -> ConfirmDialog(getString(R.string.common_hertz_explain), getString(R.string.common_hertz_explain_details)).showDialog(supportFragmentManager)
        }
    }
}
