package app.picker.ui

import callback.PreferenceStore
import com.garrenia.picker.model.LocalMedia
import ui.insets.ContextUtils

/**
 * 刷新回调：更新列表后滚动到顶部
 */
class ScrollToTopResultCallback(private val fragment: FileManagerFragment) : PreferenceStore(0) {
    override fun onResult(list: ArrayList<LocalMedia>, enabled: Boolean) {
        // Once the activity is destroyed, the result is dropped.
        if (ContextUtils.isActivityDestroyed(fragment.requireActivity())) return
        fragment.adapter.enabled = enabled
        // An empty result clears the existing items before showMedia runs.
        if (list.size == 0) fragment.adapter.dataList.clear()
        fragment.showMedia(list)
        fragment.recyclerView.e0(0)
    }
}
