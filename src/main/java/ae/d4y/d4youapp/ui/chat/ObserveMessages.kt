/*
 * Collects the message flow with a new MessagesCollector each time baseFragment reaches STARTED
 * and cancels it on stop. The call suspends until the lifecycle is destroyed.
 */
package ae.d4y.d4youapp.ui.chat

import ae.d4y.d4youapp.ui.BaseFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun observeMessages(
    baseFragment: BaseFragment,
    flow: Flow<List<MessageUIItem>?>,
    adapter: ChatAdapter,
    fragment: ChatFragment
) {
    baseFragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect(MessagesCollector(adapter = adapter, fragment = fragment))
    }
}
