/*
 * Maps super-like failures to SwipeError; every exception, whatever its type, becomes
 * UnexpectedError.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.SwipeError

internal object SuperLikeUserErrorMapper : Function1<Exception, SwipeError> {

    override operator fun invoke(cause: Exception): SwipeError {
        return SwipeError.UnexpectedError
    }

}

object SuperLikeUserStatusMapper : (Int) -> SwipeError {
    /**
     * Only errno 0 or 4 yields VipNeeded; for example, 1 gives UnexpectedError.
     */
    override fun invoke(errno: Int): SwipeError = when (errno) {
        0, 4 -> SwipeError.VipNeeded
        else -> SwipeError.UnexpectedError
    }
}
