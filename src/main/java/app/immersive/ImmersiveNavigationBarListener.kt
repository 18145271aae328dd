/*
 * Layout-change listener that strips bottom spacing so a view can reach under the navigation bar.
 * On each layout pass it zeroes a positive bottom margin. If bottom padding remains, it clears
 * that padding along with the side padding and asks the activity's content view to lay out again.
 * The greater-than-zero guards let it settle: once nothing is left to clear, a pass changes
 * nothing and requests no further layout.
 */
package app.immersive

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class ImmersiveNavigationBarListener(
    private val view: View,
    private val activity: Activity,
    private val mode: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (this.mode) {
            0 -> {
                val vLayoutParams =
                    if (this.view.layoutParams is ViewGroup.MarginLayoutParams) this.view.layoutParams as ViewGroup.MarginLayoutParams else this.view.layoutParams as FrameLayout.LayoutParams
                // Params are written back only when the margin was positive, because assigning
                // layoutParams schedules another layout and would otherwise re-fire this listener
                // on every pass.
                if (vLayoutParams.bottomMargin > 0) {
                    vLayoutParams.bottomMargin = 0
                    v.layoutParams = vLayoutParams
                }
                if (this.view.paddingBottom > 0) {
                    // Only the top padding survives; left, right and bottom all become 0.
                    this.view.setPadding(
                        0,
                        this.view.paddingTop,
                        0,
                        0
                    )
                    // Re-laying out the content frame applies the reclaimed bottom space to the
                    // whole screen content, not just this view.
                    this.activity.findViewById<View>(android.R.id.content).requestLayout()
                }
                return
            }
            else -> {
                val vLayoutParams =
                    if (this.view.layoutParams is ViewGroup.MarginLayoutParams) this.view.layoutParams as ViewGroup.MarginLayoutParams else this.view.layoutParams as FrameLayout.LayoutParams
                if (vLayoutParams.bottomMargin > 0) {
                    vLayoutParams.bottomMargin = 0
                    v.layoutParams = vLayoutParams
                }
                // Same guard as above: clearing and re-requesting layout happens once, after which
                // paddingBottom is 0 and this block is skipped.
                if (this.view.paddingBottom > 0) {
                    this.view.setPadding(
                        0,
                        this.view.paddingTop,
                        0,
                        0
                    )
                    this.activity.findViewById<View>(android.R.id.content).requestLayout()
                }
                return
            }
        }
    }
}
