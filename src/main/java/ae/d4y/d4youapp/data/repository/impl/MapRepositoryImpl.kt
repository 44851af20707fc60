/*
 * Supplies people and events for the visible map region by paging the Api inside cold flows, and
 * records the user's position both locally and on the server. Each getter reads the map filter
 * once on the IO dispatcher, then returns a flow that runs in the collector's context. The flow
 * emits an empty non-final pair first, then each full page, then the collected list flagged true.
 * Paging ends on a short page or at the cap.
 */
package ae.d4y.d4youapp.data.repository.impl

import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.encapsulated.model.MapUserAndEvent
import ae.d4y.d4youapp.data.repository.FilterRepository
import ae.d4y.d4youapp.data.repository.MapRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.getApiKey

import com.google.android.gms.maps.model.LatLng

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MapRepositoryImpl @Inject constructor(
    private val api: Api, private val preferences: PreferencesRepository,
    private val filterRepository: FilterRepository,
) : MapRepository {

    companion object {
        /**
         * With a page size of 30 and caps of 300, each stream makes at most 10 requests; ten full
         * pages leave 300 items, which ends the loop.
         */
        private const val STEP = 30
        private const val MAX_USERS = 300
        private const val MAX_EVENTS = 300
        private const val DELAY = 200L
    }

    /**
     * A missing stored key throws NullPointerException at the call site instead of sending an
     * empty token.
     */
    private fun getApiKey(): String = getApiKey(preferences)!!

    override suspend fun getMapUsers(
        mapCenter: LatLng,
        southwest: LatLng,
        northeast: LatLng,
    ): Flow<Pair<List<MapUserAndEvent>, Boolean>> = withContext(Dispatchers.IO) {

        val filter = filterRepository.getMapFilter()
        if (!filter.showOnMapPeople)
            return@withContext flow { emit(Pair(emptyList(), true)) }

        return@withContext flow {
            var items = arrayListOf<MapUserAndEvent>()
            var offset = 0

            emit(Pair(emptyList(), false))

            // Page through results until a short page arrives or the cap is reached
            do {
                // A failed request becomes an empty page, so it ends the stream like a short last
                // page. For example, failing on the third call emits the 60 items already gathered
                // with true.
                api.getMapUsers(FlopiToken(getApiKey()), mapCenter, southwest, northeast, offset, STEP, filter).fold({
                    emptyList()
                }, {
                    it
                }).run {
                    if (this.size == STEP) {
                        // Add items and continue
                        items.addAll(this)
                        // Non-final pairs carry only the new page; only the final pair holds the
                        // whole accumulated list.
                        emit(Pair(this, false))
                        // The pause is skipped after the page that reaches the cap, since no
                        // further request follows.
                        if (items.size < MAX_USERS)
                            delay(DELAY)
                    } else {
                        // Add items and close
                        if (this.isNotEmpty())
                            items.addAll(this)
                        emit(Pair(items, true))
                        return@flow
                    }
                    // The next request starts after everything gathered so far, e.g. offset 60
                    // after two full pages.
                    offset = items.size
                }
            } while (items.size < MAX_USERS)

            emit(Pair(items, true))
        }
    }

    override suspend fun getMapEvent(
        mapCenter: LatLng,
        southwest: LatLng,
        northeast: LatLng,
    ): Flow<Pair<List<MapUserAndEvent>, Boolean>> = withContext(Dispatchers.IO) {

        val filter = filterRepository.getMapFilter()
        if (!filter.showOnMapEvent)
            return@withContext flow { emit(Pair(emptyList(), true)) }

        return@withContext flow {
            var items = arrayListOf<MapUserAndEvent>()
            var offset = 0

            emit(Pair(emptyList(), false))

            // Page through results until a short page arrives or the cap is reached
            do {
                // Unlike the people request, the filter is not passed here; it only decides
                // whether events are fetched.
                api.getMapEvent(FlopiToken(getApiKey()), mapCenter, southwest, northeast, offset, STEP).fold({
                    emptyList()
                }, {
                    it
                }).run {
                    if (this.size == STEP) {
                        // Add items and continue
                        items.addAll(this)
                        emit(Pair(this, false))
                        if (items.size < MAX_EVENTS)
                            delay(DELAY)
                    } else {
                        // Add items and close
                        if (this.isNotEmpty())
                            items.addAll(this)
                        emit(Pair(items, true))
                        return@flow
                    }
                    offset = items.size
                }
            } while (items.size < MAX_EVENTS)

            emit(Pair(items, true))
        }
    }

    override suspend fun setUserLocation(latLng: LatLng) {
        // The key is read first, so a missing key throws before the profile is touched.
        val apiKey = getApiKey()
        // The cached profile is updated only when one is already loaded; the server call happens
        // either way.
        preferences.profileInfo.value?.let {
            preferences.updateProfileInfo(it.copy(lastLocation = latLng))
        }
        api.setMapPosition(FlopiToken(apiKey), latLng)
    }
}
