/*
 * Declares an abstract base type that is just a CoroutineScope and adds no members.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

abstract class LifecycleScope : CoroutineScope
