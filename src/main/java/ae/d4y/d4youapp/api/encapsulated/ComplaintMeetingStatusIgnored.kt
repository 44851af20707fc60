/*
 * Ignores the Int status it receives and returns Unit, with no side effects.
 */
package ae.d4y.d4youapp.api.encapsulated

internal data object ComplaintMeetingStatusIgnored : (Int) -> Unit {
    override fun invoke(result: Int) {}
}
