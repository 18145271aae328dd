/*
 * Plays the PCM file through AudioPlayer with the SoundEffect chosen by selectedIndex, and stores
 * the player in activity.processor first. It attaches an AudioFileWriter for a cache WAV file as
 * the worker's listener, with ExportToMp3Task as the writer's follow-up for dstPath.
 */
package app.audio.callback

import java.io.File
import app.audio.util.StorageUtils
import app.audio3.VoiceChangerActivity
import app.audio2.AudioPlayer
import app.audio2.SoundEffect
import app.audio2.AudioFileWriter

/**
 * pcm 加音效后导出
 */
class PcmToWavTask(
    private val pcmPath: String,
    private val dstPath: String,
    private val activity: VoiceChangerActivity
) : () -> Unit {

    override fun invoke() {
        val totalSize = File(pcmPath).length()
        val tempWaveFile = StorageUtils.getCacheFilePath(activity, 0, "wav")
        var processedBytes = 0L

        // processedBytes stays 0, so 40 on a 1000-byte file gives 400 bytes and progress 40 again.
        val progressHandler = { progress: Int ->
            val current = processedBytes + (totalSize * progress.toDouble() / 100.0).toLong()
            val newProgress = (current * 100L / totalSize).toInt()
            activity.setLoadingProgress(newProgress)
        }
        AudioPlayer().run {
            activity.processor = this
            play(
                pcmPath,
                SoundEffect.values()[activity.selectedIndex]
            )
            val writer = AudioFileWriter(
                tempWaveFile,
                progressHandler,
                ExportToMp3Task(tempWaveFile, dstPath, activity)
            )
            worker?.setListener(writer)
            worker?.run()
        }
    }

}
