/*
 * Declares a lambda that accepts an Int and ignores it.
 */
package ae.d4y.d4youapp.api.encapsulated

internal val MapEventIntHandler = { _: Int -> }
