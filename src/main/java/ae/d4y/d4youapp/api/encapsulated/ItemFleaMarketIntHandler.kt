/*
 * Declares a lambda that takes an Int and does nothing with it.
 */
package ae.d4y.d4youapp.api.encapsulated

internal val ItemFleaMarketIntHandler = { _: Int -> }
