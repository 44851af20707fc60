/*
 * A single shared instance that takes any Int and discards it without effect.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object CreatePostIntCallback : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
