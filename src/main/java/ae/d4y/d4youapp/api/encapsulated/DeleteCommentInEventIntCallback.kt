/*
 * A shared function object that takes an Int and ignores it.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object DeleteCommentInEventIntCallback : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
