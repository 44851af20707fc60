/*
 * Discards any exception handed to it; nothing is logged or rethrown.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object ChangeIdentifyErrorHandler : (Exception) -> Unit by ({})
