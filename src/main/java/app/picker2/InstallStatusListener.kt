/*
 * Waits for the update download to reach DOWNLOADED, then installs it and removes itself, so the
 * install runs once.
 */
package app.picker2

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

class InstallStatusListener(
    private val updateManager: AppUpdateManager
) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            updateManager.completeUpdate()
            // Earlier statuses keep the listener registered.
            updateManager.unregisterListener(this)
        }
    }
}
