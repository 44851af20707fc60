/*
 * Calls the given owner producer again on each invoke, with no caching in between.
 */
package ae.d4y.d4youapp.ui.chat

import androidx.lifecycle.ViewModelStoreOwner

internal class ChatFragmentViewModelOwner(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
