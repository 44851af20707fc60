/*
 * Callback that accepts an Empty response, ignores it and does nothing.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.Empty

object UpdateCommentInEventResultHandler : (Empty) -> Unit {
    override fun invoke(p1: Empty): Unit = Unit
}
