package ae.d4y.d4youapp.ui.chat

import ae.d4y.d4youapp.ui.BaseFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun BaseFragment.observeChatFlow(
    flow: Flow<*>,
    fragment: ChatFragment,
) {
    // Collection is cancelled whenever the lifecycle drops below STARTED and restarts each time it
    // returns.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectChatFlow(flow, fragment)
    }
}

/**
 * Hands each message list of the chat flow to the screen's adapter, as [MessagesCollector] does;
 * nothing is collected before the adapter exists.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun collectChatFlow(flow: Flow<*>, fragment: ChatFragment) {
    val adapter = fragment.adapter ?: return
    (flow as Flow<List<MessageUIItem>?>).collect(MessagesCollector(adapter, fragment))
}
