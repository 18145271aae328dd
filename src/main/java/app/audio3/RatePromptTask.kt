/*
 * Runs when the audio screen exits: the ActivityFinisher is called at once if "is_rated" is true
 * or RatePrompt.shown is set, and otherwise a BusyDialog is shown whose dismissal calls it.
 */
package app.audio3

import app.editor.BusyDialog
import app.picker2.RatePrompt
import app.input.DispatchingCallback
import app.audio.util.PrefsUtil

class RatePromptTask(val activity: AudioPlayActivity) : () -> Unit {
    override fun invoke() {
        val finisher = ActivityFinisher(activity)
        if (PrefsUtil.getPreferences().getBoolean("is_rated", false)) {
            finisher()
        } else if (RatePrompt.shown) {
            finisher()
        } else {
            BusyDialog().apply {
                dismissListener = {
                    finisher()
                }
                resultListener = DispatchingCallback(3, this@RatePromptTask.activity)
                show(this@RatePromptTask.activity.supportFragmentManager)
            }
            // Setting the flag after showing the dialog means later exits skip it.
            RatePrompt.shown = true
        }
    }
}
