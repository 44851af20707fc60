/*
 * Receives an exception and drops it without logging or rethrowing.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object ApproveSubErrorHandler : (Exception) -> Unit by ({})
