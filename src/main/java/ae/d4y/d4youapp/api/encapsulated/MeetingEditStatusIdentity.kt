/*
 * An identity on Int: the status it receives is returned as is.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object MeetingEditStatusIdentity : Function1<Int, Int> {
  override operator fun invoke(status: Int): Int = status
}
