/*
 * Chooses a download URL from the model's apkUrlList with NetworkUtils.findAvailableUrl. It then
 * builds an UpdateDialog with an UpdateListener for that URL and shows it on the host activity.
 */
package app.picker2

import androidx.fragment.app.FragmentActivity
import app.audio.util.NetworkUtils
import app.editor.UpdateDialog
import com.obvivio.bravevel.model.UpdateModel

/**
 * 弹出更新对话框。
 */
class ShowDialogTask(
    private val updateModel: UpdateModel,
    private val hostActivity: FragmentActivity,
) {

    suspend fun run(): UpdateDialog? {
        // A null apkUrlList returns null before any dialog is built.
        return (updateModel.apkUrlList ?: return null).let {
            NetworkUtils.findAvailableUrl(it)
        }.let {
            UpdateDialog(updateModel).apply {
                resultListener = UpdateListener(hostActivity, it)
            }
        }.also {
            it.show(hostActivity.supportFragmentManager)
        }
    }

}
