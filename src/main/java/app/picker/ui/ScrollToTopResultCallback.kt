/*
 * Handles a refreshed result in the file manager. It skips all work once the activity is
 * destroyed, then applies the enabled flag to the adapter. An empty result clears the list before
 * it is shown, and the view then jumps to the first item.
 */
package app.picker.ui

import app.picker.callback.OnQueryMediaResultCallback
import com.garrenia.picker.model.LocalMedia
import ui.insets.ContextUtils

/**
 * 刷新回调：更新列表后滚动到顶部
 */
class ScrollToTopResultCallback(private val fragment: FileManagerFragment) : OnQueryMediaResultCallback() {
    override fun onComplete(list: ArrayList<LocalMedia>, enabled: Boolean) {
        if (ContextUtils.isDestroyed(fragment.requireActivity())) return
        fragment.adapter.enabled = enabled
        if (list.size == 0) fragment.adapter.dataList.clear()
        fragment.showMedia(list)
        fragment.recyclerView.scrollToPosition(0)
    }
}
