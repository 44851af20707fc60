/*
 * On each insertion event, scrolls to the last message and sends Read to the view model; the
 * event's contents are not read.
 */
package ae.d4y.d4youapp.ui.chat

import ae.d4y.d4youapp.viewmodel.ChatViewModel
import kotlinx.coroutines.flow.FlowCollector

class ScrollToLatestCollector(
    private val adapter: ChatAdapter,
    private val fragment: ChatFragment
) :
    FlowCollector<ItemsInsertedCallbackData> {

    override suspend fun emit(value: ItemsInsertedCallbackData) {
        // An empty adapter has no valid position, so nothing is scrolled or marked read.
        if (adapter.itemCount != 0) {
            val index = adapter.itemCount - 1
            fragment.binding.messageRecycler.scrollToPosition(index)
            fragment.viewModel.accept(ChatViewModel.UiAction.Read)
        }
    }
}
