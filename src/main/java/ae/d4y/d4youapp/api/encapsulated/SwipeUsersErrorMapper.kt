/*
 * Maps the exception from a failed swipe call to a SwipeError.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.SwipeError

import java.io.IOException

internal object SwipeUsersErrorMapper : (Exception) -> SwipeError {

    /**
     * Any IOException, including its subclasses, becomes NoConnection, and every other exception
     * becomes UnexpectedError.
     */
    override fun invoke(exception: Exception): SwipeError = when (exception) {
        is IOException -> SwipeError.NoConnection
        else -> SwipeError.UnexpectedError
    }
}
