/*
 * Adapts view click and swipe-refresh callbacks into flows that emit Unit per event, with each
 * collection installing its own listener.
 */
package ae.d4y.d4youapp.util

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun View.clicks(): Flow<Unit> = callbackFlow {
    setOnClickListener {
        trySend(Unit)
    }
    // Ending collection clears the listener, so the view stops delivering events.
    awaitClose { setOnClickListener(null) }
}

fun SwipeRefreshLayout.swipes(): Flow<Unit> = callbackFlow {
    setOnRefreshListener {
        trySend(Unit)
    }
    awaitClose { setOnRefreshListener(null) }
}
