/*
 * Handles a failed PCM fetch for one spliced file. It warns the user, stores null at that file's
 * index in the shared results map, and logs a get_pcm_fail analytics event. ConcatSegmentCallback
 * fills the same map on success, and whichever callback fills the map publishes the tracks.
 */
package app.audio.callback

import com.garrenia.picker.model.LocalMedia
import app.audio3.AudioSplicerActivity
import app.audio.util.ToastHelper
import app.analytics.Analytics
import com.garrenia.audio.pcm.AudioTrack2
import com.obvivio.bravevel.R
import org.json.JSONException
import org.json.JSONObject

/**
 * 获取pcm失败回调
 */
class ConcatFailureHandler(
    private val fragment: AudioSplicerActivity,
    private val results: LinkedHashMap<Int, AudioTrack2?>,
    private val index: Int,
    private val media: LocalMedia,
    private val mediaList: List<LocalMedia>
) : Function1<String, Unit> {

    override fun invoke(msg: String) {
        ToastHelper.show(fragment.getString(R.string.need_decoder_tips))
        results[index] = null
        // A failed last file still completes the set, so the list shows and the dialog closes.
        if (results.size == mediaList.size) {
            // Looks up keys 0 until size, so items follow list order and null slots are skipped.
            repeat(results.size) { results[it]?.let(fragment.items::add) }
            fragment.adapter.setData(fragment.items)
            fragment.showProgressDialog(false, null)
        }

        // Each put has its own try, so one JSONException does not drop the other fields.
        val json = JSONObject()
        try {
            json.put("moduleName", "音频拼接")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        try {
            json.put("file", media.path)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        try {
            json.put("msg", msg + "")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Analytics.listeners?.forEach { it.onEvent("get_pcm_fail", json) }
    }

}
