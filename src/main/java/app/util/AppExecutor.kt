package app.util

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread, for results that reach the UI from player and worker threads. */
object AppExecutor {
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun execute(task: Runnable) {
        mainHandler.post(task)
    }

    @JvmStatic
    fun executeUi(task: Runnable) = execute(task)

    /** callback, run on the main thread with each value it is handed (for ffmpeg's callbacks, which come on its threads). */
    @JvmStatic
    fun <T> onMain(callback: (T) -> Unit): (T) -> Unit = { value -> execute { callback(value) } }
}
