/*
 * Robolectric tests that drive the whole app through AppSession. Each test starts it from the
 * launcher, with or without a signed-in user, and waits on the navigation destination or on-screen
 * views rather than a fixed time.
 */
package ae.d4y.d4youapp

import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A1 and the start: from the launcher, through SplashActivity's relogin, into MainActivity. */
@RunWith(RobolectricTestRunner::class)
class AppLaunchTest {

    private val app = AppSession()

    /**
     * Shuts the local server after each test, freeing the port for the next test's AppSession,
     * which starts on the same one.
     */
    @After
    fun stop() = app.close()

    @Test
    fun aNewUserReachesTheWelcomeScreen() {
        // With no mail, start puts no session on the device, so the splash ends at mainFragment.
        val main = app.start()
        assertEquals(R.id.mainFragment, app.nav(main).currentDestination?.id)
    }

    @Test
    fun aSavedSessionReachesTheProfileFilledFromTheServer() {
        // The user must exist on the server before start can sign in as them.
        app.signUp("dana@example.com", "Dana")
        val main = app.start("dana@example.com")
        Launcher.idleUntil {
            app.nav(main).currentDestination?.id == R.id.bottom_nav_profile &&
                main.findViewById<TextView>(R.id.userNameTextView)?.text?.toString() == "Dana"
        }
    }

    @Test
    fun theBottomBarReachesEachScreenAndTheServicesScreenTheGroups() {
        val (_, dana) = app.signUp("dana@example.com", "Dana")
        // Gives the feed a row with the text Hello for the later tap.
        runBlocking { app.api.createPost(dana, "Hello", byteArrayOf(1), true) }
        val main = app.start("dana@example.com")
        val nav = app.nav(main)
        for (tab in listOf(R.id.bottom_nav_feed, R.id.bottom_nav_map, R.id.bottom_nav_services, R.id.bottom_nav_chat, R.id.bottom_nav_profile)) {
            Launcher.tap(main.findViewById(tab))
            Launcher.idleUntil { nav.currentDestination?.id == tab }
        }
        Launcher.tap(main.findViewById(R.id.main_fab))
        Launcher.idleUntil { nav.currentDestination?.id == R.id.bottom_nav_swipes }
        // a post from the feed, and back to the bar
        Launcher.tap(main.findViewById(R.id.bottom_nav_feed))
        Launcher.tap(app.feedRow(main, "Hello").findViewById(R.id.commentImageView))
        Launcher.idleUntil { nav.currentDestination?.id == R.id.postFragment }
        main.onBackPressedDispatcher.onBackPressed()
        Launcher.idleUntil { nav.currentDestination?.id == R.id.bottom_nav_feed }
        // Half the width and 97% of the height land on the groups button along the bottom.
        app.openService(main, 0.5f, 0.97f)
        Launcher.idleUntil { nav.currentDestination?.id == R.id.groupsMainFragment }
    }
}
