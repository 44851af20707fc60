/*
 * Wraps an owner-producing function as a Function0, calling it anew on each invoke.
 */
package ae.d4y.d4youapp.ui.profile

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
