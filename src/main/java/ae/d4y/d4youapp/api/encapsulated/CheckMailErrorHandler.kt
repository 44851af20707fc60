/*
 * Accepts an exception and ignores it, returning Unit.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object CheckMailErrorHandler : (Exception) -> Unit by ({})
