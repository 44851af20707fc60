/*
 * Ignores the exception it receives and returns Unit every time.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object ChangePasswordErrorHandler : (Exception) -> Unit by ({})
