/*
 * Adds load-state listeners to a PagingDataAdapter that reduce each CombinedLoadStates update to a
 * simpler value. Each call registers another listener.
 */
package ae.d4y.d4youapp.util.extensions

import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

inline fun <T : Any, VH : RecyclerView.ViewHolder> PagingDataAdapter<T, VH>.onLoading(crossinline action: (Boolean) -> Unit) {
    addLoadStateListener {
        // This is true while any of the source's refresh, append or prepend loads is running;
        // RemoteMediator states are ignored.
        val isLoading =
            it.source.refresh is LoadState.Loading
                || it.source.append is LoadState.Loading
                || it.source.prepend is LoadState.Loading
        action(isLoading)
    }
}

inline fun <T : Any, VH : RecyclerView.ViewHolder> PagingDataAdapter<T, VH>.observeState(crossinline stateHandler: (loadState: LoadState?) -> Unit) {
    addLoadStateListener {
        // Gives null when the adapter has no RemoteMediator, since mediator is then null.
        stateHandler(it.mediator?.refresh)
    }
}
