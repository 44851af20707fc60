/*
 * Accepts an Int and discards it; calling it has no effect.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object AddFriendFirstIntConsumer : (Int) -> Unit by ({})
