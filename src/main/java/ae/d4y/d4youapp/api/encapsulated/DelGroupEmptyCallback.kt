/*
 * A singleton function that receives an Empty value and ignores it.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.Empty

internal object DelGroupEmptyCallback : (Empty) -> Unit {
    override fun invoke(it: Empty) {}
}
