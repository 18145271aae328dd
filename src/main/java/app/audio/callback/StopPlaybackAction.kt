package app.audio.callback

import androidx.activity.j_2
import com.garrenia.audio.pcm.AudioTrack2

/**
 * 停止播放回调
 * 释放音频并删除对应文件
 */
class StopPlaybackAction(private val audioPlayer: AudioTrack2) : () -> Unit {
    /**
     * Release runs before j_2.w, so the player is finished with its path first.
     */
    override fun invoke() {
        audioPlayer.release()
        j_2.w(audioPlayer.path)
    }
}
