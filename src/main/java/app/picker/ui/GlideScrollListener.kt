/*
 * Pauses Glide requests while the list moves 150 pixels or more vertically in one callback, and
 * resumes them for smaller moves. For example, dy 200 pauses and dy -40 resumes. Either call
 * happens only while the fragment's context is alive.
 */
package app.picker.ui

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kotlin.math.abs
import ui.insets.ContextUtils

class GlideScrollListener(private val fragment: FileManagerFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
    }

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        // 使用滚动阈值优化性能
        if (abs(dy) < 150) {
            if (ContextUtils.isAlive(fragment.requireContext())) {
                Glide.with(fragment.requireContext()).resumeRequests()
            }
        } else {
            if (ContextUtils.isAlive(fragment.requireContext())) {
                Glide.with(fragment.requireContext()).pauseRequests()
            }
        }
    }
}
