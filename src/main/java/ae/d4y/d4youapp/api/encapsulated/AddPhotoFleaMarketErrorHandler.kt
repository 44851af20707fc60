/*
 * Swallows whatever exception it receives, because the lambda body is empty.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object AddPhotoFleaMarketErrorHandler : (Exception) -> Unit by {
}
