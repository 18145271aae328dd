/*
 * Extracts the file's waveform on the IO dispatcher, then sets the waveform view's scale, its seek
 * bar and the data.
 */
package app.audio.callback

import app.audio3.AudioEditActivity
import app.audio.util.WaveformExtractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun audioEditWaveformLoader(
    durationMs: Long,
    activity: AudioEditActivity,
    path: String
) {
    val data = withContext(Dispatchers.IO) { WaveformExtractor.extractWaveform(path) }
    // Seconds over 180, capped at 1: 90 s gives 0.5 and seek bar 50.
    val camouflageBlock = (durationMs / 1000f / 180f).let { if (it > 1f) 1f else it }
    activity.binding.apply {
        waveformView.blockPerSec = camouflageBlock
        seekBarBlockPerSec.progress = ((1f - camouflageBlock) * 100).toInt()
        waveformView.setData(data)
    }
}
