package ae.d4y.d4youapp.ui.map

import ae.d4y.d4youapp.viewmodel.MapViewModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import timber.log.Timber

internal class MapMarkerClickListener(
    private val allPins: List<MapViewModel.State.MapUserAndEventUi>,
    private val fragment: MapFragment,
    private val withMap: GoogleMap
) : GoogleMap.OnMarkerClickListener {

    /**
     * Returning true consumes the click, so the map's default marker handling never runs.
     */
    override fun onMarkerClick(maker: Marker): Boolean {
        // Titles hold the data id; a null title becomes "" and fails to parse. A user and an event
        // may share an id, so the marker's kind picks between them.
        val isEvent = fragment.eventMapMarkers.containsValue(maker)
        val index = try {
            allPins.indexOfFirst {
                when (it) {
                    is MapViewModel.State.MapUserAndEventUi.MapEventUi ->
                        isEvent && it.marker.id == (maker.title ?: "").toLong()
                    is MapViewModel.State.MapUserAndEventUi.MapUserUi ->
                        !isEvent && it.marker.id == (maker.title ?: "").toLong()
                }
            }
        } catch (e: NumberFormatException) {
            Timber.tag("MAP").w("NumberFormatException")
            // Unparseable titles are ignored but still consume the click.
            return true
        }
        // index is -1 when no pin matches, which gives null here.
        val data = allPins.getOrNull(index) ?: return true
        with(fragment) { addSelectMarker(withMap, maker, data) }

        // Recycler positions follow the order of allPins.
        fragment.binding.usersRecycler.scrollToPosition(index)
        fragment.binding.usersRecycler.setNestedScrollingEnabled(true);
        return true
    }

}
