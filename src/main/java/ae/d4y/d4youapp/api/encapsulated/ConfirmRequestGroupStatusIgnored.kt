/*
 * Discards the Int status it is given; calling it changes nothing.
 */
package ae.d4y.d4youapp.api.encapsulated

internal data object ConfirmRequestGroupStatusIgnored : (Int) -> Unit {
    override fun invoke(result: Int) {}
}
