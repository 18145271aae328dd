package app.loading

import app.base.BindingActivity

/**
 * Shows (show = true) or dismisses the screen's indeterminate progress dialog, on the main thread.
 */
class ShowIndeterminateTask(private val show: Boolean, private val activity: BindingActivity<*>) : Runnable {
    override fun run() {
        val dialog = activity.indeterminateDialog ?: return
        if (show) {
            dialog.show(activity.supportFragmentManager)
        } else if (dialog.isAdded) {
            dialog.dismissAllowingStateLoss()
        }
    }
}
