/*
 * Drops any exception passed in; nothing is logged or rethrown.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object AutoSubscribeErrorHandler : (Exception) -> Unit by ({})
