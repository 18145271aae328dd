/*
 * Runs doWork and puts its result, or any thrown Throwable, into the worker's future.
 */
package app.work

import androidx.work.CoroutineWorker

internal suspend fun CoroutineWorker.startWorkCoroutine() {
    try {
        val result = doWork()
        future.set(result)
    } catch (throwable: Throwable) {
        future.setException(throwable)
    }
}
