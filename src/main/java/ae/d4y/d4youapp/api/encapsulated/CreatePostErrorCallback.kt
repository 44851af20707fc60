/*
 * A shared function object that takes an Exception and does nothing with it.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object CreatePostErrorCallback : (Exception) -> Unit {
    override fun invoke(it: Exception) {}
}
