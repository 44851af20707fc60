/*
 * A no-op function object; the Int result given to invoke is dropped.
 */
package ae.d4y.d4youapp.api.encapsulated

internal data object ComplaintMeetingResultIgnored : (Int) -> Unit {
    override fun invoke(result: Int) {}
}
