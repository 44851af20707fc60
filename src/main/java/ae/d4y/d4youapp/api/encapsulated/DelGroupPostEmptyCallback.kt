/*
 * A stateless function object that takes an Empty and has no effect.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.Empty

internal object DelGroupPostEmptyCallback : (Empty) -> Unit {
    override fun invoke(it: Empty) {}
}
