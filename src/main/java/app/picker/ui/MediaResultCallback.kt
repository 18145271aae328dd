package app.picker.ui

import callback.PreferenceStore
import com.garrenia.picker.model.LocalMedia

/**
 * 媒体数据加载完成后的回调
 */
class MediaResultCallback(private val fragment: FileManagerFragment) : PreferenceStore(0) {
    /**
     * Shows the loaded list. The enabled flag is ignored here.
     */
    override fun onResult(list: ArrayList<LocalMedia>, enabled: Boolean) {
        fragment.showMedia(list)
    }
}
