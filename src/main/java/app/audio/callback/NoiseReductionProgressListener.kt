package app.audio.callback

import app.audio3.NoiseReductionActivity
import app.audio.listener.ProgressListener as ProgressCallback

/**
 * 进度回调
 */
class NoiseReductionProgressListener(private val editor: NoiseReductionActivity) :
    ProgressCallback {

    /**
     * Forwards progress unchanged to updateProcessedProgress, the processed player's bar.
     */
    override fun onProgress(current: Long, total: Long) {
        (editor::updateProcessedProgress)(current, total)
    }
}
