/*
 * Scrolls the message list to its last item whenever the keyboard opens, so the newest message
 * stays in view.
 */
package ae.d4y.d4youapp.ui.chat

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

/**
 * Auto-scroll when keyboard is shown
 */
internal class ChatKeyboardScrollListener(
    private val messageAdapter: ChatAdapter,
    private val fragment: ChatFragment,
) : KeyboardVisibilityEventListener {
    override fun onVisibilityChanged(isOpen: Boolean) {
        try {
            // Runs only on opening and only with items present; with 5 items it scrolls to
            // position 4.
            if (isOpen && messageAdapter.itemCount > 0) {
                fragment.binding.messageRecycler.layoutManager?.scrollToPosition(
                    messageAdapter.itemCount - 1,
                )
            }
        } catch (e: Exception) {
            // ignored
        }
    }
}
