/*
 * When ready, converts the input, resolved to a URI, to outputName. It uses the screen's chosen
 * sample rate, channel count and bitrate, with progress, result and failure handlers attached. A
 * false flag does nothing.
 */
package app.audio.callback

import app.audio.util.AudioConverter
import app.audio3.AudioFormatActivity
import app.audio.util.MediaUtils2

class ProcessStartAction(private val editor: AudioFormatActivity, private val inputPath: String, private val outputName: String) : (Boolean) -> Unit {
    override fun invoke(isReady: Boolean) {
        if (isReady) {
            AudioConverter.convertAudio(editor, MediaUtils2.getUriForPath(editor, inputPath), outputName, editor.sampleRate, editor.channelCount, editor.bitrate, ProgressHandler(editor), FormatConvertResultHandler(editor, inputPath, outputName), FormatFailureAction(editor, outputName))
        }
    }
}
