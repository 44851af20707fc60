/*
 * Accepts any exception and ignores it, returning Unit with no side effects.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object AddFriendErrorHandler : (Exception) -> Unit by ({})
