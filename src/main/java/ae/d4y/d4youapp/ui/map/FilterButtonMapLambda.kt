/*
 * Sends the map's current camera position and the southwest and northeast corners of its visible
 * region to the view model as a filter save action.
 */
package ae.d4y.d4youapp.ui.map

import ae.d4y.d4youapp.viewmodel.MapViewModel
import com.google.android.gms.maps.GoogleMap

class FilterButtonMapLambda(
    private val fragment: MapFragment,
) :
    (GoogleMap) -> Unit {
    override fun invoke(withMap: GoogleMap) =
        fragment.mapControllerViewModel.accept(MapViewModel.UiAction.FilterSaveStateMap(
            withMap.cameraPosition,
            withMap.projection.visibleRegion.latLngBounds.southwest,
            withMap.projection.visibleRegion.latLngBounds.northeast
        ))
}
