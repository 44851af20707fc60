/*
 * Takes an Empty value and ignores it, producing Unit.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.Empty

internal data object CreateGroupPostEmptyIgnored :
    (Empty) -> Unit {
    override fun invoke(r: Empty) {}
}
