package app.audio.callback

import android.widget.SeekBar
import app.audio.util.WaveformExtractor
import app.waveform.WaveformView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads a PCM file's waveform into a view, as the block of a launch in the screen's lifecycleScope: extraction
 * runs on IO, the view updates and onLoaded run back on the caller's context.
 */
class WaveformLoadCoroutine(
    private val actualDurationMs: Long,
    private val view: WaveformView,
    private val seekBarBlockPerSec: SeekBar?,
    private val audioPath: String,
    private val onLoaded: () -> Unit = {},
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val data = withContext(Dispatchers.IO) {
            //分析波形数据，存储到WaveformData对象中
            WaveformExtractor.extractWaveform(audioPath)
        }
        // One block per 180 seconds, capped at 1; 90 s gives 0.5 and seek progress 50.
        var blockPerSec = actualDurationMs / 1000f / 180
        if (blockPerSec > 1f) blockPerSec = 1f
        view.blockPerSec = blockPerSec
        seekBarBlockPerSec?.progress = ((1 - blockPerSec) * 100).toInt()
        // The scale is set before the data, so the first draw uses it.
        view.data = data
        // e.g. the divider's player setup
        onLoaded()
    }
}
