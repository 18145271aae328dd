package app.immersive

import android.view.View
import androidx.lifecycle.MutableLiveData

/**
 * Reports the height of the system navigation bar background, on each layout that changes it,
 * to the LiveData that sizes the fake navigation bar view.
 */
class NavigationBarHeightListener(
    private val mode: Int,
    private val heightData: MutableLiveData<Int?>
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val height = bottom - top
        if (heightData.value != height) heightData.value = height
    }
}
