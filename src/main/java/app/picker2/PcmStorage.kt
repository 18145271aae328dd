/*
 * Turns the system picker's result into LocalMedia items and passes them to MediaPicker.onPicked
 * only when at least one was returned. A result that is not OK, or that has no data intent, does
 * nothing.
 */
package app.picker2

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentActivity
import com.garrenia.picker.model.LocalMedia
import ui.insets.PickerManager
import ui.insets.SdkVersionUtils

/**
 * The system picker's answer on a caller's launcher (see MediaPicker.registerForResult): the
 * picked files go to the callback of the last MediaPicker.start.
 */
class PcmStorage(private val activity: FragmentActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val intent = result.data
        if (result.resultCode != Activity.RESULT_OK || intent == null) return
        val uris = ArrayList<Uri>()
        val clipData = intent.clipData
        // A multi-pick puts every Uri in clipData, while a single pick only sets data, so clipData
        // is checked first.
        if (clipData != null) {
            for (i in 0 until clipData.itemCount) uris.add(clipData.getItemAt(i).uri)
        } else {
            intent.data?.let { uris.add(it) }
        }
        val chooseMode = PickerManager.getInstance().selectorConfig.chooseMode
        val list = ArrayList<LocalMedia>()
        for (uri in uris) {
            list.add(LocalMedia.generateLocalMedia(activity, uri.toString()).apply {
                this.uri = uri
                this.chooseMode = chooseMode
                // From Android Q on, the generated path is kept; on earlier versions the real file
                // path replaces it.
                path = if (SdkVersionUtils.isQ()) path else realPath
            })
        }
        if (list.isNotEmpty()) MediaPicker.onPicked?.invoke(list)
    }
}
