/*
 * Keeps a weak reference to the given activity and, when built, writes that activity's application
 * (or null) into AppHolder.
 */
package app.context

import android.app.Activity
import java.lang.ref.WeakReference
import ui.insets.AppHolder

class AppContextHolder(activity: Activity?) {

	companion object

	val activityRef: WeakReference<Activity?> = WeakReference(activity)

	private val emptyRef: WeakReference<Any?> = WeakReference(null)

	init {
		AppHolder.application = activity?.application
	}
}
