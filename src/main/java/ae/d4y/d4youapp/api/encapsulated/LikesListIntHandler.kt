/*
 * Declares a lambda that accepts an Int and does nothing with it.
 */
package ae.d4y.d4youapp.api.encapsulated

internal val LikesListIntHandler = { _: Int -> }
