/*
 * A function object that ignores the creation extras and returns a new DefaultViewModel on each
 * call.
 */
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

object ViewModelInitializer : (CreationExtras) -> DefaultViewModel {

	override fun invoke(extras: CreationExtras): DefaultViewModel {
		return DefaultViewModel()
	}
}
