/*
 * Collects paging load states with a ProfileLoadStatesCollector, suspending until the flow
 * completes or the coroutine is cancelled.
 */
package ae.d4y.d4youapp.ui.profile

import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.Flow

class ProfileLoadStatesObserver(
    private val flow: Flow<CombinedLoadStates>,
    private val fragment: ProfileFragment
) {
    suspend fun observe() {
        flow.collect(ProfileLoadStatesCollector(fragment))
    }
}
