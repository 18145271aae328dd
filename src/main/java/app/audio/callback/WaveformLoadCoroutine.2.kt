package app.audio.callback

import app.audio.util.WaveformExtractor
import app.audio3.AudioDividerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WaveformLoadCoroutine(actualDurationMs: Long, activity: AudioDividerActivity, audioPath: String) {
    val data = withContext(Dispatchers.IO) {
        //分析波形数据，存储到WaveformData对象中
        WaveformExtractor.extractWaveform(audioPath)
    }
    // One block per 180 seconds, capped at 1; 90 s gives 0.5 and seek progress 50.
    var blockPerSec = actualDurationMs / 1000f / 180
    if (blockPerSec > 1f) blockPerSec = 1f
    activity.binding.waveformView.setBlockPerSec(blockPerSec)
    activity.binding.seekBarBlockPerSec.setProgress(((1 - blockPerSec) * 100).toInt())
    // Extraction runs on IO; view updates and player setup run on the caller's context.
    activity.binding.waveformView.setData(data)
    //初始化播放器
    AudioDividerActivity.initPlayer(activity)
}
