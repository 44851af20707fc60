/*
 * Turns a RecyclerView adapter's insertions into a cold Flow of ItemsInsertedCallbackData, with
 * one observer per collector.
 */
package ae.d4y.d4youapp.ui.chat

import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun <T : RecyclerView.ViewHolder> RecyclerView.Adapter<T>.observeItemInserted(): Flow<ItemsInsertedCallbackData> {
    return callbackFlow {
        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                trySend(
                    ItemsInsertedCallbackData(
                        positionStart, itemCount
                    )
                ).isSuccess
            }
        }

        registerAdapterDataObserver(observer)
        // The flow stays open until collection is cancelled, and only then is the observer
        // unregistered.
        awaitClose { unregisterAdapterDataObserver(observer) }
    }
}
