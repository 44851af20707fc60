/*
 * A singleton function that receives an Exception and performs no action.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object DeleteMeetingErrorCallback : (Exception) -> Unit {
    override fun invoke(it: Exception) {}
}
