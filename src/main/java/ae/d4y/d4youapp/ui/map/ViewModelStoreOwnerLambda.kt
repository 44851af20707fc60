/*
 * Calls the producer on every call and casts its result. It throws ClassCastException when the
 * result is not a ViewModelStoreOwner.
 */
package ae.d4y.d4youapp.ui.map

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerLambda(
    private val ownerProducer: () -> Any
) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner =
        ownerProducer() as ViewModelStoreOwner
}
