/*
 * Takes an Int and does nothing with it, producing only Unit.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object AddFriendSecondIntConsumer : (Int) -> Unit by ({ })
