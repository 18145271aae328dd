package app.audio.callback

import app.audio.util.FileUtils
import com.garrenia.audio.pcm.AudioTrack2

/**
 * 停止播放回调
 * 释放音频并删除对应文件
 */
class StopPlaybackAction(private val audioPlayer: AudioTrack2) : () -> Unit {
    /**
     * Release runs before the file is deleted, so the player is finished with its path first.
     */
    override fun invoke() {
        audioPlayer.release()
        FileUtils.deleteFile(audioPlayer.path)
    }
}
