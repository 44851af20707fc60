/*
 * Returns the lazily resolved owner's view model store; the owner must be non-null by then, or the
 * assertion throws.
 */
package ae.d4y.d4youapp.ui.chat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ChatFragmentViewModelStore(private val ownerDelegate: Lazy<ViewModelStoreOwner?>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value!!.viewModelStore
}
