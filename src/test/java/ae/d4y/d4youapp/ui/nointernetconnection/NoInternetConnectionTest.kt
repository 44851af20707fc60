/*
 * Drives the offline flow end to end: the default network is switched off through Robolectric's
 * ConnectivityManager shadow, and a navigation to the city screen must land on the offline screen
 * instead. The refresh listener is then fired directly twice. The first pull, still offline, must
 * show the no-internet toast and keep the destination. The second pull, after the network is
 * switched back on, must navigate to the city screen.
 */
package ae.d4y.d4youapp.ui.nointernetconnection

import ae.d4y.d4youapp.AppSession
import ae.d4y.d4youapp.Launcher
import ae.d4y.d4youapp.R
import android.content.Context
import android.net.ConnectivityManager
import androidx.core.os.bundleOf
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** O1: a screen that needs the network opens the offline screen; a pull re-checks and goes back once it is up. */
@RunWith(RobolectricTestRunner::class)
class NoInternetConnectionTest {

    private val app = AppSession()

    @After
    fun stop() = app.close()

    @Test
    fun pullToRetryLeavesOnlyOnceTheNetworkIsBack() {
        val main = app.start()
        val network = shadowOf(main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // This must come before the navigation, because the redirect to the offline screen is only
        // expected when the check runs with no active network.
        network.setDefaultNetworkActive(false)
        app.nav(main).navigate(R.id.selectCityFragment, bundleOf("isGoogleAuth" to false))
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.noInternetConnectionFragment2 }

        val swipe = main.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        Launcher.draw(swipe)
        assertTrue("the screen's words can be pulled", swipe.isShown && swipe.height > 0)
        // The listener is read by reflection from SwipeRefreshLayout's private mListener field, so
        // onRefresh can be called without simulating a drag gesture.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        Launcher.idleUntil { ShadowToast.getTextOfLatestToast()?.toString() == main.getString(R.string.no_internet) }
        assertEquals(R.id.noInternetConnectionFragment2, app.nav(main).currentDestination?.id)

        network.setDefaultNetworkActive(true)
        (pull.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.selectCityFragment }
    }
}
