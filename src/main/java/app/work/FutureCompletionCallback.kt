package app.work

import java.util.concurrent.CancellationException

internal class FutureCompletionCallback<R>(private val owner: JobListenableFuture<R>) :
    (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause == null) {
            // A Job carries no result, so a normal completion fills the future with null.
            owner.completer.set(null)
        } else if (cause is CancellationException) {
            owner.completer.cancel(true)
        } else {
            // Reports the wrapped cause when there is one, else the job's own failure.
            owner.completer.setException(cause.cause ?: cause)
        }
    }
}
