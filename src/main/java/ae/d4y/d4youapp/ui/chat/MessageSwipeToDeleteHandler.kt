/*
 * Passes the swiped item's adapter position on to the fragment's onSwipeToDeleteMessage.
 */
package ae.d4y.d4youapp.ui.chat

/**
 * Swipe to delete
 */
internal class MessageSwipeToDeleteHandler(
    private val fragment: ChatFragment,
) : (Int) -> Unit {
    override fun invoke(adapterPosition: Int) {
        fragment.onSwipeToDeleteMessage(adapterPosition)
    }
}
