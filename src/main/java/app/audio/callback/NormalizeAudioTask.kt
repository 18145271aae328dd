package app.audio.callback

import app.audio.player.PcmPlayer
import app.audio.util.TimeFormatter
import app.audio3.VolumeNormalizationActivity
import com.garrenia.audio.pcm.AudioTrack2
import java.io.RandomAccessFile
import kotlin.math.abs

/**
 * Volume normalisation of the decoded PCM (16-bit): finds its loudest sample and scales the file in place so that it
 * reaches full scale, then loads it and starts the preview as LoadAndPlayCallback does. The volume bar then sets the
 * level below full scale. Runs on a worker thread; the views are set on the UI thread.
 */
class NormalizeAudioTask(val activity: VolumeNormalizationActivity, val pcmPath: String) : () -> Unit {
    override fun invoke() {
        RandomAccessFile(pcmPath, "rw").use { file ->
            val buffer = ByteArray(BUFFER_BYTES)
            var peak = 0
            var n = file.read(buffer)
            while (n > 0) {
                for (i in 0 until n / 2) peak = maxOf(peak, abs(sample(buffer, i)))
                n = file.read(buffer)
            }
            // Silence stays as it is.
            if (peak in 1 until Short.MAX_VALUE) {
                val gain = Short.MAX_VALUE.toDouble() / peak
                var position = 0L
                file.seek(0)
                n = file.read(buffer)
                while (n > 0) {
                    for (i in 0 until n / 2) {
                        val v = (sample(buffer, i) * gain).toInt().coerceIn(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt())
                        buffer[2 * i] = v.toByte()
                        buffer[2 * i + 1] = (v shr 8).toByte()
                    }
                    file.seek(position)
                    file.write(buffer, 0, n / 2 * 2)
                    position += n / 2 * 2
                    file.seek(position)
                    n = file.read(buffer)
                }
            }
        }
        activity.runOnUiThread {
            // The screen may have closed meanwhile.
            if (activity.destroyed) return@runOnUiThread
            val track = AudioTrack2(pcmPath)
            activity.tasks.add(track)
            track.setVolume(activity.binding.seekBarVolume.progress)
            activity.binding.seekBarPlay.max = (track.durationMs / 1000).toInt()
            activity.binding.tvPlayDuration.text = TimeFormatter.format(track.durationMs)
            if (activity.player == null) {
                activity.player = PcmPlayer()
                for (item in activity.tasks) {
                    activity.player?.addTrack(item)
                }
                val callback = PlaybackProgressCallback(activity)
                activity.player?.listener = callback
                activity.player?.currentTrack = PlaybackTimeListener(activity)
            }
            activity.binding.layoutPlay.startRotation()
            activity.player?.play()
        }
    }

    private fun sample(buffer: ByteArray, i: Int) = (buffer[2 * i].toInt() and 0xff) or (buffer[2 * i + 1].toInt() shl 8)

    private companion object {
        const val BUFFER_BYTES = 8192
    }
}
