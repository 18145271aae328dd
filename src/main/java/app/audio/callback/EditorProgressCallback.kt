/*
 * Progress listener that forwards current and total unchanged, together with the editor instance,
 * to ReverseActivity's class-level updateProgress.
 */
package app.audio.callback

import app.audio.listener.ProgressListener as ProgressCallback
import app.audio3.ReverseActivity

/**
 * 进度回调
 */
class EditorProgressCallback(
    private val editor: ReverseActivity
) : ProgressCallback {

    override fun onProgress(current: Long, total: Long) {
        ReverseActivity.updateProgress(editor, current, total)
    }

}
