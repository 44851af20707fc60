/*
 * Accepts an Int and drops it; no state is changed.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object CancelDeleteFirstIntConsumer : (Int) -> Unit by ({})
