/*
 * Turns map camera moves into marker data for users and events inside the visible bounds, and
 * publishes it through the shared state inherited from StateViewModel. For each move, loadData
 * asks MapRepository for two flows, combines them, and passes each item through toUi, which loads
 * marker bitmaps in parallel. Each combined result replaces State.users. Location readiness is
 * checked once at construction into mapPropertiesLiveData. When the permission is missing or GPS
 * is off, a one-shot signal goes out on the matching SingleLiveEvent.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.MapUserAndEvent
import ae.d4y.d4youapp.data.repository.MapRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.util.SingleLiveEvent
import ae.d4y.d4youapp.util.extensions.resize
import ae.d4y.d4youapp.util.extensions.urlToBitmapGlide
import ae.d4y.d4youapp.util.extensions.urlToBitmapGlideCircle
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.github.vivchar.rendererrecyclerviewadapter.ViewModel
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import timber.log.Timber

class MapViewModel @Inject constructor(
    private val preferences: PreferencesRepository,
    private val mapRepository: MapRepository,
    @ApplicationContext private val context: Context
) : StateViewModel<MapViewModel.State, MapViewModel.Event, MapViewModel.UiAction>(MapViewModel.State()) {

    /**
     * Declared above _mapPropertiesLiveData on purpose, since that initializer calls
     * checkLocationPermission, which may post to this event and would find it uninitialized if the
     * order were swapped.
     */
    private val _permissionRequesterLiveData = SingleLiveEvent<Unit>()
    val permissionRequesterLiveData: LiveData<Unit> get() = _permissionRequesterLiveData
    private val _locationRequesterLiveData = SingleLiveEvent<Unit>()
    val locationRequesterLiveData: LiveData<Unit> get() = _locationRequesterLiveData
    /**
     * Computed only once, at construction, so a later permission grant or GPS change is not
     * reflected here unless the value is set again. MapProperties has no equals, so any new
     * instance counts as a change to the StateFlow.
     */
    private val _mapPropertiesLiveData = MutableStateFlow(checkLocationPermission())
    val mapPropertiesLiveData: StateFlow<MapProperties> get() = _mapPropertiesLiveData

    /**
     * Written only by the FilterSaveStateMap action and otherwise left for callers to read; loads
     * triggered by CameraMoved take their position from the action, not from here.
     */
    var cameraPosition: CameraPosition? = null
    /**
     * Holds the latest load so the next camera move can cancel it and decide whether to wait.
     */
    private var job: Job? = null

    companion object {
        /**
         * Wait in milliseconds applied when a move arrives while the previous load is still
         * active.
         */
        private const val CAMERA_MOVE_DELAY = 1500L

        private const val PX_KM_CONVERTER_RATION = 156543.03392
    }

    /**
     * Seeds the state with the last known location from the profile; it stays null when no profile
     * info is loaded yet.
     */
    init {
        ioCoroutine {
            val lastLocation = preferences.profileInfo.value?.lastLocation
            _state.value = _state.value.copy(latLng = lastLocation)
        }
    }

    override fun accept(uiAction: UiAction) {
        when (uiAction) {
            is UiAction.UpdateSelfLocation -> {
                ioCoroutine {
                    Timber.tag("MapFragment").d("accept UpdateSelfLocation")
                    // Only pushes the device location to the repository; the state is not changed
                    // here.
                    mapRepository.setUserLocation(uiAction.latLng)
                }
            }
            is UiAction.CameraMoved -> {
                loadData(uiAction.cameraPosition, uiAction.southwest, uiAction.northeast)
            }
            is UiAction.FilterSaveStateMap -> cameraPosition = uiAction.centr
            // Drops the marker data but keeps latLng and isLoading as they are.
            UiAction.ClearState -> _state.value = _state.value.copy(users = null)
        }
    }

    // While a previous load is still running, the next one waits before querying to debounce camera moves.
    private fun loadData(cameraPosition: CameraPosition, southwest: LatLng, northeast: LatLng, force: Boolean = false) {
        // Must be read before cancel(), because cancelling makes the old job inactive and canWait
        // would then always be false. force skips the wait.
        val canWait = job != null && job!!.isActive && !force
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            if (canWait) {
                Timber.tag("MAP").d("canWait")
                delay(CAMERA_MOVE_DELAY)
            }
            // Set after the optional delay, so a debounced move shows no spinner until it actually
            // queries.
            _state.value = _state.value.copy(isLoading = true)
            val usersFlow = mapRepository.getMapUsers(cameraPosition.target, southwest, northeast)
            val eventsFlow = mapRepository.getMapEvent(cameraPosition.target, southwest, northeast)
            // combine emits once both flows have produced a value, then again on every later
            // emission of either. Each side is a pair of item list and clear flag, split into
            // MapDataDomain.
            usersFlow.combine(eventsFlow) { users, events ->
                MapDataDomain(users.first, events.first, users.second, events.second)
            }.collect { responseRez ->
                ioCoroutine {
                    // isLoading is cleared before the active check, so the spinner is reset even
                    // when the result is dropped.
                    _state.value = _state.value.copy(isLoading = false)
                    if (!isActive) return@ioCoroutine

                    val users = toUi(responseRez.users)
                    val events = toUi(responseRez.events)

                    val mapData = MapData(users, events, responseRez.needClearUsers, responseRez.needClearEvents)
                    Timber.tag("MAP").d("responseRez :${responseRez.users.size}")
                    // Replaces the whole marker set; the clear flags let the consumer decide
                    // whether to drop earlier markers.
                    _state.value = _state.value.copy(users = mapData)
                }
            }
        }
    }

    /**
     * Starts one async per item and awaits them all, so the output keeps the input order and the
     * total time is roughly the slowest bitmap load. Users get a circular avatar bitmap and events
     * a plain one, both resized with 150.
     */
    private suspend fun toUi(users: List<MapUserAndEvent>): List<State.MapUserAndEventUi> =
        withContext(Dispatchers.IO) {
            users.map { user ->
                when (user) {
                    is MapUserAndEvent.MapUser -> async {
                        // The bitmap load starts before the model is built, so the two overlap.
                        val markerBitmap = async {
                            try {
                                // A missing small avatar URL or a load failure yields null, and
                                // the marker is still produced without a bitmap.
                                user.smallAvatarUrl?.urlToBitmapGlideCircle(context)
                            } catch (e: Exception) {
                                null
                            }
                        }
                        val mapUser = State.MapUser(
                            user.id,
                            user.avatarUrl,
                            user.location,
                            user.name,
                            user.printableLocation,
                            user.status,
                            user.isVip
                        )
                        val bitmapMarker = try {
                            // The await and resize are also guarded, so an item whose bitmap fails
                            // stays in the list with a null bitmap.
                            markerBitmap.await()?.resize(150)
                        } catch (e: Exception) {
                            null
                        }
                        State.MapUserAndEventUi.MapUserUi(
                            State.Marker(user.id, user.location, user.isVip, user.smallAvatarUrl, bitmapMarker, false),
                            mapUser
                        )
                    }
                    is MapUserAndEvent.MapEvent -> async {
                        val markerBitmap = async {
                            try {
                                user.smallAvatarUrl?.urlToBitmapGlide(context)
                            } catch (e: Exception) {
                                null
                            }
                        }
                        val event = State.MapEvent(
                            user.id,
                            user.avatarUrl,
                            user.location,
                            user.name,
                            user.address.toString(),
                            user.dateStart,
                            context.getString(R.string.members, user.countSub.toString()),
                            user.status
                        )
                        State.MapUserAndEventUi.MapEventUi(
                            State.Marker(
                                user.id,
                                user.location,
                                false,
                                user.smallAvatarUrl,
                                markerBitmap.await()?.resize(150),
                                true
                            ),
                            event
                        )
                    }
                }
            }.awaitAll()
        }

    /**
     * Without fine-location permission, asks the UI to request it and reports location
     * unavailable. With permission, checkLocationEnabled decides.
     */
    fun checkLocationPermission(): MapProperties {
        if (!checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            _permissionRequesterLiveData.postValue(Unit)
            return MapProperties(isMyLocationAvailable = false)
        } else {
            return checkLocationEnabled()
        }
        return MapProperties(isMyLocationAvailable = false)
    }

    /**
     * With permission granted but GPS off, signals the UI to ask for location to be enabled.
     */
    private fun checkLocationEnabled(): MapProperties {
        return if (isFineLocationEnabled()) {
            MapProperties(isMyLocationAvailable = true)
        } else {
            _locationRequesterLiveData.postValue(Unit)
            MapProperties(isMyLocationAvailable = false)
        }
    }

    /**
     * Looks at the GPS provider only. If the manager throws IllegalArgumentException for it, the
     * result is false.
     */
    private fun isFineLocationEnabled(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var gpsEnabled = false
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: IllegalArgumentException) {
        }
        return gpsEnabled
    }

    private fun checkPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    // Approximates the radius in kilometres covered by the screen at the given zoom level.
    private fun convertMapZoomIntoKmRadius(latLon: LatLng, zoom: Float): Double {
        val latitude = latLon.latitude * Math.PI / 180
        // Example: at latitude 60° (cos 0.5) and zoom 10, 156543.03392 × 0.5 / 1024 ≈ 76.44.
        val meters = PX_KM_CONVERTER_RATION * cos(latitude) / 2.0.pow(zoom.toDouble())

        val displayMetrics = Resources.getSystem().displayMetrics
        // Uses the longer screen side of the system display. With 1920 px, 76.44 / 1000 × 1920 ≈
        // 146.8.
        val screenRadius = meters / 1000 * max(displayMetrics.heightPixels, displayMetrics.widthPixels)

        return screenRadius
    }

    /**
     * users is null until the first load finishes or after ClearState. isLoading starts true
     * before any query.
     */
    data class State(
        val users: MapData? = null,
        val latLng: LatLng? = null,
        val isLoading: Boolean = true
    ) {
        /**
         * Pairs each marker with the details shown for it; the detail is nullable although toUi
         * always fills it.
         */
        sealed class MapUserAndEventUi {
            data class MapUserUi(
                val marker: Marker,
                val mapUser: MapUser?
            ) : MapUserAndEventUi()

            data class MapEventUi(
                val marker: Marker,
                val mapEvent: MapEvent?
            ) : MapUserAndEventUi()
        }

        data class MapUser(
            val id: Long,
            val avatar: String?,
            val location: LatLng,
            val name: String,
            val printableLocation: String,
            val status: String,
            val isVip: Boolean
        ) : ViewModel

        data class MapEvent(
            val id: Long,
            val avatar: String?,
            val location: LatLng,
            val name: String,
            val address: String,
            val startDate: String,
            val countSub: String,
            val status: String
        ) : ViewModel

        /**
         * Marker identity for comparisons and hashing ignores markerBitmap, so a marker rebuilt
         * with a newly loaded or failed bitmap equals the old one.
         */
        data class Marker(
            val id: Long,
            val location: LatLng,
            val isVip: Boolean,
            val smallAvatarUrl: String?,
            val markerBitmap: Bitmap?,
            val isEvent: Boolean,
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Exact class match, so a subclass instance never equals a Marker.
                if (javaClass != other?.javaClass) return false

                other as Marker

                if (id != other.id) return false
                // Coordinates are compared as exact doubles, so any tiny change in location makes
                // markers differ.
                if (location.latitude != other.location.latitude) return false
                if (location.longitude != other.location.longitude) return false
                if (isVip != other.isVip) return false
                if (isEvent != other.isEvent) return false
                if (smallAvatarUrl != other.smallAvatarUrl) return false

                return true
            }

            override fun hashCode(): Int {
                var result = id.hashCode()
                // Uses LatLng's own hash, which agrees with comparing latitude and longitude in
                // equals, and leaves the bitmap out as equals does.
                result = 31 * result + location.hashCode()
                result = 31 * result + isVip.hashCode()
                result = 31 * result + (smallAvatarUrl?.hashCode() ?: 0)
                result = 31 * result + isEvent.hashCode()
                return result
            }
        }
    }

    class MapProperties(val isMyLocationAvailable: Boolean)

    /**
     * Keeps users and events apart so each list can be cleared or kept on its own.
     */
    data class MapData(
        val users: List<State.MapUserAndEventUi>,
        val events: List<State.MapUserAndEventUi>,
        val needClearUsers: Boolean,
        val needClearEvents: Boolean
    )

    /**
     * Repository-level result before conversion to UI models.
     */
    class MapDataDomain(
        val users: List<MapUserAndEvent>,
        val events: List<MapUserAndEvent>,
        val needClearUsers: Boolean,
        val needClearEvents: Boolean
    )

    sealed class Event

    sealed class UiAction {
        data class UpdateSelfLocation(val latLng: LatLng) : UiAction()

        /**
         * The only action that starts a load; bounds are passed straight to both repository
         * queries.
         */
        data class CameraMoved(
            val cameraPosition: CameraPosition,
            val southwest: LatLng,
            val northeast: LatLng,
        ) : UiAction()

        data class FilterSaveStateMap(
            val centr: CameraPosition,
            val southwest: LatLng,
            val northeast: LatLng,
        ) : UiAction()

        object ClearState : UiAction()
    }
}
