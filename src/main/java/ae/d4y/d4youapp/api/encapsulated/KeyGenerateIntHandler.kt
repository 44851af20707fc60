/*
 * Declares a lambda that accepts an Int and discards it without effect.
 */
package ae.d4y.d4youapp.api.encapsulated

internal val KeyGenerateIntHandler = { _: Int -> }
