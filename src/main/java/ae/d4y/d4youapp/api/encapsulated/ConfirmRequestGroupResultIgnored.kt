/*
 * A no-op (Int) -> Unit that ignores the result code passed in.
 */
package ae.d4y.d4youapp.api.encapsulated

internal data object ConfirmRequestGroupResultIgnored : (Int) -> Unit {
    override fun invoke(result: Int) {}
}
