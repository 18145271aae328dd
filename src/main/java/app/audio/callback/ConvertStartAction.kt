/*
 * Starts the equalizer export once readiness is reported. A true flag converts the file at
 * inputPath, resolved to a URI, to outputName with progress, result and failure handlers attached;
 * false does nothing.
 */
package app.audio.callback

import app.audio.util.AudioConverter
import app.audio3.AudioEqualizerActivity
import app.uri.UriUtils

class ConvertStartAction(private val editor: AudioEqualizerActivity, private val inputPath: String, private val outputName: String) : (Boolean) -> Unit {
    override fun invoke(isReady: Boolean) {
        if (isReady) {
            AudioConverter.convertAudio(editor, UriUtils.path2Uri(editor, inputPath), outputName, listener = ProgressScaleHandler(editor), callback = BalancerResultHandler(editor, inputPath, outputName), errorListener = BalancerSaveFailReporter(editor, outputName))
        }
    }
}
