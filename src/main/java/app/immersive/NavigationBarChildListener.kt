/*
 * Watches a parent for newly added system bar background views and shrinks each one to zero width
 * through scaleX. When the navigation bar background arrives, it also raises the container in its
 * parent's drawing order. It then attaches a NavigationBarHeightListener built with heightData to
 * that background.
 */
package app.immersive

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData

class NavigationBarChildListener(
    private val container: View,
    private val heightData: MutableLiveData<Int?>
) : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View?, child: View?) {
        if (child != null && child.id == android.R.id.navigationBarBackground) {
            child.scaleX = 0.0f
            // bringToFront moves the container to the end of its parent's child order, so it draws
            // above the other children.
            this.container.bringToFront()
            child.addOnLayoutChangeListener(
                NavigationBarHeightListener(
                    0,
                    this.heightData
                )
            )
        } else if (child != null && child.id == android.R.id.statusBarBackground) {
            child.scaleX = 0.0f
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {}

}
