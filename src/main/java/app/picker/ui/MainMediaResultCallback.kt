/*
 * Passes each finished media query's list to the picker fragment's updateMedia and ignores the
 * enabled flag.
 */
package app.picker.ui

import app.picker.callback.OnQueryMediaResultCallback
import com.garrenia.picker.model.LocalMedia

class MainMediaResultCallback(private val fragment: MediaPickerFragment) : OnQueryMediaResultCallback() {
    override fun onComplete(list: ArrayList<LocalMedia>, enabled: Boolean) {
        fragment.updateMedia(list)
    }
}
