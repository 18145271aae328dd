/*
 * Save handler for the senior cut screen. It pauses and resets playback, then, when an input Uri
 * exists, opens a naming dialog whose result goes to ErrorDialogClick with the given position and
 * 2, and it reports a save analytics event.
 */
package app.audio.callback

import app.analytics.Analytics
import app.audio3.SeniorCutActivity
import app.bravevel.listener.ErrorDialogClick
import app.editor.EditNameDialog
import app.picker.MediaHelper
import app.uri.UriUtils
import com.obvivio.bravevel.R
import org.json.JSONException

/**
 * 保存裁剪回调
 * 暂停播放后弹出命名对话框，并上报保存埋点
 */
class SaveCutCallback(private val activity: SeniorCutActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.pausePlayback()
        activity.resetPlayState()
        
        val inputUri = activity.getInputUri()
        // With no input Uri nothing more happens: no dialog and no event, though playback has
        // already been paused and reset.
        if (inputUri != null) {
            val inputPath = UriUtils.getPathFromUri(activity, inputUri)
            val dialog = EditNameDialog(
                inputPath, 
                activity.getString(R.string.aoe_name)
            )
            dialog.resultListener = ErrorDialogClick(position, activity, 2)
            dialog.showDialog(activity.supportFragmentManager)
            
            // 埋点分析
            val jsonObject = MediaHelper.createJsonObject(Analytics)
            try {
                // The module tag is appended to the module name, so each screen variant reports
                // separately.
                jsonObject.put("moduleName", "音频裁剪_" + activity.moduleTag)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            Analytics.listeners?.forEach { it.onEvent("save", jsonObject) }
        }
    }
}
