/*
 * Shows a finished query's list in the file manager fragment, then sets showingSearch to true; the
 * enabled flag is not applied.
 */
package app.picker.ui

import app.picker.callback.OnQueryMediaResultCallback
import com.garrenia.picker.model.LocalMedia

/**
 * 媒体数据加载完成后的回调
 */
class MediaResultCallback(private val fragment: FileManagerFragment) : OnQueryMediaResultCallback() {
    override fun onComplete(list: ArrayList<LocalMedia>, enabled: Boolean) {
        fragment.showMedia(list)
        fragment.showingSearch = true
    }
}
