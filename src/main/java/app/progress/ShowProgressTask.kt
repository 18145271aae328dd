package app.progress

import app.base.BindingActivity

/**
 * Shows (show = true) or dismisses the screen's percent progress dialog, on the main thread.
 */
class ShowProgressTask(private val show: Boolean, private val activity: BindingActivity<*>) : Runnable {
    override fun run() {
        val dialog = activity.progressDialog ?: return
        if (show) {
            dialog.show(activity.supportFragmentManager)
        } else if (dialog.isAdded) {
            dialog.dismissAllowingStateLoss()
        }
    }
}
