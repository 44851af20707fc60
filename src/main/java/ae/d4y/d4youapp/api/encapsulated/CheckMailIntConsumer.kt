/*
 * Consumes an Int and discards it without any effect.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object CheckMailIntConsumer : (Int) -> Unit by ({})
