/*
 * Shows a Google map with markers for the users and events around the camera, plus a horizontal
 * snapping list of them, and routes taps and buttons to the profile, meeting, filters and settings
 * screens. The GoogleMap is fetched once per view as a Deferred, and every map call goes through
 * withMap, which awaits it in the view lifecycle scope. When the camera comes to rest, its
 * position and visible bounds go to MapViewModel as CameraMoved, and the view model's state flow
 * is handed to observeMapState with this fragment. Four maps hold the drawn state, and the add and
 * remove helpers keep them in step: markers and eventMapMarkers hold the GoogleMap markers by id,
 * and userMarkers and eventMarkers hold the data each marker was last drawn from. The device
 * location is read only when fine or coarse location permission is granted. On first open with no
 * known position, the camera falls back to MOSCOW_LAT_LNG.
 */
package ae.d4y.d4youapp.ui.map

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.MapFragmentBinding
import ae.d4y.d4youapp.ui.BaseFragment
import ae.d4y.d4youapp.util.PerViewValue
import ae.d4y.d4youapp.util.skipZero
import ae.d4y.d4youapp.util.timberHandler
import ae.d4y.d4youapp.util.extensions.adjustWithWindowInsets
import ae.d4y.d4youapp.util.extensions.doOnApplyWindowInsets
import ae.d4y.d4youapp.util.extensions.toLatLng
import ae.d4y.d4youapp.util.extensions.urlToBitmapGlide
import ae.d4y.d4youapp.util.extensions.showAlertDialog
import ae.d4y.d4youapp.util.recycler.DefaultViewFinder
import ae.d4y.d4youapp.util.recycler.decorations.OffsetItemDecoration
import ae.d4y.d4youapp.view.UsualMapEventMarker
import ae.d4y.d4youapp.view.UsualMapUserMarker
import ae.d4y.d4youapp.view.VipMapUserMarker
import ae.d4y.d4youapp.viewmodel.MapViewModel
import ae.d4y.d4youapp.viewmodel.MapViewModel.State.MapUserAndEventUi
import ae.d4y.d4youapp.viewmodel.MapViewModel.State.Marker
import ae.d4y.d4youapp.viewmodel.MapViewModel.UiAction.CameraMoved
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.vivchar.rendererrecyclerviewadapter.RendererRecyclerViewAdapter
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions
import kotlin.coroutines.resume

/**
 * PermissionsDispatcher builds requestLocationWithPermissionCheck and the two-argument
 * onRequestPermissionsResult from the annotated methods below.
 */
@AndroidEntryPoint
@RuntimePermissions
class MapFragment : Hilt_MapFragment(R.layout.map_fragment) {

    /**
     * CreateMethod.BIND binds the view already inflated from the layout passed to the constructor,
     * so the binding is only usable while that view exists.
     */
    internal val binding: MapFragmentBinding by viewBinding(CreateMethod.BIND)

    /**
     * Fallback image for any Marker without its own markerBitmap. It is built once per fragment
     * instance and needs a context on first use. If it is null, markers without a bitmap are not
     * drawn at all.
     */
    private val avatar by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_default_avatar)
            ?.toBitmap()
    }

    /**
     * Scoped to the fragment rather than its view, so the state survives a view being recreated;
     * onViewCreated relies on this when it reuses state.value.latLng.
     */
    internal val mapControllerViewModel: MapViewModel by viewModels()

    /**
     * The lambda receives the view's lifecycle owner and starts the map lookup in that owner's
     * scope, so the lookup is cancelled when that view is destroyed.
     */
    private val googleMapPerView = PerViewValue { owner ->
        owner.lifecycleScope.async {
            // The child SupportMapFragment must already exist in the inflated layout under this
            // id, otherwise the cast throws.
            val mapFragment = childFragmentManager.findFragmentById(R.id.userMapView) as SupportMapFragment
            // Turns the getMapAsync callback into a suspend call; the Deferred completes with the
            // map the callback delivers.
            suspendCancellableCoroutine<GoogleMap> { continuation ->
                mapFragment.getMapAsync { continuation.resume(it) }
            }
        }.also {
            // The markers recorded so far were drawn on the previous view's map, so the new map
            // starts with none and the next state draws every marker again.
            markers.clear()
            eventMapMarkers.clear()
            userMarkers.clear()
            eventMarkers.clear()
        }
    }

    /**
     * Created on first use for each view, in that view's lifecycle scope. It completes once
     * getMapAsync calls back, and every withMap call for that view awaits this same Deferred.
     */
    internal val googleMap: Deferred<GoogleMap>
        get() = googleMapPerView[viewLifecycleOwner]

    /**
     * Data of the item currently drawn highlighted. It is null until the first selection and is
     * set together with selectedMarker in addSelectMarker.
     */
    internal var selectedData: Marker? = null

    /**
     * The highlighted GoogleMap marker that matches selectedData; addSelectMarker removes it
     * before drawing a new selection.
     */
    internal var selectedMarker: com.google.android.gms.maps.model.Marker? = null

    /**
     * The map marker currently drawn for each user id; a user and an event may share an id.
     */
    internal val markers = mutableMapOf<Long, com.google.android.gms.maps.model.Marker>()

    /**
     * The map marker currently drawn for each event id.
     */
    internal val eventMapMarkers = mutableMapOf<Long, com.google.android.gms.maps.model.Marker>()

    /**
     * Data each drawn user marker was made from. updateUsersMarker compares it with equals to
     * decide whether a user must be redrawn.
     */
    internal val userMarkers = mutableMapOf<Long, Marker>()

    /**
     * Same as userMarkers, but for events; updateEventMarker reads it.
     */
    internal val eventMarkers = mutableMapOf<Long, Marker>()

    /**
     * Navigation arguments; location and avatar are used to centre the camera and to draw one
     * extra marker in createMarker.
     */
    internal val args by navArgs<MapFragmentArgs>()

    /**
     * MapUserDiff drives list updates; the two renderers show user and event cards in the same
     * list.
     */
    internal val mapUsersAdapter: RendererRecyclerViewAdapter =
        RendererRecyclerViewAdapter().apply {
            setDiffCallback(MapUserDiff())
            registerViewFinder { DefaultViewFinder(it) }

            // Tapping a user card opens that user's profile, using the marker id as profileId.
            registerRenderer(MapUserViewRenderer { marker ->
                try {
                    findNavController().navigate(
                        MapFragmentDirections.actionBottomNavMapToBottomNavProfile(
                            profileId = marker.id
                        )
                    )
                } catch (e: IllegalArgumentException) {
                    // The action is not available from the current destination
                }
            })

            // Tapping an event card opens the meeting screen, using the marker id.
            registerRenderer(MapEventViewRenderer { marker ->
                try {
                    findNavController().navigate(
                        MapFragmentDirections.actionBottomNavMapToMeetingFragment(
                            id = marker.id
                        )
                    )
                } catch (e: IllegalArgumentException) {
                    // The action is not available from the current destination
                }
            })

        }

    /**
     * Top system inset, written in the insets listener and used as the map's top padding in
     * onActivityCreated. It stays 0 if no insets have been dispatched before then.
     */
    private var statusBarMargin: Int = 0

    private val fusedLocation by lazy {
        LocationServices.getFusedLocationProviderClient(requireContext())
    }

    /**
     * Set once the last-location listener is attached, so each view asks for the last location at
     * most once.
     */
    private var isFusedLocationAddListener = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reset here because the fragment instance outlives its views, and each new view should
        // read the location again.
        isFusedLocationAddListener = false

        // Lets the layout draw under the status bar, which is why the map later gets a top padding
        // equal to the inset.
        binding.mapRootFragment.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        val context = requireContext()
        // With no connection it tries to open the no-internet screen, but setup of this view still
        // goes on below.
        if (!checkInternet(context)) {
            try {
                findNavController().navigate(
                    MapFragmentDirections.actionBottomNavMapToNoInternetConnectionFragment()
                )
            } catch (e: IllegalArgumentException) {
                // The action is not available from the current destination
            }
        }

        // launchWhenStarted holds the refresh until the fragment is started again, so new filters
        // reload the markers once the map is visible.
        setFragmentResultListener(NEW_MAP_FILTERS) { _, _ ->
            lifecycleScope.launchWhenStarted { updateMapData() }
        }

        with(binding) {

            root.doOnApplyWindowInsets { _, insets, _, _ ->
                statusBarMargin = insets.systemWindowInsetTop
            }

            // Only the last flag is true; how adjustWithWindowInsets uses each flag is defined in
            // that extension.
            filterFab.adjustWithWindowInsets(false, false, false, false, true)

            binding.filterFab.setOnClickListener {
                onFilterButtonClicked()
            }

            usersRecycler.adapter = mapUsersAdapter
            // The snap helper stops scrolling with one card centred.
            LinearSnapHelper().attachToRecyclerView(usersRecycler)
            usersRecycler.addItemDecoration(
                OffsetItemDecoration(16, 16, 16, 16, requireContext(), false)
            )
            usersRecycler.layoutManager =

                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

            locateMeButton.clipToOutline = true
            locateMeButton.setOnClickListener { locateMe() }

            zoomInButton.clipToOutline = true
            zoomInButton.setOnClickListener {
                withMap {
                    // Zoom in only while the zoom is below MAX_ZOOM_LEVEL (20); zoom out has no
                    // lower bound here.
                    if (cameraPosition.zoom < MAX_ZOOM_LEVEL) animateCamera(CameraUpdateFactory.zoomIn())
                }
            }

            zoomOutButton.clipToOutline = true
            zoomOutButton.setOnClickListener { withMap { animateCamera(CameraUpdateFactory.zoomOut()) } }
        }

        // Map setup runs only after the GoogleMap is ready, in the view lifecycle scope.
        withMap {

            apply {

                // The built-in my-location button is hidden; locateMeButton does that job through
                // locateMe.
                uiSettings.isMyLocationButtonEnabled = false

                // The blue location dot may be turned on only with fine or coarse permission;
                // enabling it without either would throw a SecurityException.
                if (ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    isMyLocationEnabled = true
                }

                uiSettings.isCompassEnabled = false
            }

            // The navigation argument wins over the view model's last position. A source that
            // skipZero turns into null is skipped, and if both are null the device location is
            // used instead.
            val position = args.location.skipZero() ?: mapControllerViewModel.state
                    .value.latLng.skipZero()

            if (position == null) {
                locateMe(true)
            } else {
                moveCamera(CameraUpdateFactory.newLatLngZoom(position, MAP_ZOOM_LEVEL_CITY))

                // createMarker draws at args.location only, so when the position came from the
                // view model and the argument is skipped, no avatar marker appears.
                if (args.avatar != null) createMarker()
            }

        }
    }

    /**
     * Runs action only if fine or coarse location permission is granted, and does nothing
     * otherwise; it is inline so action runs on the caller's thread without a lambda object.
     */
    private inline fun callCheckSelfPermission(action: () -> Unit) {

        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        action()
    }

    /**
     * Loads args.avatar with Glide off the main thread and builds an event-style icon from it,
     * then adds it on the map at args.location. Nothing is drawn if the image loads as null or the
     * location is skipped.
     */
    private fun createMarker() {
        lifecycleScope.launch(Dispatchers.Default) {

            args.avatar?.urlToBitmapGlide(requireContext())?.let {
                val marker = UsualMapEventMarker.createBitmap(requireContext(), it)

                withMap {
                    args.location.skipZero()?.let { position ->
                        addMarker(
                            MarkerOptions()
                                .position(position)
                                .icon(BitmapDescriptorFactory.fromBitmap(marker))
                        )
                    }
                }
            }
        }
    }

    /**
     * Called on every camera idle. The lock and the flag make sure the listener is attached only
     * once. The flag is set only inside the permission branch, so without permission each idle
     * checks again.
     */
    private fun addLastLocationOnCompleteListener() {
        synchronized(this) {
            if (!isFusedLocationAddListener) {
                callCheckSelfPermission {
                    isFusedLocationAddListener = true

                    // A null last location sends nothing to the view model.
                    fusedLocation.lastLocation
                        .addOnCompleteListener { task ->
                            task.result?.let {
                                mapControllerViewModel.accept(
                                    MapViewModel.UiAction.UpdateSelfLocation(
                                        it.toLatLng()
                                    )
                                )
                            }
                        }
                }
            }
        }
    }

    /**
     * Subscriptions come first, so view model events are observed before the first camera idle
     * sends CameraMoved.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupMapControllerViewModel()

        withMap {
            // Each time the camera comes to rest, the self location is sent once per view, and
            // then the new bounds are sent so the view model can reload markers.
            setOnCameraIdleListener {
                addLastLocationOnCompleteListener()
                updateMapData()
            }

            // The top padding moves the map controls and the camera centre below the status bar.
            setPadding(0, statusBarMargin, 0, 0)
        }

        // Collection runs in the view lifecycle scope and so stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { observeMapState(this@MapFragment, mapControllerViewModel.state) }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to the generated dispatcher, which then calls requestLocation, or
        // neverAskAgain when the user has blocked future prompts.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Runs only once fine location permission is granted, and lets the view model go on with its
     * location check.
     */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    fun requestLocation() {
        mapControllerViewModel.checkLocationPermission()
    }

    /**
     * Choosing yes calls request.proceed, which shows the system permission prompt again.
     */
    @OnShowRationale(Manifest.permission.ACCESS_FINE_LOCATION)
    fun showRationaleForLocation(request: PermissionRequest) {
        showAlertDialog(
            title = getString(R.string.dialogPermissionLocationRationaleTitle),
            message = getString(R.string.dialogPermissionLocationRationaleMsg),
            okButtonTextId = R.string.yes,
            cancelButtonTextId = R.string.no,
            okCallback = { request.proceed() }
        )
    }

    /**
     * Once the system will not prompt any more, choosing yes opens this app's details page in
     * Settings, so the user can grant location there.
     */
    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    fun neverAskAgain() {
        showAlertDialog(
            title = getString(R.string.dialogPermissionLocationRationaleTitle),
            message = getString(R.string.dialogPermissionLocationRationaleMsg),
            okButtonTextId = R.string.yes,
            cancelButtonTextId = R.string.no,
            okCallback = {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:" + requireContext().packageName)
                requireContext().startActivity(intent)
            }
        )
    }

    /**
     * The view model asks for the permission flow through one LiveData and for the enable-location
     * dialog through the other; the emitted values themselves are ignored.
     */
    private fun setupMapControllerViewModel() {
        with(mapControllerViewModel) {

            permissionRequesterLiveData.observe(viewLifecycleOwner) {
                requestLocationWithPermissionCheck()
            }

            locationRequesterLiveData.observe(viewLifecycleOwner) {
                showDialogForLocationEnabling()
            }

            viewLifecycleOwner.lifecycleScope.launch { observeMapProperties(this@MapFragment, mapPropertiesLiveData) }
        }
    }

    /**
     * Saves the camera and visible bounds in the view model before opening the filters screen with
     * isMap set to true.
     */
    private fun onFilterButtonClicked() {

        lifecycleScope.launch {

            withMap {
                mapControllerViewModel.accept(
                    MapViewModel.UiAction.FilterSaveStateMap(
                        cameraPosition,
                        projection.visibleRegion.latLngBounds.southwest,
                        projection.visibleRegion.latLngBounds.northeast
                    )
                )
            }

            try {
                findNavController().navigate(
                    MapFragmentDirections.actionBottomNavMapToFiltersFragment(
                        filterId = 111L,
                        isMap = true
                    ),
                    null as NavOptions?
                )
            } catch (e: IllegalArgumentException) {
                // The action is not available from the current destination
            }
        }
    }

    /**
     * Sends the current camera and the south-west and north-east corners of the visible region;
     * the view model decides what to load for them.
     */
    private fun updateMapData() {
        withMap {
            mapControllerViewModel.accept(
                CameraMoved(
                    cameraPosition,
                    projection.visibleRegion.latLngBounds.southwest,
                    projection.visibleRegion.latLngBounds.northeast
                )
            )
        }
    }

    /**
     * isInit is true only for the first centring when no position is known. In that case a missing
     * permission or a null last location falls back to MOSCOW_LAT_LNG, while a button press in the
     * same cases does nothing.
     */
    internal fun locateMe(isInit: Boolean = false) {
        // Runs on Dispatchers.Default; the camera calls still reach the main thread, because
        // withMap launches them in the view lifecycle scope. Exceptions go to timberHandler.
        lifecycleScope.launch(Dispatchers.Default + timberHandler) {

            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                != PackageManager.PERMISSION_GRANTED
            ) {

                // No permission request is made here; without permission, only the first centring
                // moves the camera, to the fallback point.
                if (isInit) {
                    withMap {
                        moveCamera(CameraUpdateFactory.newLatLngZoom(MOSCOW_LAT_LNG, MAP_ZOOM_LEVEL_CITY))
                    }
                }

                return@launch
            }

            // Awaits the fused provider's Task; it can yield null when no last location is known.
            val location = fusedLocation.lastLocation.await()

            // Example: isInit false and no last location, so the camera stays where it is.
            if (location == null && !isInit) return@launch

            val nonNullLatLng = location?.toLatLng() ?: MOSCOW_LAT_LNG

            withMap {
                animateCamera(CameraUpdateFactory.newLatLngZoom(nonNullLatLng, MAP_ZOOM_LEVEL_CITY))

                // On the first centring the avatar marker is drawn too, after the camera has moved
                // to the device location.
                if (isInit && args.avatar != null) createMarker()
            }
        }
    }

    /**
     * Diffs users against userMarkers. Example: userMarkers has ids 1 and 2, and users holds 2
     * unchanged and a new 3. The result is 3 added, and 1 removed only when needClear is true. A
     * user whose data changed is redrawn without being removed first, because addMapUser takes the
     * old marker off when it records the new one.
     */
    internal fun updateUsersMarker(
        googleMap: GoogleMap,
        users: List<Marker>,
        needClear: Boolean
    ) {

        val hasNewUsers = mutableListOf<Marker>()
        val oldUsers = mutableListOf<Long>()

        with(userMarkers) {

            users.forEach {
                if (containsKey(it.id).not()) {
                    hasNewUsers += it
                } else if (get(it.id) != it) {
                    hasNewUsers += it
                } else {
                    oldUsers += it.id
                }
            }

            try {
                val removedUserIds = if (needClear) {
                    // Set subtraction builds a new collection, so removeMarker can change
                    // userMarkers while this loop runs.
                    keys - oldUsers.toSet()
                } else {
                    emptyList()
                }
                removedUserIds.forEach { removeMarker(it) }

                hasNewUsers.forEach { addMapUser(googleMap, it) }
            } catch (e: NoSuchElementException) {
                // Markers changed while being updated; the next update catches up
            }
        }
    }

    /**
     * Same diff as updateUsersMarker, applied to eventMarkers. The users parameter holds events
     * here.
     */
    internal fun updateEventMarker(
        googleMap: GoogleMap,
        users: List<Marker>,
        needClear: Boolean
    ) {

        val hasNewEvents = mutableListOf<Marker>()
        val oldEvents = mutableListOf<Long>()

        with(eventMarkers) {

            users.forEach {
                if (containsKey(it.id).not()) {
                    hasNewEvents += it
                } else if (get(it.id) != it) {
                    hasNewEvents += it
                } else {
                    oldEvents += it.id
                }
            }

            try {
                val removedEventIds = if (needClear) {
                    keys - oldEvents.toSet()
                } else {
                    emptySet()
                }

                removedEventIds.forEach { removeEventMarker(it) }

                hasNewEvents.forEach { addEventMapUser(googleMap, it) }
            } catch (e: NoSuchElementException) {
                // Markers changed while being updated; the next update catches up
            }
        }
    }

    /**
     * Restores the previous selection to its plain icon, then replaces the plain marker of the
     * chosen item with a highlighted one (the true argument). The selection fields and the maps
     * are updated only after the highlighted marker is added, so markers[id] (eventMapMarkers[id]
     * for an event) then points at it.
     */
    internal fun addSelectMarker(
        googleMap: GoogleMap,
        marker: com.google.android.gms.maps.model.Marker,
        item: MapUserAndEventUi
    ) {
        // Both item kinds carry a Marker, but which maps are updated follows the item type, while
        // the icon follows data.isEvent.
        val data = when (item) {
            is MapUserAndEventUi.MapEventUi -> item.marker
            is MapUserAndEventUi.MapUserUi -> item.marker
        }
        val isUser = item is MapUserAndEventUi.MapUserUi

        // The previous highlight is taken off the map, and that item is redrawn with its plain
        // icon through the normal add path.
        selectedMarker?.let {
            it.remove()

            if (this.selectedData?.isEvent != true) {
                this.selectedData?.let { removeMarker(it.id) }
                this.selectedData?.let { addMapUser(googleMap, it) }
            } else {
                this.selectedData?.let { removeEventMarker(it.id) }
                this.selectedData?.let { addEventMapUser(googleMap, it) }
            }
        }

        // Removes the tapped marker and any marker recorded for this id, so only the highlighted
        // one remains once it is added.
        marker.remove()
        if (isUser) {
            removeMarker(data.id)
        } else {
            removeEventMarker(data.id)
        }

        (data.markerBitmap ?: avatar)?.let {
            val newMarker = if (data.isEvent) {
                UsualMapEventMarker.createBitmap(requireContext(), it, true)
            } else {
                if (data.isVip) {
                    VipMapUserMarker.createBitmap(
                        requireContext(),
                        it,
                        true
                    )
                } else {
                    UsualMapUserMarker.createBitmap(requireContext(), it, true)
                }
            }

            // Adding the marker touches GoogleMap, so it runs in the fragment's lifecycle scope on
            // the main thread.
            lifecycleScope.launch {
                googleMap.addMarker(
                    MarkerOptions()
                        .position(data.location)
                        .icon(BitmapDescriptorFactory.fromBitmap(newMarker))
                        .title(data.id.toString())
                )?.let { selected ->
                    selectedMarker = selected
                    selectedData = data
                    if (isUser) markers[data.id] = selected else eventMapMarkers[data.id] = selected
                    if (isUser) userMarkers[data.id] = data else eventMarkers[data.id] = data
                }
            }
        }
    }

    /**
     * The icon is built on Dispatchers.Default, and the marker is added on the main thread, where
     * GoogleMap has to be used. markers and userMarkers are only filled once addMarker returns, so
     * a state that arrives before then still treats this id as new; the marker recorded last then
     * replaces the older one, which is taken off the map.
     */
    private fun addMapUser(googleMap: GoogleMap, user: Marker) {
        // With no bitmap and no avatar the user is not drawn. It also stays out of userMarkers, so
        // the next update treats it as new and tries again.
        val bitmap = user.markerBitmap ?: avatar
        bitmap?.let {
            lifecycleScope.launch(Dispatchers.Default) {
                val icon = if (user.isVip) {
                    VipMapUserMarker.createBitmap(requireContext(), it, false)
                } else {
                    UsualMapUserMarker.createBitmap(requireContext(), it, false)
                }

                withContext(Dispatchers.Main) {
                    googleMap.addMarker(
                        MarkerOptions()
                            .position(user.location)
                            .icon(BitmapDescriptorFactory.fromBitmap(icon))
                            .title(user.id.toString())
                    )?.let { mapMarker ->
                        markers.put(user.id, mapMarker)?.remove()
                        userMarkers[user.id] = user
                    }
                }
            }
        }
    }

    /**
     * Event version of addMapUser: it always uses the plain event icon and keeps eventMapMarkers
     * and eventMarkers in step the same way. A replaced marker is taken off the map when its id is
     * recorded again.
     */
    private fun addEventMapUser(googleMap: GoogleMap, user: Marker) {
        val bitmap = user.markerBitmap ?: avatar
        bitmap?.let {
            lifecycleScope.launch(Dispatchers.Default) {
                val icon = UsualMapEventMarker.createBitmap(requireContext(), it)

                withContext(Dispatchers.Main) {
                    googleMap.addMarker(
                        MarkerOptions()
                            .position(user.location)
                            .icon(BitmapDescriptorFactory.fromBitmap(icon))
                            .title(user.id.toString())
                    )?.let { mapMarker ->
                        eventMapMarkers.put(user.id, mapMarker)?.remove()
                        eventMarkers[user.id] = user
                    }
                }
            }
        }
    }

    /**
     * The GoogleMap marker is read and removed from the map before its entries are dropped, since
     * afterwards no reference to it would remain. An unknown id changes nothing.
     */
    private fun removeEventMarker(id: Long) {
        with(eventMapMarkers) {
            get(id)?.remove()
        }

        with(eventMarkers) {
            remove(id)
        }

        with(eventMapMarkers) {
            remove(id)
        }
    }

    /**
     * User version of removeEventMarker, working on markers and userMarkers.
     */
    private fun removeMarker(id: Long) {
        with(markers) { get(id)?.remove() }

        with(userMarkers) { remove(id) }

        with(markers) { remove(id) }
    }

    /**
     * Returns at once, and the action runs later on the main thread once the map is ready, so
     * callers cannot rely on its effect right after the call. If the view is destroyed first, the
     * coroutine is cancelled and the action never runs.
     */
    internal fun withMap(action: GoogleMap.() -> Unit) {
        try {
            viewLifecycleOwner?.lifecycleScope?.launch {
                googleMap?.await()?.action()
            }
        } catch (e: IllegalStateException) {
            // The view is already destroyed, so there is no view lifecycle owner
        }
    }

    /**
     * Offers only an OK button, which opens the system location settings.
     */
    private fun showDialogForLocationEnabling() {
        showAlertDialog(
            title = getString(R.string.dialogLocationDisabledTitle),
            message = getString(R.string.dialogLocationDisabledMsg),
            okButtonTextId = R.string.dialogOpenLocationSettings,
            cancelButtonTextId = null,
            okCallback = {
                requireContext()
                    .startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        )
    }

    /**
     * Forwards to the activity's showAlertDialog. By default the buttons are yes and no, and no
     * callback is given for cancel unless one is passed.
     */
    private fun Fragment.showAlertDialog(
        title: CharSequence? = null,
        message: CharSequence? = null,
        okButtonTextId: Int? = R.string.yes,
        cancelButtonTextId: Int? = R.string.no,
        okCallback: (() -> Unit)? = null,
        cancelCallback: (() -> Unit)? = null
    ) {
        requireActivity().showAlertDialog(
            title = title,
            message = message,
            okButtonTextId = okButtonTextId,
            cancelButtonTextId = cancelButtonTextId,
            okCallback = okCallback,
            cancelCallback = cancelCallback
        )
    }

    /**
     * Status bar overrides read by BaseFragment: light text is not requested, and the color
     * resource is R.color.transparency, matching the layout drawn under the status bar.
     */
    override val lightStatusBarText: Boolean
        get() = false

    override val statusBarColor: Int
        get() = R.color.transparency

    companion object {
        // Camera position used when no location is known
        internal val MOSCOW_LAT_LNG =  LatLng(25.209122, 55.271064)
        /**
         * Zoom level used for every camera jump in this fragment.
         */
        private const val MAP_ZOOM_LEVEL_CITY = 10f
        /**
         * Upper limit checked by the zoom-in button.
         */
        private const val MAX_ZOOM_LEVEL = 20f

        /**
         * Fragment result key that triggers a marker reload in onViewCreated.
         */
        private const val NEW_MAP_FILTERS = "NEW_MAP_FILTERS"
    }
}
