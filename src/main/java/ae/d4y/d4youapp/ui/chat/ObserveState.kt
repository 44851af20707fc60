/*
 * Applies every ChatViewModel state through StateCollector, with no lifecycle gating of its own.
 */
package ae.d4y.d4youapp.ui.chat

import ae.d4y.d4youapp.viewmodel.ChatViewModel
import kotlinx.coroutines.flow.Flow

suspend fun observeState(
    flow: Flow<ChatViewModel.State>,
    fragment: ChatFragment
) {
    flow.collect(StateCollector(fragment = fragment))
}
