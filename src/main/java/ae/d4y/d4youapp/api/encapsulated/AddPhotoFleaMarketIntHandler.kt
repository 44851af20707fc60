/*
 * Discards the Int it receives; invoking it changes no state.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object AddPhotoFleaMarketIntHandler : (Int) -> Unit by { }
