/*
 * Hides the status bar background when it is added to the watched parent by scaling its width to
 * zero; removals are ignored.
 */
package app.immersive

import android.view.View
import android.view.ViewGroup

class StatusBarChildListener : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View?,  child: View?) {
        if (child != null && child.id == android.R.id.statusBarBackground) {
            child.scaleX = 0.0f
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {}

}
