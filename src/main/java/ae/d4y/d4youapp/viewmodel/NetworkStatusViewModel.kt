/*
 * Exposes the tracker's network status flow to the UI as LiveData, mapping Available to Fetched
 * and Unavailable to Error.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.util.NetworkStatus
import ae.d4y.d4youapp.util.NetworkStatusTracker

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map

class NetworkStatusViewModel(
    networkStatusTracker: NetworkStatusTracker
) : ViewModel() {

    val state: LiveData<MyState> = networkStatusTracker.networkStatus.map { state ->
        when (state) {
            NetworkStatus.Unavailable -> MyState.Error
            NetworkStatus.Available -> MyState.Fetched
        }
    }
        .asLiveData(context = Dispatchers.IO)
}
