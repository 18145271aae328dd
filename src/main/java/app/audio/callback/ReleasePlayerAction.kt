package app.audio.callback

import com.garrenia.audio.pcm.AudioTrack2

/** Releases a track taken out of a list (run on a TaskThread). */
class ReleasePlayerAction(private val track: AudioTrack2) : () -> Unit {
    override fun invoke() = track.release()
}
