/*
 * Builds a streaming AudioTrack on the music stream for 16-bit PCM, sized to the platform's
 * minimum buffer for that rate and channel layout.
 */
package app.util

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack

/** The speaker for PCM playback: a streaming 16-bit AudioTrack for music. */
object AudioTrackFactory {
    @JvmStatic
    fun create(sampleRate: Int, channels: Int): AudioTrack {
        // Any channel count other than 1 is played as stereo.
        val channelConfig = if (channels == 1) AudioFormat.CHANNEL_OUT_MONO else AudioFormat.CHANNEL_OUT_STEREO
        val bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT)
        // The stream-type constructor is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        return AudioTrack(
            AudioManager.STREAM_MUSIC, sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT,
            bufferSize, AudioTrack.MODE_STREAM
        )
    }
}
