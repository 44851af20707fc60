package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.SwipeError

/**
 * Codes 0 and 4 map to VipNeeded; every other code is unexpected.
 */
object SuperLikeUserErrorMapper : (Int) -> SwipeError {
    override fun invoke(errno: Int): SwipeError = when (errno) {
        0, 4 -> SwipeError.VipNeeded
        else -> SwipeError.UnexpectedError
    }
}
