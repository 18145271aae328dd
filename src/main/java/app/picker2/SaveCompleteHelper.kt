package app.picker2

import android.app.Activity

/**
 * A save that stays on its screen (instead of opening the play screen) is complete. Like ExitPrompt,
 * no prompt follows it here; the screen has already told the user.
 */
object SaveCompleteHelper {
    @JvmStatic
    fun onSaveComplete(activity: Activity, moduleName: String) {
    }
}
