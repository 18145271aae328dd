/*
 * Activity extensions that read system bar sizes from the platform's dimen resources. The
 * navigation bar height counts only while the decor view holds a visible child whose resource
 * entry name is navigationBarBackground. Either height is 0 when the platform resource cannot be
 * found.
 */
package app.immersive

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup

@SuppressLint("DiscouragedApi", "InternalInsetResource")
fun Activity.getNavigationBarHeight(): Int {
    var visible = false
    val decorView = this@getNavigationBarHeight.getWindow().getDecorView()
    val viewGroup = decorView as ViewGroup
    var i = 0
    // the navigation bar only counts while its background view is shown
    while (i < viewGroup.childCount) {
        val childAt = viewGroup.getChildAt(i)
        val id: Int = childAt.id
        // -1 is View.NO_ID, so children without an id are skipped.
        if (id != -1) {
            // getResourceEntryName throws for ids it cannot resolve, and such a child is treated
            // as a non-match.
            val str: String = try {
                this@getNavigationBarHeight.getResources().getResourceEntryName(id)
            } catch (th: Exception) {
                ""
            }
            // Visibility 0 is View.VISIBLE, so a hidden or gone background means no navigation
            // bar.
            if (str == "navigationBarBackground" && childAt.visibility == 0) {
                visible = true
                break
            }
        }
        i++
    }
    if (!visible) {
        return 0
    }
    val identifier = this@getNavigationBarHeight.getResources().getIdentifier("navigation_bar_height", "dimen", "android")
    // getIdentifier returns 0 when no such resource exists, so the size falls back to 0.
    return if (identifier > 0) this@getNavigationBarHeight.getResources().getDimensionPixelSize(identifier) else 0
}

@SuppressLint("DiscouragedApi", "InternalInsetResource")
fun Activity.getStatusBarHeight(): Int {
    val identifier = this@getStatusBarHeight.getResources()
        .getIdentifier("status_bar_height", "dimen", "android")
    return if (identifier > 0) this.getResources()
        .getDimensionPixelSize(identifier) else 0
}
