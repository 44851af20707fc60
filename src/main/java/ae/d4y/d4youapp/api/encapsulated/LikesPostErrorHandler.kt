/*
 * Declares a lambda that takes an Exception and ignores it.
 */
package ae.d4y.d4youapp.api.encapsulated

internal val LikesPostErrorHandler = { _: Exception -> }
