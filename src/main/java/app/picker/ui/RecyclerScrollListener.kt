package app.picker.ui

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ui.insets.ContextUtils

class RecyclerScrollListener(private val fragment: MediaPickerFragment) : RecyclerView.OnScrollListener() {
    private val scrollThreshold = 150
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A vertical step under 150 px per callback calls n() on Glide. Larger steps call m().
        if (Math.abs(dy) < scrollThreshold) {
            if (ContextUtils.isContextValid(fragment.requireContext())) Glide.with(fragment.requireContext()).n()
        } else {
            if (ContextUtils.isContextValid(fragment.requireContext())) Glide.with(fragment.requireContext()).m()
        }
    }
    /**
     * Scroll state changes are ignored.
     */
    override fun a(newState: Int, recyclerView: RecyclerView) {}
}
