/*
 * Holds three CreationExtras keys, each a distinct anonymous object: a saved-state registry owner,
 * a ViewModelStoreOwner and a Bundle of default arguments.
 */
package androidx.lifecycle

import android.os.Bundle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.savedstate.SavedStateRegistryOwner

object ViewTreeOwnerKeys {

	val SAVED_STATE_REGISTRY_OWNER_KEY = object : CreationExtras.Key<SavedStateRegistryOwner> {}
	val VIEW_MODEL_STORE_OWNER_KEY = object : CreationExtras.Key<ViewModelStoreOwner> {}
	val DEFAULT_ARGS_KEY = object : CreationExtras.Key<Bundle> {}
}
