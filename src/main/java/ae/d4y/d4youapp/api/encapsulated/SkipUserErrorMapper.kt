/*
 * Maps any exception from skipping a user to SwipeError.UnexpectedError, whatever its type.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.SwipeError

internal object SkipUserErrorMapper : Function1<Exception, SwipeError> {

    override operator fun invoke(cause: Exception): SwipeError {
        return SwipeError.UnexpectedError
    }

}
