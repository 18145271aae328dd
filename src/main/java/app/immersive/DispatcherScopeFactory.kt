/*
 * Builds a coroutine scope on the Default dispatcher; its SupervisorJob keeps one failing child
 * from cancelling its siblings.
 */
package app.immersive

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal object DispatcherScopeFactory : Function0<CoroutineScope> {
    override fun invoke(): CoroutineScope {
        return CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }
}
