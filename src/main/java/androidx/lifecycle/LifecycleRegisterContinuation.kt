/*
 * Registers the scope as a lifecycle observer unless the lifecycle is already DESTROYED, in which
 * case it cancels the given scope's context.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal fun LifecycleCoroutineScopeImpl.register(scope: CoroutineScope) {
	if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
		lifecycle.addObserver(this)
	} else {
		scope.coroutineContext.cancel()
	}
}
