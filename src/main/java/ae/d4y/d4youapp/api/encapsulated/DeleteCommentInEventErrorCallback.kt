/*
 * A no-op singleton that accepts an Exception and leaves it unused.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object DeleteCommentInEventErrorCallback : (Exception) -> Unit {
    override fun invoke(it: Exception) {}
}
