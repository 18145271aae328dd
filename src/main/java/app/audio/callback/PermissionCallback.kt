/*
 * Bridges a permission request to a Boolean callback: a grant invokes it with true, while a denial
 * shows a toast and never invokes the callback.
 */
package app.audio.callback

import app.audio.util.ToastHelper
import com.obvivio.bravevel.R
import app.audio3.AudioMoreActivity
import app.permission2.PermissionCallback as PermissionListener

internal class PermissionCallback(
    private val onGranted: (Boolean) -> Unit,
    private val activity: AudioMoreActivity
) : PermissionListener {
    override fun onGranted() {
        onGranted.invoke(true)
    }

    override fun onDenied() {
        ToastHelper.show(activity.getString(R.string.permission_denied_message))
    }
}
