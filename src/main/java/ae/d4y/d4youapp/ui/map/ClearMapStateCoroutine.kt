/*
 * Resets the map screen once the map is ready. It erases everything drawn on the map, tells the
 * view model to clear its state, empties the adapter, hides the pages layout and empties the
 * fragment's four marker collections.
 */
package ae.d4y.d4youapp.ui.map

import ae.d4y.d4youapp.viewmodel.MapViewModel
import android.view.View

class ClearMapStateCoroutine(
    private val fragment: MapFragment
) {
    suspend fun invoke() {
        val googleMap = fragment.googleMap.await()
        googleMap.clear()
        fragment.mapControllerViewModel.accept(MapViewModel.UiAction.ClearState)
        fragment.mapUsersAdapter.setItems(listOf())
        fragment.binding.userPagesLayout.visibility = View.GONE

        with(fragment) {
            markers.clear()
            eventMapMarkers.clear()
            userMarkers.clear()
            eventMarkers.clear()
        }
    }
}
