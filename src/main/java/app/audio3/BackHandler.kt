package app.audio3

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

/** Hooks a screen's back handling into its OnBackPressedDispatcher, bound to its lifecycle. */
object BackHandler {
    @JvmStatic
    fun register(activity: ComponentActivity, callback: OnBackPressedCallback) {
        activity.onBackPressedDispatcher.addCallback(activity, callback)
    }

    @JvmStatic
    fun addCallback(activity: ComponentActivity, callback: OnBackPressedCallback) = register(activity, callback)
}
