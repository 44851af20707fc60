/*
 * Receives an exception and discards it without any further handling.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object CancelDeleteErrorHandler : (Exception) -> Unit by ({})
