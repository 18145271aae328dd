package app.picker2

import android.app.Activity

/**
 * Leaving a module's result screen. There is no exit prompt of its own here: the screen's next step
 * (for the play screen, RatePromptTask, which may show the rate prompt) runs at once.
 */
object ExitPrompt {
    @JvmStatic
    fun onExit(moduleName: String, next: () -> Unit) {
        next()
    }

    /** The first commit's call form: VideoPlayerActivity's back, which imports this object as ModuleExitHelper. */
    @JvmStatic
    fun onExit(activity: Activity, moduleName: String, next: () -> Unit) = onExit(moduleName, next)
}
