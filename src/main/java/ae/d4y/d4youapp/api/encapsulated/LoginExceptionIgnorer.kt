/*
 * Takes an exception and returns Unit, without inspecting or acting on it.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object LoginExceptionIgnorer : (Exception) -> Unit {
    override fun invoke(it: java.lang.Exception) = Unit
}
