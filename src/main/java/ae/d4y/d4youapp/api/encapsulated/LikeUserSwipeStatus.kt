/*
 * Wraps an EncapsulatedApiImpl so that its toSwipeStatus can be passed as an (Int) -> SwipeError
 * function.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.SwipeError

internal class LikeUserSwipeStatus(
    private val impl: EncapsulatedApiImpl,
) : (Int) -> SwipeError {
    override fun invoke(it: Int): SwipeError {
        return impl.toSwipeStatus(it)
    }
}
