/*
 * Applies a fresh query result to the picker grid and jumps back to the first item, doing nothing
 * once the hosting activity is destroyed.
 */
package app.picker.ui

import app.picker.callback.OnQueryMediaResultCallback
import com.garrenia.picker.model.LocalMedia
import ui.insets.ContextUtils

class MainScrollToTopResultCallback(private val fragment: MediaPickerFragment) : OnQueryMediaResultCallback() {
    override fun onComplete(list: ArrayList<LocalMedia>, enabled: Boolean) {
        if (ContextUtils.isDestroyed(fragment.requireActivity())) return
        fragment.mAdapter.enabled = enabled
        // An empty result clears the adapter's list explicitly before updateMedia runs.
        if (list.size == 0) fragment.mAdapter.dataList.clear()
        fragment.updateMedia(list)
        fragment.mRecyclerView.scrollToPosition(0)
    }
}
