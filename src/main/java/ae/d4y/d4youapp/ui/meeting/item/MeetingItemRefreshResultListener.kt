/*
 * When invoked with a key and a Bundle, it ignores both and refreshes the post adapter.
 */
package ae.d4y.d4youapp.ui.meeting.item

import android.os.Bundle

internal class MeetingItemRefreshResultListener(private val adapter: MeetingPostAdapter) : Function2<String, Bundle, Unit> {
    override fun invoke(str: String, bundle: Bundle) = adapter.refresh()
}
