/*
 * Declares a lambda that takes an Exception and ignores it, doing nothing.
 */
package ae.d4y.d4youapp.api.encapsulated

internal val KeyGenerateErrorHandler = { _: Exception -> }
