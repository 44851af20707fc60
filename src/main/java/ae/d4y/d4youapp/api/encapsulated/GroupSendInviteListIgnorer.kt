/*
 * Accepts a list of Empty items and discards it, returning Unit.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.Empty

internal object GroupSendInviteListIgnorer : (List<Empty>) -> Unit {
    override fun invoke(it: List<Empty>) {}
}
