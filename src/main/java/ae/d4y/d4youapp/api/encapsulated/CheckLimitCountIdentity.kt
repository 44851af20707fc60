/*
 * Returns the given SwipeCount itself, so callers receive the same instance.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.SwipeCount

internal object CheckLimitCountIdentity :
    (SwipeCount) -> SwipeCount by ({ it })
