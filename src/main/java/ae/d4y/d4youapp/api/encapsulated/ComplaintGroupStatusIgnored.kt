/*
 * A no-op (Int) -> Unit: each status passed to it is dropped.
 */
package ae.d4y.d4youapp.api.encapsulated

internal data object ComplaintGroupStatusIgnored : (Int) -> Unit {
    override fun invoke(result: Int) {}
}
