/*
 * Holds the start position and count of a block of inserted items.
 */
package ae.d4y.d4youapp.ui.chat

data class ItemsInsertedCallbackData(
        val positionStart: Int,
        val itemCount: Int
)
