/*
 * Declares suspend map queries that take the map center and the southwest and northeast corners of
 * the visible area, each returning a flow of result-list and flag pairs, plus a location update.
 */
package ae.d4y.d4youapp.data.repository

import ae.d4y.d4youapp.api.encapsulated.model.MapUserAndEvent
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow

interface MapRepository {
    suspend fun getMapUsers(mapCenter: LatLng, southwest: LatLng, northeast: LatLng): Flow<Pair<List<MapUserAndEvent>, Boolean>>
    suspend fun getMapEvent(mapCenter: LatLng, southwest: LatLng, northeast: LatLng): Flow<Pair<List<MapUserAndEvent>, Boolean>>
    suspend fun setUserLocation(latLng: LatLng)
}
