/*
 * No-op (Int) -> Unit function that accepts an Int and discards it.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object GroupInviteUsersIntIgnorer : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
