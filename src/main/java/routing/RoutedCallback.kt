package routing

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.picker.ui.FileManagerFragment

/**
 * The answers to the file manager's MediaStore delete prompts: kind 7 for a deleted file (the row
 * goes once the user agreed), kind 11 for the original of a renamed file (agreed: the copy is
 * registered; refused: the copy is deleted).
 */
class RoutedCallback(private val kind: Int, private val fragment: FileManagerFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val ok = result.resultCode == Activity.RESULT_OK
        when (kind) {
            7 -> if (ok) fragment.adapter.removeDeleted()
            else -> fragment.adapter.copyFile(ok)
        }
    }
}
