/*
 * Wraps a coroutine Job as a Guava ListenableFuture backed by a SettableFuture. At construction, a
 * completion handler on the job sets, cancels or fails that completer. Every future method
 * forwards to the completer.
 */
package app.work

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Job
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class JobListenableFuture<R : Any?>(val job: Job) : ListenableFuture<R> {
    internal val completer: SettableFuture<R> = SettableFuture.create()

    init {
        job.invokeOnCompletion(FutureCompletionCallback(this))
    }

    override fun addListener(listener: java.lang.Runnable, executor: Executor) {
        completer.addListener(listener, executor)
    }

    /**
     * This cancels only the completer and does not touch the job itself.
     */
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return completer.cancel(mayInterruptIfRunning)
    }

    override fun get(): R {
        return completer.get()
    }

    override fun get(timeout: Long, unit: TimeUnit): R {
        return completer.get(timeout, unit)
    }

    override fun isCancelled(): Boolean {
        return completer.isCancelled
    }

    override fun isDone(): Boolean {
        return completer.isDone
    }
}
