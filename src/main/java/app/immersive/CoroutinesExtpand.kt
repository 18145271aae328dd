package app.immersive

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

val defaultScope: Lazy<CoroutineScope> = lazy(IoScopeFactory)
private val dispatcherScopeInit: Lazy<CoroutineScope> = lazy(DispatcherScopeFactory)
private val mainScopeInit: Lazy<CoroutineScope> = lazy(MainScopeFactory)
/**
 * Runs block on the IO scope. Its exceptions never propagate; they are printed while the job
 * is still active, so cancellations stay quiet.
 */
fun launch(block: suspend CoroutineScope.() -> Unit): Job {
    return defaultScope.value.launch {
        try {
            coroutineScope(block)
        } catch (th: Throwable) {
            val job = coroutineContext[Job]
            if (job == null || job.isActive) {
                th.printStackTrace()
            }
        }
    }
}
