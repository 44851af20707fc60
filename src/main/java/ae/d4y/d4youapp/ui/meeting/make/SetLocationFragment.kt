/*
 * Lets the user pick a meeting location on a map and hands it back to the caller as a fragment
 * result. On view creation the camera centres on the device's last known location, or on a default
 * position when permission or a fix is missing. The locate button re-centres it with animation.
 * Every camera change goes through withMap, so it waits for the map delivered to the current view.
 * On save, the camera centre is reverse-geocoded on IO, and the coordinates with the first address
 * line are posted before going back.
 */
package ae.d4y.d4youapp.ui.meeting.make

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.SetLocationFragmentBinding
import ae.d4y.d4youapp.util.PerViewValue
import ae.d4y.d4youapp.util.extensions.toLatLng
import ae.d4y.d4youapp.util.timberHandler
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

@AndroidEntryPoint
class SetLocationFragment : Hilt_SetLocationFragment(R.layout.set_location_fragment),
    GoogleMap.OnCameraMoveListener {

    private val binding by viewBinding<SetLocationFragmentBinding>()

    private val fusedLocation: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(requireContext())
    }

    private val googleMapPerView = PerViewValue { owner ->
        owner.lifecycleScope.async {
            suspendCoroutine { sc ->
                val mf = childFragmentManager.findFragmentById(R.id.userMapViewSelect) as SupportMapFragment
                mf.getMapAsync { map ->
                    if (this@async.isActive)
                        sc.resume(map)
                }
            }
        }
    }

    /**
     * Created on first use for each view, in that view's lifecycle scope. Callers wait on it until
     * the map fragment delivers its map.
     */
    internal val googleMap: Deferred<GoogleMap>
        get() = googleMapPerView[viewLifecycleOwner]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Locale.ENGLISH makes the saved address line English whatever the device locale is.
        val geocoder = Geocoder(view.context, Locale.ENGLISH)
        // Passing true selects the startup behaviour: an instant camera jump and a fallback to the
        // default position.
        locateMe(true)
        binding.locateButton.setOnClickListener { locateMe() }
        binding.closeImageView.setOnClickListener { back() }

        binding.locateMeButton.clipToOutline = true

        binding.saveImageView.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // Waits for the map. The saved point is the camera centre at the moment of the
                // tap.
                val target = googleMap.await().cameraPosition.target
                val address = geocoder.getAddress(
                    target.latitude,
                    target.longitude
                )
                // This is null when geocoding fails or finds nothing, but the result still carries
                // the coordinates.
                val location = address?.getAddressLine(0)
                Timber.tag("location").w(location.toString())
                // A listener registered for MEETING_LOCATE must read the keys lat, lon and
                // location.
                setFragmentResult(
                    MEETING_LOCATE, bundleOf(
                        "lat" to target.latitude,
                        "lon" to target.longitude,
                        "location" to location
                    )
                )

                back()
            }
        }

    }

    /**
     * Runs on Dispatchers.Default with timberHandler as the exception handler. Map calls are
     * routed through withMap, which launches in the view's lifecycle scope.
     */
    private fun locateMe(isInit: Boolean = false) = lifecycleScope.launch(
        context = Dispatchers.Default + timberHandler) {
        // Goes on when either fine or coarse permission is granted. Without both, startup still
        // shows the default position, while a button press does nothing.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (isInit) {
                withMap {
                    it.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            MOSCOW_LAT_LNG,
                            MAP_ZOOM_LEVEL_CITY
                        )
                    )
                }

            }
            return@launch
        }
        // lastLocation can be null when no fix is cached. A button press then leaves the camera
        // where it is, while startup goes on with null.
        val location = fusedLocation.lastLocation.await() ?: run {
            if (!isInit) {
                return@launch
            }
            null
        }
        // Without a known location the map starts at the default position
        val position = location?.toLatLng() ?: MOSCOW_LAT_LNG
        withMap { map ->
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                position,
                MAP_ZOOM_LEVEL_CITY
            )
            // Startup jumps without animation. Button presses animate, so the user sees the move.
            if (isInit) {
                map.moveCamera(cameraUpdate)
            } else {
                map.animateCamera(cameraUpdate)
            }
        }
    }

    /**
     * Launches in the view's lifecycle scope, so block runs only after the map is ready and is
     * dropped if that scope ends first.
     */
    private fun withMap(block: (GoogleMap) -> Unit) =
        viewLifecycleOwner?.lifecycleScope?.launch {
            block(googleMap?.await() ?: return@launch)
        }

    override fun onCameraMove() {
    }


    /**
     * Runs on IO because the pre-33 lookup blocks. Any exception is logged and yields null, and so
     * does a lookup that reports an error.
     */
    private suspend fun Geocoder.getAddress(lat: Double, lng: Double): Address? = withContext(Dispatchers.IO) {
        // Exceptions from either API path are caught below.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the callback form is used, and onGeocode keeps the first of at most
                // one result.
                suspendCoroutine<Address?> { sc ->
                    getFromLocation(lat, lng, 1, object : Geocoder.GeocodeListener {
                        override fun onGeocode(response: MutableList<Address>) {
                            val address = response.firstOrNull()
                            sc.resume(address)
                        }

                        override fun onError(errorMessage: String?) {
                            sc.resume(null)
                        }
                    })
                }
            } else {
                // Before API 33, getFromLocation blocks on the IO thread, and the immediate resume
                // just hands back its value.
                suspendCoroutine<Address?> { sc ->
                    @Suppress("DEPRECATION")
                    val address = getFromLocation(lat, lng, 1)?.firstOrNull()
                    sc.resume(address)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    companion object {
        /**
         * Camera centre used when there is no permission or no cached location.
         */
        internal val MOSCOW_LAT_LNG = LatLng(25.209122, 55.271064)
        private const val MEETING_LOCATE = "MEETING-LOCATE"

        /**
         * Zoom 12 is used for both the initial camera move and the re-centre.
         */
        private const val MAP_ZOOM_LEVEL_CITY = 12f
    }

}
