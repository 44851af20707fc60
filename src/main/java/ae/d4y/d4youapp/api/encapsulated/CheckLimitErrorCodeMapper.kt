/*
 * Maps an Int code to a SwipeError: 0 yields ServerError, and any other code, such as 5, yields
 * UnexpectedError.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.SwipeError

internal object CheckLimitErrorCodeMapper : (Int) -> SwipeError by ({
    when (it) {
        0 -> SwipeError.ServerError
        else -> SwipeError.UnexpectedError
    }
})
