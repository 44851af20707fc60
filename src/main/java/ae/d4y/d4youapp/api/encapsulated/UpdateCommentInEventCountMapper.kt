/*
 * Identity mapping from Int to Int that returns the given total unchanged.
 */
package ae.d4y.d4youapp.api.encapsulated

object UpdateCommentInEventCountMapper : (Int) -> Int {
    override fun invoke(total: Int): Int = total
}
