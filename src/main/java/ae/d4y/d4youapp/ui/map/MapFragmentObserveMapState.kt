/*
 * Collects map states while baseFragment is at least STARTED and, for each state, passes an
 * ActivityCreatedMapLambda for this fragment to withMap.
 */
package ae.d4y.d4youapp.ui.map

import ae.d4y.d4youapp.ui.BaseFragment
import ae.d4y.d4youapp.viewmodel.MapViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

internal suspend fun MapFragment.observeMapState(
    baseFragment: BaseFragment,
    flow: Flow<MapViewModel.State>
) {
    // Collection is cancelled when the lifecycle drops below STARTED and starts again from the
    // flow each time it returns to STARTED.
    baseFragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { state ->
            Timber.tag("MAP").w("state observe")
            withMap(
                ActivityCreatedMapLambda(state, this@observeMapState)
            )
        }
    }
}
