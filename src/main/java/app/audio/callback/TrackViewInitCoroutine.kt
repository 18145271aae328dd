package app.audio.callback

import app.audio3.AudioCutActivity
import app.audio.util.WaveformExtractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun trackViewInitCoroutine(
    durationMs: Long,
    activity: AudioCutActivity,
    path: String
) {
    // Extraction runs on IO. The view updates afterwards on the caller's context.
    val data = withContext(Dispatchers.IO) { WaveformExtractor.extractWaveform(path) }
    // Capped at 1: 90 s gives 0.5 and slider 50. At 180 s or longer it gives 1 and slider 0.
    val camouflageBlock = (durationMs / 1000f / 180f).let { if (it > 1f) 1f else it }
    activity.binding.apply {
        waveformView.blockPerSec = camouflageBlock
        seekBarBlockPerSec.progress = ((1f - camouflageBlock) * 100).toInt()
        waveformView.setData(data)
    }
}
