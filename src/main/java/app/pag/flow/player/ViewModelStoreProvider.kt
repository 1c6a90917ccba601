/*
 * Resolves the ViewModelStore lazily: each call asks ownerProvider for the owner again and returns
 * that owner's viewModelStore.
 */
package app.pag.flow.player

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProvider: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke() = ownerProvider().viewModelStore
}
