/*
 * Takes an exception and drops it, with no logging or rethrow.
 */
package ae.d4y.d4youapp.api.encapsulated

object AllNewMessagesErrorIgnored : (Exception) -> Unit {
    override fun invoke(it: Exception) {}
}
