package app.audio3

import android.app.Activity

/** Closes the activity: the last step of leaving the play screen (RatePromptTask). */
class ActivityFinisher(val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
