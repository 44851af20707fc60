/*
 * Declares a lambda that takes an Exception and does nothing with it.
 */
package ae.d4y.d4youapp.api.encapsulated

internal val MapEventErrorHandler = { _: Exception -> }
