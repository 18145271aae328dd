/*
 * Maps conversion progress 0–100 onto loading progress 20–100; for example, 50 becomes 60.
 */
package app.audio.callback

import app.audio3.AudioSplicerActivity

/**
 * 拼接进度回调
 */
class MixProgressCallback(private val activity: AudioSplicerActivity) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        activity.setLoadingProgress((progress * 0.8).toInt() + 20)
    }
}
