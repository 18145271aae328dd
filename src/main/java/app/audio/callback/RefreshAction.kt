/*
 * Invoking it pauses playback on the divider screen.
 */
package app.audio.callback

import app.audio3.AudioDividerActivity

class RefreshAction(private val editor: AudioDividerActivity) : () -> Unit {
    override fun invoke() {
        editor.pausePlayback()
    }
}
