/*
 * Accepts an Int status and does nothing, so callers get Unit back.
 */
package ae.d4y.d4youapp.api.encapsulated

internal data object ComplaintMeetingCommentStatusIgnored : (Int) -> Unit {
    override fun invoke(result: Int) {}
}
