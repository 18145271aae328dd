/*
 * Reacts to an in-app update check result. When an update is available, it starts the update flow,
 * trying the flexible type before the immediate one. When a developer-triggered update is already
 * in progress and downloaded, it installs it. Any other availability value does nothing.
 */
package app.picker2

import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class AppUpdateResultHandler(
    private val updateManager: AppUpdateManager,
    private val activity: FragmentActivity
) : (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        when (info.updateAvailability()) {
            UpdateAvailability.UPDATE_AVAILABLE -> {
                val flexibleOptions = AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
                val immediateOptions = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                // Flexible is tested first, so it wins when both types are allowed; if neither is
                // allowed, no flow starts.
                when {
                    info.isUpdateTypeAllowed(flexibleOptions) ->
                        updateManager.startUpdateFlow(info, activity, flexibleOptions)
                    info.isUpdateTypeAllowed(immediateOptions) ->
                        updateManager.startUpdateFlow(info, activity, immediateOptions)
                }
            }
            UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                // An in-progress update that is still downloading is left alone.
                if (info.installStatus() == InstallStatus.DOWNLOADED) {
                    updateManager.completeUpdate()
                }
            }
        }
    }
}
