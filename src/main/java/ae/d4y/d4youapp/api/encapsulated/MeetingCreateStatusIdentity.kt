/*
 * Returns the Int status unchanged, passing it straight through.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object MeetingCreateStatusIdentity : Function1<Int, Int> {
  override operator fun invoke(status: Int): Int = status
}
