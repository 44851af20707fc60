/*
 * A second empty Int handler that drops the value passed in.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object DeleteCommentInEventIntCallbackTwo : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
