/*
 * Accepts any exception and ignores it, producing only Unit.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object BlockUserErrorHandler : (Exception) -> Unit by ({})
