/*
 * Runs profile state collection only while the base fragment's lifecycle is at least STARTED,
 * restarting it each time the lifecycle returns to that state.
 */
package ae.d4y.d4youapp.ui.profile

import ae.d4y.d4youapp.ui.BaseFragment
import ae.d4y.d4youapp.viewmodel.ProfileViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class ProfileStateRepeatOnLifecycle(
    private val baseFragment: BaseFragment,
    private val flow: Flow<ProfileViewModel.State>,
    private val fragment: ProfileFragment
) {
    suspend fun observe() {
        // A new ProfileStateObserver is built each time the lifecycle reaches STARTED, and its
        // collection is cancelled when the lifecycle drops below STARTED.
        baseFragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ProfileStateObserver(flow, fragment).observe()
        }
    }
}
