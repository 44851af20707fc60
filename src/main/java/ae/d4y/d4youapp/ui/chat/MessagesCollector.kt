/*
 * Hands each non-null message list to the ChatAdapter and hides the progress indicator. It then
 * sets the input hint and market panel from either fragment.viewModel or the newest message, so
 * those view model fields must be ready before lists arrive. A null list is ignored and leaves the
 * screen unchanged.
 */
package ae.d4y.d4youapp.ui.chat

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.util.extensions.hide
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class MessagesCollector(
    private val adapter: ChatAdapter,
    private val fragment: ChatFragment
) : FlowCollector<List<MessageUIItem>?> {

    override suspend fun emit(list: List<MessageUIItem>?) {
        list?.let {
            Timber.tag("ROOM_LIKE").d(it.forEach { msg -> msg.userLikes }.toString())
            adapter.submitList(it)
            fragment.binding.progress.hide()
            // With an empty list and paid = 5, the hint becomes buy_msg formatted with "5". With
            // paid = 0, no branch sets a hint and the old one stays. With paid null, control falls
            // to write_msg.
            if (list.isEmpty() && fragment.viewModel.paid != null) {
                if (fragment.viewModel.paid != null && fragment.viewModel.paid != 0) {
                    fragment.binding.messageEditText.hint =
                        fragment.getString(
                            R.string.buy_msg,
                            fragment.viewModel.paid.toString()
                        )
                }
            } else if (list.isNotEmpty() && list.getOrNull(list.lastIndex)?.paid != null && list.getOrNull(
                    list.lastIndex
                )!!.paid!! > 0
            ) {
                fragment.binding.messageEditText.hint =
                    fragment.getString(
                        R.string.buy_msg,
                        list.getOrNull(list.lastIndex)?.paid.toString()
                    )
            } else {
                fragment.binding.messageEditText.hint = fragment.getText(R.string.write_msg)
            }
            // A market item on the view model wins over the one on the last message. The last
            // message's item is shown only when isNotNull() returns true; otherwise the panel is
            // hidden.
            if (fragment.viewModel.market != null) {
                fragment.showMarketItem(fragment.viewModel.market!!)
            } else if (list.isNotEmpty() && list.getOrNull(list.lastIndex)?.market != null && list.getOrNull(
                    list.lastIndex
                )
                    ?.market?.isNotNull() == true
            ) {
                fragment.showMarketItem(list.getOrNull(list.lastIndex)?.market!!)
            } else {
                fragment.hideMarketItem()
            }
        }
    }
}
