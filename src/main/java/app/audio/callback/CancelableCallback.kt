/*
 * Adapts a permission result to a Boolean callback: a grant defers to the activity's
 * record-permission request with the same callback, and a denial reports false.
 */
package app.audio.callback

import app.permission2.PermissionCallback
import app.audio3.AudioRecordActivity

class CancelableCallback(
    private val activity: AudioRecordActivity,
    private val callback: (Boolean) -> Unit
) : PermissionCallback {

    override fun onGranted() {
        activity.requestRecordPermission(callback)
    }

    override fun onDenied() {
        callback(false)
    }
}
