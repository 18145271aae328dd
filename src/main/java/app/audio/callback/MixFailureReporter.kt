/*
 * Handles a failed per-file decode on the mix screen. It warns the user and records a null entry
 * at the file's index in the shared result map. If that completes the set, it finishes the list.
 * It then sends a get_pcm_fail analytics event with the module, file path and message to each
 * registered listener.
 */
package app.audio.callback

import app.analytics.Analytics
import app.audio3.AudioMixActivity
import app.audio.util.ToastHelper
import com.obvivio.bravevel.R
import com.garrenia.audio.pcm.AudioTrack2
import app.picker.MediaHelper
import app.picker.ViewStateHelper
import com.garrenia.picker.model.LocalMedia
import org.json.JSONException
import java.util.LinkedHashMap

internal class MixFailureReporter(
    private val owner: AudioMixActivity,
    private val resultMap: LinkedHashMap<Int, AudioTrack2?>,
    private val index: Int,
    private val media: LocalMedia,
    private val mediaList: List<LocalMedia>
) : Function1<String, Unit> {
    override fun invoke(message: String) {
        ToastHelper.show(owner.getString(R.string.warn_pcm_failed))
        // A null entry counts toward completion but adds no track.
        resultMap[index] = null
        // A failed last file still completes the set, so the list shows and the dialog closes.
        if (resultMap.size == mediaList.size) {
            // Null entries are skipped, so failed files leave no gap in the list.
            for (i in 0 until resultMap.size) resultMap[i]?.let { owner.selectedItems.add(it) }
            owner.recyclerAdapter.setData(owner.selectedItems)
            owner.showProgressDialog(false, null)
        }
        // Each put has its own try, so a JSONException on one field still sends the event with the
        // others.
        val params = MediaHelper.createJsonObject(Analytics)
        try {
            params.put("moduleName", "音频混合")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val file = media.path
        try {
            params.put("file", file)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val msg = ViewStateHelper.concat(message, "")
        try {
            params.put("msg", msg)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val listeners = Analytics.listeners
        // With no listener list, the event is not sent.
        if (listeners != null) {
            for (listener in listeners) {
                listener.onEvent("get_pcm_fail", params)
            }
        }
    }
}
