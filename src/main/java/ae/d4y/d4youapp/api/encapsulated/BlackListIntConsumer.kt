/*
 * Consumes an Int and discards it without any side effects.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object BlackListIntConsumer : (Int) -> Unit by ({})
