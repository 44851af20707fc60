/*
 * Maps every exception, whatever its type, to SwipeError.UnexpectedError.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.SwipeError

internal object CheckLimitErrorMapper :
    (Exception) -> SwipeError by ({ SwipeError.UnexpectedError })
