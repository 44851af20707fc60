/*
 * Maps a skip-user status code to SwipeError by delegating entirely to impl.toSwipeStatus.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.SwipeError

internal class SkipUserStatusMapper(
    private val impl: EncapsulatedApiImpl,
) : Function1<Int, SwipeError> {

    override fun invoke(status: Int): SwipeError {
        return impl.toSwipeStatus(status)
    }

}
