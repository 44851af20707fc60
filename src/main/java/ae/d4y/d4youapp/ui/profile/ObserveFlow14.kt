package ae.d4y.d4youapp.ui.profile

import ae.d4y.d4youapp.ui.BaseFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collection restarts each time the lifecycle reaches STARTED and is cancelled on STOPPED.
 */
suspend fun BaseFragment.observeFlow14(flow: Flow<*>, profileFragment: ProfileFragment) = lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
    flow.observeFlow14Block(profileFragment)
}
