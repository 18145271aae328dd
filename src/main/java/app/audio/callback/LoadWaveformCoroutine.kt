/*
 * Must be called from a coroutine. It extracts the waveform on the IO dispatcher, then back in the
 * caller's context sets the zoom and data on the cut screen's waveform view.
 */
package app.audio.callback

import app.audio3.SeniorCutActivity
import app.audio.util.WaveformExtractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载波形协程封装
 */
class LoadWaveformCoroutine(
    private val totalDuration: Long,
    private val activity: SeniorCutActivity,
    private val path: String
) {
    suspend fun load() {
        val waveform = withContext(Dispatchers.IO) {
            WaveformExtractor.extractWaveform(path)
        }
        
        // Divides total milliseconds by 1000 and then by 180, capped at 1. For example, a 90 000
        // ms file gives 0.5, and the seek bar shows 50.
        var blockPerSec = (totalDuration / 1000.0f / 180).toFloat()
        if (blockPerSec > 1.0f) {
            blockPerSec = 1.0f
        }
        activity.binding.waveformView.setBlockPerSec(blockPerSec)
        activity.binding.seekBarBlockPerSec.setProgress((
                (1 - blockPerSec) * 100).toInt())
        activity.binding.waveformView.setData(waveform)
    }
}
