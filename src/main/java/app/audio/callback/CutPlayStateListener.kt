/*
 * Play-state listener that starts saving the cut once playback reports completion. It converts the
 * source file to the output path and wires the progress, completion and failure callbacks from
 * this package.
 */
package app.audio.callback

import app.audio3.AudioEditActivity
import app.audio.util.AudioConverter
import app.audio.listener.PlayStateListener
import app.player.PlayState
import app.uri.UriUtils

/**
 * 裁剪播放状态监听器
 * 当播放状态为完成时，开始转换并保存音频
 */
class CutPlayStateListener(
    private val activity: AudioEditActivity,
    private val srcPath: String,
    private val dstPath: String
) : PlayStateListener {

    override fun onPlayStateChanged(playState: PlayState) {
        // Every state other than COMPLETED is ignored, so conversion starts once per completion
        // report.
        if (playState == PlayState.COMPLETED) {
            // 获取源文件Uri
            val srcUri = UriUtils.path2Uri(activity, srcPath)
            
            // 开始转换
            AudioConverter.convertAudio(
                activity, srcUri, dstPath, 44100, 2, 128,
                CutProgressCallback(activity),
                CutCompleteCallback(activity, srcPath, dstPath),
                CutFailCallback(activity, dstPath)
            )
        }
    }
}
