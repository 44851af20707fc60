/*
 * Declares a lambda that accepts an Int and discards it.
 */
package ae.d4y.d4youapp.api.encapsulated

internal val LikesPostIntHandler = { _: Int -> }
