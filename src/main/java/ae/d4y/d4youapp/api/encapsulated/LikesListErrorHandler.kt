/*
 * Declares a lambda that takes an Exception and ignores it entirely.
 */
package ae.d4y.d4youapp.api.encapsulated

internal val LikesListErrorHandler = { _: Exception -> }
