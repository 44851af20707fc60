/*
 * Swallows the exception passed in, because the lambda body is empty.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object BuyBoostErrorHandler : (Exception) -> Unit by ({})
