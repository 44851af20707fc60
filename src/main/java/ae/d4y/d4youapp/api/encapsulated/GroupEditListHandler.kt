/*
 * A handler for a group edit list of Empty items that discards it and returns Unit.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.Empty

internal object GroupEditListHandler : (List<Empty>) -> Unit {

    override fun invoke(it: List<Empty>) = Unit
}
