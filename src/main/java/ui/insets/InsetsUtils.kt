/*
 * Extension functions that clear an activity's content padding toward the system bars and add
 * their own bar views. initStatusBar and initNavigationBar each attach an immersive layout
 * listener to the decor view's first child, zero the matching content padding, add a full-width
 * id-tagged bar view to the decor view once, and zero-scale the platform bar backgrounds as they
 * appear. The navigation height is shared through a MutableLiveData kept as a decor-view tag, and
 * the other helpers pad single views clear of the bars.
 */
package ui.insets

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.immersive.ImmersiveNavigationBarListener
import app.immersive.ImmersiveStatusBarListener
import com.garrenia.picker.R

const val HALF_TRANSPARENT_BLACK = 0x7f000000

fun Activity.initNavigationBar() {
	val decorView = window.decorView as ViewGroup
	val mContentView = decorView.getChildAt(0)
	mContentView.addOnLayoutChangeListener(ImmersiveNavigationBarListener(mContentView, this, 0))
	val originalContentView = findViewById<View>(android.R.id.content)
	// Zeroes the content view's left, right and bottom padding, keeping only its top padding.
	originalContentView.setPadding(0, originalContentView.paddingTop, 0, 0)
	@Suppress("UNCHECKED_CAST")
	val heightLiveData = window.decorView.getTag(R.id.navigation_height_live_data) as? MutableLiveData<Int>
		?: MutableLiveData<Int>().also { it.value = 0 }
	// Stored on the decor view so other code can find it by this id. Repeated calls reuse the
	// stored instance.
	window.decorView.setTag(R.id.navigation_height_live_data, heightLiveData)
	// The bar view is created only when no view with this id exists, so repeated calls add no
	// second view, observer or listener.
	if (window.decorView.findViewById<View>(R.id.navigation_bar_view) == null) {
		val navigationBarView = View(window.context)
		navigationBarView.id = R.id.navigation_bar_view
		navigationBarView.layoutParams = FrameLayout.LayoutParams(-1, heightLiveData.value ?: 0).also {
			it.gravity = Gravity.BOTTOM
		}
		(window.decorView as ViewGroup).addView(navigationBarView)
		// Height updates resize the bar only for FragmentActivity hosts, because observe needs a
		// LifecycleOwner; the observer ends with that lifecycle.
		if (this is FragmentActivity) {
			heightLiveData.observe(this) { height ->
				navigationBarView.layoutParams.height = height
				navigationBarView.requestLayout()
			}
		}
		(window.decorView as ViewGroup).setOnHierarchyChangeListener(NavigationBarListener(navigationBarView, heightLiveData))
	}
	// Looked up again so the colour is still applied on later calls that skip the creation block.
	val navigationBarView = window.decorView.findViewById<View>(R.id.navigation_bar_view)
	// Up to and including API 23 (M) the bar gets half-transparent black; later versions leave it
	// transparent.
	if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
		navigationBarView?.setBackgroundColor(HALF_TRANSPARENT_BLACK)
	} else {
		navigationBarView?.setBackgroundColor(Color.TRANSPARENT)
	}
}

fun Activity.postToLayout(view: View) {
	// Posting defers the runnable until the view's queue runs, after the current layout pass;
	// the view is then padded clear of the navigation bar.
	view.post {
		val insets = ViewCompat.getRootWindowInsets(view)
		// Missing insets or no navigation bar give 0, leaving padding unchanged; the inset is
		// added to the existing bottom, so each call stacks another inset.
		val bottom = insets?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
		view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom + bottom)
	}
}

fun Activity.addStatusBarPadding(view: View) {
	view.setPadding(view.paddingLeft, view.paddingTop + getStatusBarHeight(), view.paddingRight, view.paddingBottom)
}

@SuppressLint("InternalInsetResource", "DiscouragedApi")
fun Activity.getStatusBarHeight(): Int {
	// Looks up the platform status_bar_height dimen by name; an id of 0 means it was not found,
	// and the height is then 0.
	val id = resources.getIdentifier("status_bar_height", "dimen", "android")
	return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

fun Activity.initStatusBar() {
	val decorView = window.decorView as ViewGroup
	val mContentView = decorView.getChildAt(0)
	mContentView.addOnLayoutChangeListener(ImmersiveStatusBarListener(mContentView, this, 0))
	val originalContentView = findViewById<View>(android.R.id.content)
	originalContentView.setPadding(0, 0, 0, originalContentView.paddingBottom)
	if (window.decorView.findViewById<View>(R.id.status_bar_view) == null) {
		val statusBarView = View(window.context)
		statusBarView.id = R.id.status_bar_view
		statusBarView.layoutParams = FrameLayout.LayoutParams(-1, getStatusBarHeight()).also {
			it.gravity = Gravity.TOP
		}
		(window.decorView as ViewGroup).addView(statusBarView)
		(window.decorView as ViewGroup).setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
			override fun onChildViewAdded(parent: View?, child: View?) {
				when (child?.id) {
					// hide StatusBarBackgroundView
					android.R.id.statusBarBackground -> {
						child.scaleX = 0f
					}
				}
			}

			override fun onChildViewRemoved(parent: View?, child: View?) {
			}
		})
	}
	val statusBarView = window.decorView.findViewById<View>(R.id.status_bar_view)
	if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
		statusBarView?.setBackgroundColor(HALF_TRANSPARENT_BLACK)
	} else {
		statusBarView?.setBackgroundColor(Color.TRANSPARENT)
	}
}
