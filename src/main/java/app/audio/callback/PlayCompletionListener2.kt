/*
 * Starts the cut screen's export once playback reports COMPLETED, with AudioConverter turning the
 * file at srcPath into dstPath. Three nested callbacks take its results. ProgressMapper moves
 * converter progress into the upper range of the loading bar. ExportSuccessHandler deletes the
 * source, opens the player and finishes the activity, while ExportFailureHandler shows a toast and
 * logs save_fail.
 */
package app.audio.callback

import app.audio.util.AudioConverter
import android.os.Bundle
import app.audio.util.FileUtils
import app.audio3.AudioCutActivity
import app.audio.util.MediaUtils2
import app.audio.util.ToastHelper
import app.analytics.Analytics
import app.uri.UriUtils
import app.picker2.ShareNavigator
import app.player.PlayState as PlayerState
import app.audio.listener.PlayStateListener as PlayCompletionListener
import com.obvivio.bravevel.R
import org.json.JSONException
import org.json.JSONObject

/**
 * 播放完成监听
 */
class PlayCompletionListener2(
    private val editor: AudioCutActivity,
    private val srcPath: String,
    private val dstPath: String
) : PlayCompletionListener {

    class ProgressMapper(private val activity: AudioCutActivity) : Function1<Int, Unit> {

        override fun invoke(p1: Int) {
            val progress = p1
            // Maps 0 to 100 onto 20 to 100: 0 gives 20, 50 gives 60 and 100 gives 100.
            activity.setLoadingProgress((progress * 0.8).toInt() + 20)
        }
    }

    class ExportSuccessHandler(
        private val activity: AudioCutActivity,
        private val srcPath: String,
        private val dstPath: String
    ) : Function1<Boolean, Unit> {

        override fun invoke(p1: Boolean) {
            val success = p1
            // The dialog is hidden and srcPath deleted before the check, so both happen even when
            // success is false.
            activity.showIndeterminateDialog(false, null)
            FileUtils.deleteFile(srcPath)
            if (!success) return

            ToastHelper.show(activity.getString(R.string.saved))

            // The play route gets dstPath before the activity finishes.
            Bundle().apply {
                putString("path", dstPath)
                putString("moduleName", "音频裁剪")
            }.also {
                ShareNavigator.navigate(it, "/audio/play")
            }

            activity.finish()
        }
    }

    class ExportFailureHandler(
        private val activity: AudioCutActivity,
        private val dstPath: String
    ) : Function1<String, Unit> {

        override fun invoke(msg: String) {
            ToastHelper.show(activity.getString(R.string.media_save_failed))
            // Each field has its own try, so a failing put leaves the rest in the payload.
            val json = JSONObject()
            try {
                json.put("moduleName", "音频裁剪")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            try {
                json.put("dstFile", dstPath)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            try {
                json.put("msg", msg + "")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            Analytics.listeners?.forEach { it.onEvent("save_fail", json) }
        }

    }

    override fun onPlayStateChanged(playState: PlayerState) {
        // Only COMPLETED triggers the export; every other state is ignored.
        if (playState == PlayerState.COMPLETED) {
            // Uses the same 44100 and 128 as ExportToMp3Task, but passes 2 where it passes 1.
            AudioConverter.convertAudio(
                editor, UriUtils.path2Uri(editor, srcPath), dstPath, 44100, 2, 128,
                ProgressMapper(editor),
                ExportSuccessHandler(editor, srcPath, dstPath),
                ExportFailureHandler(editor, dstPath)
            )
        }
    }
}
