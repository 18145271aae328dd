/*
 * Splicer play-state listener. Once playback reports COMPLETED, it converts path1 into path2 and
 * wires this package's splice progress, completion and failure callbacks.
 */
package app.audio.callback

import app.audio3.AudioSplicerActivity
import app.audio.util.AudioConverter
import app.audio.listener.PlayStateListener
import app.player.PlayState
import app.uri.UriUtils

/**
 * 音频拼接播放状态监听器
 * 当播放状态为完成时，开始转换并保存音频
 */
class MixPlayStateListener(
    private val activity: AudioSplicerActivity,
    private val path1: String,
    private val path2: String
) : PlayStateListener {

    override fun onPlayStateChanged(playState: PlayState) {
        // Other states are ignored, so conversion starts once per completion report.
        if (playState == PlayState.COMPLETED) {
            // 获取第一个音频的Uri
            val uri = UriUtils.path2Uri(activity, path1)

            // 开始转换
            AudioConverter.convertAudio(
                activity, uri, path2, 44100, 2, 128,
                MixProgressCallback(activity),
                MixCompleteCallback(activity, path1, path2),
                MixFailCallback(activity, path2)
            )
        }
    }
}
