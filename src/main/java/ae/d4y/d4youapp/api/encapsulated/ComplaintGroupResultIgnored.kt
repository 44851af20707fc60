/*
 * Discards an Int result; invoking it has no effect and returns Unit.
 */
package ae.d4y.d4youapp.api.encapsulated

internal data object ComplaintGroupResultIgnored : (Int) -> Unit {
    override fun invoke(result: Int) {}
}
