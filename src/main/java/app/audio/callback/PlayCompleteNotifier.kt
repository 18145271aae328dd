/*
 * On playback completion, stops the edit screen's audition on the UI thread; all other play states
 * are ignored.
 */
package app.audio.callback

import app.audio3.AudioEditActivity
import app.audio.listener.PlayStateListener
import app.player.PlayState

/**
 * 播放完成通知回调
 * 播放完成时在主线程执行后续处理
 */
class PlayCompleteNotifier(private val activity: AudioEditActivity) : PlayStateListener {

    override fun onPlayStateChanged(playState: PlayState) {
        if (playState == PlayState.COMPLETED) {
            activity.runOnUiThread { activity.stopAudition() }
        }
    }
}
