package app.picker2

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.editor.AudioTask

/**
 * The update dialog's confirm: opens the installer link that answered (none: nothing to open).
 */
class UpdateListener(private val activity: FragmentActivity, private val url: String?) : AudioTask.ResultListener {
    override fun onInputConfirmed(path: String?) {
        val link = url ?: return
        runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
    }
}
