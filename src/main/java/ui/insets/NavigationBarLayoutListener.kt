package ui.insets

import android.view.View
import androidx.lifecycle.MutableLiveData

/**
 * Passes the height of the system navigation bar background on each layout to heightLiveData.
 */
class NavigationBarLayoutListener(private val heightLiveData: MutableLiveData<Int>) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val height = bottom - top
        if (heightLiveData.value != height) heightLiveData.value = height
    }
}
