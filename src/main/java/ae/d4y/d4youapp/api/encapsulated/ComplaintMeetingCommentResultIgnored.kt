/*
 * A singleton function that accepts an Int result and ignores it entirely.
 */
package ae.d4y.d4youapp.api.encapsulated

internal data object ComplaintMeetingCommentResultIgnored : (Int) -> Unit {
    override fun invoke(result: Int) {}
}
