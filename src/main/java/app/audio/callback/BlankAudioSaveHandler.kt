package app.audio.callback

import android.os.Bundle
import androidx.activity.j_2
import app.audio.util.ToastHelper
import app.audio3.AudioEmptyActivity
import app.picker2.ShareNavigator

internal class BlankAudioSaveHandler(
    private val activity: AudioEmptyActivity,
    private val filePath: String,
    private val savePath: String
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        // The dialog is dismissed and j_2.w runs on the input path whether or not the save
        // succeeded.
        activity.showIndeterminateDialog(false, null)
        j_2.w(filePath)
        // Only success navigates to playback and finishes the activity.
        if (success) {
            ToastHelper.show(activity.getString(R.string.processing_complete))
            val bundle = Bundle()
            bundle.putString("path", savePath)
            bundle.putString("moduleName", "空白音频")
            ShareNavigator.navigate(bundle, "/audio/play")
            activity.finish()
        }
    }
}
