/*
 * Pauses or resumes Glide image loading based on scroll speed in the media grid. Before each Glide
 * call, it checks that the fragment's context is still alive.
 */
package app.picker.ui

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ui.insets.ContextUtils

class RecyclerScrollListener(private val fragment: MediaPickerFragment) : RecyclerView.OnScrollListener() {
    private val scrollThreshold = 150
    /**
     * For example, dy = -200 pauses and dy = 120 resumes; the absolute value makes scroll
     * direction irrelevant.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A vertical step under 150 px per callback resumes Glide's requests. Larger steps pause them.
        if (Math.abs(dy) < scrollThreshold) {
            if (ContextUtils.isAlive(fragment.requireContext())) Glide.with(fragment.requireContext()).resumeRequests()
        } else {
            if (ContextUtils.isAlive(fragment.requireContext())) Glide.with(fragment.requireContext()).pauseRequests()
        }
    }
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
}
