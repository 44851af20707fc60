/*
 * A handler for group friends integer values that discards the value and does nothing.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object GroupFriendsIntHandler : (Int) -> Unit {

    override fun invoke(it: Int) = Unit
}
