package ae.d4y.d4youapp.ui.map

import ae.d4y.d4youapp.ui.BaseFragment
import ae.d4y.d4youapp.viewmodel.MapViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Move camera to the saved camera position, or center on the user's location when it is available.
 *
 * @param baseFragment: BaseFragment
 * @param flow: Flow<MapViewModel.MapProperties?>
 */
internal suspend fun MapFragment.observeMapProperties(
    baseFragment: BaseFragment,
    flow: Flow<MapViewModel.MapProperties?>
) {
    // Collection is cancelled when the fragment drops below STARTED and restarts on each return to
    // STARTED.
    baseFragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow
            .collect { properties ->
                mapControllerViewModel.cameraPosition?.let {
                    // A saved camera position wins. Centering on the user happens only when none
                    // is saved, properties are non-null and location is available.
                    lifecycleScope.launchWhenStarted {
                        SetCameraPositionCoroutine(this@observeMapProperties, it).invoke()
                    }
                } ?: properties?.let {
                    val isActive = it.isMyLocationAvailable

                    if (isActive) {

                        withMap { locateMe() }
                    }
                }
            }
    }
}
