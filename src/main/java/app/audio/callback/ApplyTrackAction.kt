/*
 * Completion callback for a processing step: on success it saves the processed audio through the
 * activity, and on failure it does nothing.
 */
package app.audio.callback

import app.audio3.NoiseReductionActivity

/**
 * 应用音轨回调
 * 成功时保存处理后的音频文件
 */
class ApplyTrackAction(
    private val activity: NoiseReductionActivity,
    private val processedPath: String
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            activity.saveProcessedAudio(
                activity.outputPath,
                processedPath,
                false
            )
        }
    }
}
