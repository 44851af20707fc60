/*
 * Takes a new message count and discards it without any effect.
 */
package ae.d4y.d4youapp.api.encapsulated

object AllNewMessagesCountIgnored : (Int) -> Unit {
    override fun invoke(it: Int) {}
}
