package app.audio.callback

import app.audio3.NoiseReductionActivity
import app.audio.listener.ProgressListener as ProgressCallback

/**
 * 进度回调
 */
class NoiseReductionProgressListener(private val editor: NoiseReductionActivity) :
    ProgressCallback {

    /**
     * Forwards progress unchanged to updateOriginProgress.
     */
    override fun onProgress(current: Long, total: Long) {
        (editor::updateOriginProgress)(current, total)
    }
}
