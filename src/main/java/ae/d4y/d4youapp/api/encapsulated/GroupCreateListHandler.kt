/*
 * A handler for a group creation list of Empty items that ignores the list.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.Empty

internal object GroupCreateListHandler : (List<Empty>) -> Unit {

    override fun invoke(it: List<Empty>) = Unit
}
