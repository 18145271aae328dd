package app.picker.ui

import callback.PreferenceStore
import com.garrenia.picker.model.LocalMedia

class MainMediaResultCallback(private val fragment: MediaPickerFragment) : PreferenceStore(0) {
    /**
     * Passes the list to updateMedia. The enabled flag is ignored.
     */
    override fun onResult(list: ArrayList<LocalMedia>, enabled: Boolean) {
        fragment.updateMedia(list)
    }
}
