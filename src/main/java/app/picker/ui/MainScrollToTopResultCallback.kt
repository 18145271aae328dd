package app.picker.ui

import callback.PreferenceStore
import com.garrenia.picker.model.LocalMedia
import ui.insets.ContextUtils

class MainScrollToTopResultCallback(private val fragment: MediaPickerFragment) : PreferenceStore(0) {
    override fun onResult(list: ArrayList<LocalMedia>, enabled: Boolean) {
        // Returns early if the activity is destroyed, leaving the list untouched.
        if (ContextUtils.isActivityDestroyed(fragment.requireActivity())) return
        fragment.adapter.enabled = enabled
        // An empty result empties the adapter before updateMedia runs.
        if (list.size == 0) fragment.adapter.dataList.clear()
        fragment.updateMedia(list)
        fragment.recyclerView.e0(0)
    }
}
