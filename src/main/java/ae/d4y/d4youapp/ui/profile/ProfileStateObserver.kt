/*
 * Collects profile view-model states with a ProfileStateCollector until the flow ends or
 * collection is cancelled.
 */
package ae.d4y.d4youapp.ui.profile

import ae.d4y.d4youapp.viewmodel.ProfileViewModel
import kotlinx.coroutines.flow.Flow

class ProfileStateObserver(
    private val flow: Flow<ProfileViewModel.State>,
    private val fragment: ProfileFragment
) {
    suspend fun observe() {
        flow.collect(ProfileStateCollector(fragment))
    }
}
