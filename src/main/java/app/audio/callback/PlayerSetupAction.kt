/*
 * Once ready, wraps path in a new track whose source is the editor's audio path and stores it at
 * slot 1. It then posts a track reset, followed by an update for slot 1, to the UI thread.
 */
package app.audio.callback

import app.audio3.AudioVideoEditorActivity
import com.garrenia.audio.pcm.AudioTrack2

class PlayerSetupAction(private val path: String, private val editor: AudioVideoEditorActivity) : (Boolean) -> Unit {
    override fun invoke(isReady: Boolean) {
        if (isReady) {
            val audioTrack = AudioTrack2(path)
            audioTrack.srcPath = editor.audioPath
            editor.tracks[1] = audioTrack
            editor.runOnUiThread { editor.resetTracks() }
            editor.runOnUiThread(UpdateRunnable(editor, 1))
        }
    }
}
