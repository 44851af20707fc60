/*
 * Takes an Int argument and ignores it, returning Unit.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object CancelDeleteSecondIntConsumer : (Int) -> Unit by ({})
