package app.audio.callback

import app.audio.util.ToastHelper
import app.audio3.AudioMoreActivity
import app.permission2.PermissionCallback as PermissionListener

internal class PermissionCallback(
    private val onGranted: AudioMoreActivity.PermissionGrantedAction,
    private val activity: AudioMoreActivity
) : PermissionListener {
    override fun onPermissionGranted() {
        // A grant passes true to the stored action. A denial only shows a toast and never calls
        // the action.
        onGranted.invoke(true)
    }

    override fun onPermissionDenied() {
        ToastHelper.show(activity.getString(R.string.permission_denied_message))
    }
}
