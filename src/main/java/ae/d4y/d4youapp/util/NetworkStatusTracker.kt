/*
 * Turns system network callbacks into a cold Flow of NetworkStatus. Each collector registers its
 * own callback, which is unregistered when that collection ends.
 */
package ae.d4y.d4youapp.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Follows the system's connectivity: emits the current status first, then Available when a
 * network with internet comes up and Unavailable when it is lost.
 */
class NetworkStatusTracker(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * distinctUntilChanged drops repeats, for example Available from the initial check followed by
     * onAvailable for that same network.
     */
    val networkStatus: Flow<NetworkStatus> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // trySend neither suspends nor throws on the callback thread; if the channel is
                // full or closed, the value is dropped.
                trySend(NetworkStatus.Available)
            }

            override fun onLost(network: Network) {
                trySend(NetworkStatus.Unavailable)
            }
        }
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        // Sent before the callback is registered, so every collector gets a value at once even if
        // no callback ever fires.
        trySend(
            if (connectivityManager.activeNetwork != null) NetworkStatus.Available
            else NetworkStatus.Unavailable
        )
        connectivityManager.registerNetworkCallback(request, callback)
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
