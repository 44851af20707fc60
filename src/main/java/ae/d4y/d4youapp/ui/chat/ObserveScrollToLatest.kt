/*
 * Feeds insertion events to a new ScrollToLatestCollector while baseFragment is at least STARTED,
 * restarting collection on each start. The call suspends until the lifecycle is destroyed.
 */
package ae.d4y.d4youapp.ui.chat

import ae.d4y.d4youapp.ui.BaseFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun observeScrollToLatest(
    baseFragment: BaseFragment,
    flow: Flow<ItemsInsertedCallbackData>,
    adapter: ChatAdapter,
    fragment: ChatFragment
) {
    baseFragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect(ScrollToLatestCollector(adapter = adapter, fragment = fragment))
    }
}
