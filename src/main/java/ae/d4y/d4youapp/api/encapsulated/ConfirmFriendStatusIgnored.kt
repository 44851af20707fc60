/*
 * Accepts an Int status and drops it; invoke returns Unit.
 */
package ae.d4y.d4youapp.api.encapsulated

internal data object ConfirmFriendStatusIgnored : (Int) -> Unit {
    override fun invoke(result: Int) {}
}
