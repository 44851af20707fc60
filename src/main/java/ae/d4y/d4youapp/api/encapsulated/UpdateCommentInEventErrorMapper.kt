/*
 * Maps any exception to 0 and discards the exception itself.
 */
package ae.d4y.d4youapp.api.encapsulated

object UpdateCommentInEventErrorMapper : (Exception) -> Int {

    override fun invoke(p1: Exception): Int = 0
}
