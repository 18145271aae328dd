/*
 * Runs AudioConverter on the file at srcPath and writes dstPath. Progress goes to
 * HalfProgressLambda, and the outcome goes to AiVoiceDoneLambda or AiVoiceFailLambda. PcmToWavTask
 * builds it with its temp WAV as srcPath.
 */
package app.audio.callback

import app.audio.util.AudioConverter
import app.audio3.VoiceChangerActivity
import app.audio.util.MediaUtils2
import app.uri.UriUtils

/**
 * 导出音频文件
 */
class ExportToMp3Task(
    private val srcPath: String,
    private val dstPath: String,
    private val activity: VoiceChangerActivity
) : () -> Unit {

    override fun invoke() {
        AudioConverter.convertAudio(
            activity, UriUtils.path2Uri(activity, srcPath),
            dstPath, 44100, 1, 128,
            HalfProgressLambda(activity),
            AiVoiceDoneLambda(srcPath, dstPath, activity),
            AiVoiceFailLambda(activity, dstPath)
        )
    }

}
