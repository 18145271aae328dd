package app.immersive

import androidx.lifecycle.Observer

/**
 * Passes each navigation bar height the LiveData reports on to the fake bar view's resize.
 */
class ViewHeightObserver(private val onHeight: (Int?) -> Unit) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        onHeight(value)
    }
}
