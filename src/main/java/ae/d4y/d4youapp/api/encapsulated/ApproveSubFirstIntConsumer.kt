/*
 * Accepts an Int argument and returns Unit without using it.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object ApproveSubFirstIntConsumer : (Int) -> Unit by ({})
