/*
 * Scrolls the fragment's recycler view to the last adapter position whenever the keyboard becomes
 * visible.
 */
package ae.d4y.d4youapp.ui.meeting.item

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

internal class MeetingKeyboardScrollListener(private val adapter: MeetingPostAdapter, private val fragment: MeetingFragment) : KeyboardVisibilityEventListener {
    override fun onVisibilityChanged(isOpen: Boolean) {
        try {
            // The itemCount > 0 check keeps the target itemCount - 1 from becoming -1, and a
            // closing keyboard does nothing.
            if (isOpen && adapter.itemCount > 0) fragment.binding.recyclerView.layoutManager?.scrollToPosition(adapter.itemCount - 1)
        } catch (e: Exception) {
        }
    }
}
