package callback

import android.os.Bundle
import app.audio.util.ToastHelper
import app.audio3.AudioLabelActivity
import app.picker2.ShareNavigator
import com.obvivio.bravevel.R

/** The tag writer's done step: the tagged copy at name opens on the play screen. */
class TagNameCallback(private val activity: AudioLabelActivity, private val name: String) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        activity.showIndeterminateDialog(false, null)
        if (success) {
            ToastHelper.show(activity.getString(R.string.save_success))
            val bundle = Bundle()
            bundle.putString("path", name)
            bundle.putString("moduleName", "音乐标签")
            ShareNavigator.navigate(bundle, "/audio/play")
            activity.finish()
        }
    }
}
