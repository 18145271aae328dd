/*
 * Maps conversion progress 0–100 onto loading progress 20–100; for example, 50 becomes 60.
 */
package app.audio.callback

import app.audio3.FadeInOutActivity

/**
 * 渐变进度回调
 */
class FadeProgressCallback(private val activity: FadeInOutActivity) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        activity.setLoadingProgress((progress * 0.8).toInt() + 20)
    }
}
