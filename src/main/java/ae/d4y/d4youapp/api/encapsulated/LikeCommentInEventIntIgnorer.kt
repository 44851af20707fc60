/*
 * No-op (Int) -> Unit function that accepts an Int and does nothing.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object LikeCommentInEventIntIgnorer : (Int) -> Unit {
    override fun invoke(p1: Int) { /* no-op */ }
}
