package ae.d4y.d4youapp

import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A1 and the start: from the launcher, through SplashActivity's relogin, into MainActivity. */
@RunWith(RobolectricTestRunner::class)
class AppLaunchTest {

    private val app = AppSession()

    @After
    fun stop() = app.close()

    @Test
    fun aNewUserReachesTheWelcomeScreen() {
        val main = app.start()
        assertEquals(R.id.mainFragment, app.nav(main).currentDestination?.id)
    }

    @Test
    fun aSavedSessionReachesTheProfileFilledFromTheServer() {
        app.signUp("dana@example.com", "Dana")
        val main = app.start("dana@example.com")
        Launcher.idleUntil {
            app.nav(main).currentDestination?.id == R.id.bottom_nav_profile &&
                main.findViewById<TextView>(R.id.userNameTextView)?.text?.toString() == "Dana"
        }
    }
}
