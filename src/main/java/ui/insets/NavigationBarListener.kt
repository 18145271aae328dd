/*
 * Decor-view hierarchy listener that zero-scales platform navigation and status bar backgrounds
 * when they are added; for the navigation background it also raises the host bar view and attaches
 * a layout listener holding the shared height LiveData.
 */
package ui.insets

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData

class NavigationBarListener(
	private val hostView: View,
	private val heightLiveData: MutableLiveData<Int>
) : ViewGroup.OnHierarchyChangeListener {

	override fun onChildViewAdded(parent: View?, child: View?) {
		when (child?.id) {
			// hide NavigationBarBackgroundView
			android.R.id.navigationBarBackground -> {
				child.scaleX = 0f
				hostView.bringToFront()
				child.addOnLayoutChangeListener(NavigationBarLayoutListener(heightLiveData))
			}

			// hide StatusBarBackgroundView
			android.R.id.statusBarBackground -> {
				child.scaleX = 0f
			}
		}
	}

	override fun onChildViewRemoved(parent: View?, child: View?) {
	}
}
