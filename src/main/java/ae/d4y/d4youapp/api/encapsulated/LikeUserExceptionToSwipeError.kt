/*
 * Maps any exception to SwipeError.UnexpectedError, whatever the exception's type or message.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.SwipeError

internal object LikeUserExceptionToSwipeError : (Exception) -> SwipeError {
    override fun invoke(it: java.lang.Exception): SwipeError = SwipeError.UnexpectedError
}
