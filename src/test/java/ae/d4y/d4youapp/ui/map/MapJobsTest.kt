package ae.d4y.d4youapp.ui.map

import ae.d4y.d4youapp.AppSession
import ae.d4y.d4youapp.Launcher
import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.Filter
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.util.Either
import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** H1, H2, H3, H4, H5: the map tab with the device's location granted, against the local backend. */
@RunWith(RobolectricTestRunner::class)
class MapJobsTest {

    private val app = AppSession()

    @After
    fun stop() = app.close()

    /** The map tab, tapped in the tab bar the profile shows after the launcher. */
    private fun openMapTab(main: MainActivity) {
        Launcher.tap(main.findViewById(R.id.bottom_nav_map))
        Launcher.idleUntil { main.findViewById<View>(R.id.filterFab)?.isShown == true }
    }

    /** The device's location, with [granted] permissions. */
    private fun deviceAt(latitude: Double, longitude: Double, vararg granted: String = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)) {
        shadowOf(app.context).grantPermissions(*granted)
        val manager = app.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis()
        })
    }

    /** The map tab's map, once its fragment has it. */
    private fun map(main: MainActivity): GoogleMap {
        Launcher.idleUntil { mapFragment(main).googleMap.isCompleted }
        return runBlocking { mapFragment(main).googleMap.await() }
    }

    private fun mapFragment(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.fragments.filterIsInstance<MapFragment>().first()

    @Test
    fun theMapPublishesMyLocationShowsPeopleNearbyAndOpensTheirProfile() {
        val (nearId, near) = app.signUp("near@example.com", "Nora")
        check(runBlocking { app.api.setMapPosition(near, LatLng(25.21, 55.31)) } is Either.Right)
        val (meId, _) = app.signUp("me@example.com", "Mia")
        deviceAt(25.2, 55.3, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = app.start("me@example.com")
        val nav = app.nav(main)
        openMapTab(main)

        // H2: the device's location reaches the server, so others see me there
        Launcher.idleUntil {
            val around = runBlocking { app.api.getMapUsers(near, LatLng(25.2, 55.3), LatLng(25.0, 55.0), LatLng(25.4, 55.6), 0, 30, Filter(false)) }
            (around as? Either.Right)?.b?.any { it is ae.d4y.d4youapp.api.encapsulated.model.MapUserAndEvent.MapUser && it.id == meId } == true
        }
        // H1: the viewport around me loads the people there into the carousel
        val cards = main.findViewById<RecyclerView>(R.id.usersRecycler)
        Launcher.idleUntil { cards.isShown && cards.childCount > 0 && cards.getChildAt(0).findViewById<TextView>(R.id.nameTextView)?.text?.toString() == "Nora" }
        // H5: a card opens that person's profile
        Launcher.tap(cards.getChildAt(0))
        Launcher.idleUntil { nav.currentDestination?.id == R.id.bottom_nav_profile }
        assertEquals(nearId, nav.currentBackStackEntry!!.arguments!!.getLong("profileId"))
    }

    @Test
    fun locateMeComesBackToTheDeviceAndTheButtonsZoom() {
        app.signUp("me@example.com", "Mia")
        deviceAt(48.85, 2.35)
        val main = app.start("me@example.com")
        openMapTab(main)
        val map = map(main)
        Launcher.idleUntil { map.cameraPosition.target.latitude == 48.85 }
        // H4: away from me, "locate me" brings the camera back to the device's location
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(10.0, 10.0), 10f))
        Launcher.tap(main.findViewById(R.id.locateMeButton))
        Launcher.idleUntil { map.cameraPosition.target == LatLng(48.85, 2.35) }
        Launcher.tap(main.findViewById(R.id.zoomInButton))
        Launcher.idleUntil { map.cameraPosition.zoom == 11f }
        Launcher.tap(main.findViewById(R.id.zoomOutButton))
        Launcher.idleUntil { map.cameraPosition.zoom == 10f }
    }

    @Test
    fun theMapFilterCanHidePeople() {
        val (_, near) = app.signUp("near@example.com", "Nora")
        check(runBlocking { app.api.setMapPosition(near, LatLng(25.21, 55.31)) } is Either.Right)
        app.signUp("me@example.com", "Mia")
        deviceAt(25.2, 55.3)
        val main = app.start("me@example.com")
        val nav = app.nav(main)
        openMapTab(main)
        val cards = { main.findViewById<RecyclerView>(R.id.usersRecycler)?.adapter?.itemCount }
        Launcher.idleUntil { cards() == 1 }
        // H3: the filter button opens the map's filters, drawn (the age slider carries its range);
        // people switched off and saved empty the carousel
        Launcher.tap(main.findViewById(R.id.filterFab))
        Launcher.idleUntil { nav.currentDestination?.id == R.id.filtersFragment && main.findViewById<View>(R.id.showPeople)?.isShown == true }
        Launcher.draw(main.findViewById(R.id.ageRangeSlider))
        Launcher.tap(main.findViewById<CompoundButton>(R.id.showPeople))
        Launcher.tap(main.findViewById<View>(R.id.saveImageView))
        Launcher.idleUntil { nav.currentDestination?.id == R.id.bottom_nav_map && cards() == 0 }
    }

    @Test
    fun panningAwayAndBackDrawsThePeopleOfTheFirstAreaAgain() {
        val (nearId, near) = app.signUp("near@example.com", "Nora")
        check(runBlocking { app.api.setMapPosition(near, LatLng(25.21, 55.31)) } is Either.Right)
        app.signUp("me@example.com", "Mia")
        deviceAt(25.2, 55.3)
        val main = app.start("me@example.com")
        openMapTab(main)
        val map = map(main)
        val noraDrawn = { map.markers.any { it.title == nearId.toString() } }
        // the map has gone to the device's location (it does so once, when the location comes) and drawn Nora
        Launcher.idleUntil { map.cameraPosition.target == LatLng(25.2, 55.3) && noraDrawn() }
        // H1: an area with nobody in it takes Nora's marker away; back where she is, it is drawn again
        val home = map.cameraPosition
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(10.0, 10.0), home.zoom))
        Launcher.idleUntil { !noraDrawn() }
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(home.target, home.zoom))
        Launcher.idleUntil { noraDrawn() }
        // Two updates close together, before the first one's marker is added, both take Nora as new: she is drawn once
        val fragment = mapFragment(main)
        val nora = fragment.userMarkers.getValue(nearId)
        fragment.updateUsersMarker(map, emptyList(), true)
        repeat(2) { fragment.updateUsersMarker(map, listOf(nora), true) }
        val settled = System.currentTimeMillis() + 1_000
        Launcher.idleUntil { System.currentTimeMillis() > settled }
        assertEquals(1, map.markers.count { it.title == nearId.toString() })
        // An event that has Nora's id is drawn beside her
        fragment.updateEventMarker(map, listOf(nora.copy(isEvent = true)), true)
        Launcher.idleUntil { map.markers.count { it.title == nearId.toString() } == 2 }
    }
}
