/*
 * Scales noise reduction progress to 80 percent via AppExecutor, so 100 shows 80 and 50 shows 40.
 */
package app.audio.callback

import app.audio3.NoiseReductionActivity
import app.util.AppExecutor

/**
 * 进度缩放回调
 * 用于在降噪处理时调整进度显示
 */
class ProgressScaleCallback(private val activity: NoiseReductionActivity) : (Int) -> Unit {
    override fun invoke(progress: Int) = AppExecutor.execute {
        activity.setLoadingProgress((progress * 0.8).toInt())
    }
}
