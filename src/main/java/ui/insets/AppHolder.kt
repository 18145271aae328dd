/*
 * Process-wide mutable slot for the Application; AppContextHolder overwrites it whenever one is
 * built.
 */
package ui.insets

import android.app.Application

object AppHolder {

	var application: Application? = null
}
