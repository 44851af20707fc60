/*
 * Drives Google sign-in through MainActivity, as seen from the welcome screen, the login screen
 * and the registration path. The account picker is built from the intent the screen requested, and
 * its result is handed back, so each screen's own result handling runs.
 * AccountPickerActivity.deviceAccount is a static that decides what the picker returns. Each test
 * that needs an account sets it first, and stop() clears it so the next test starts without one.
 */
package ae.d4y.d4youapp.ui.auth

import ae.d4y.d4youapp.AppSession
import ae.d4y.d4youapp.Launcher
import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.ui.MainActivity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.auth.api.signin.AccountPickerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A4 and A5: Google sign-in (the welcome and login screens' buttons), and the "account not found" way into Google registration. */
@RunWith(RobolectricTestRunner::class)
class GoogleSignInTest {

    private val app = AppSession()

    @After
    fun stop() {
        // deviceAccount is static, so it outlives the test and must be cleared before the next one
        // starts.
        AccountPickerActivity.deviceAccount = null
        app.close()
    }

    /**
     * Searches the current primary navigation fragment's view rather than the whole activity, so
     * an id used on several screens resolves to the one on screen. It throws if no fragment is
     * primary yet.
     */
    private fun <T : View> MainActivity.view(id: Int): T =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(id)

    /** Taps the screen's Google button and hands the account picker's result back, as Play services do. */
    private fun MainActivity.pickGoogleAccount() {
        Launcher.tap(view<View>(R.id.googleSignInButton))
        // Takes the request the button's startActivityForResult left behind; it is null if the tap
        // started nothing.
        val request = shadowOf(this).nextStartedActivityForResult
        // Runs the picker through setup() with the same intent, so it sets its result code and
        // result intent the way it would when started for real.
        val picker = Robolectric.buildActivity(AccountPickerActivity::class.java, request.intent).setup().get()
        // Feeds the picker's result back under the original request intent, so the screen's own
        // result handler decides what happens next.
        shadowOf(this).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /**
     * Waits until the NavController's current destination has the given id.
     */
    private fun MainActivity.at(destination: Int) = Launcher.idleUntil { app.nav(this).currentDestination?.id == destination }

    /** The welcome screen's way to the login screen: the agreement, then "Login". */
    private fun MainActivity.openLogin() {
        // Both buttons wait for the agreement box, so it is ticked before "Login" is tapped.
        Launcher.tap(view<CheckBox>(R.id.agreementCheckBox))
        Launcher.tap(view<View>(R.id.loginButton))
        at(R.id.authFragment)
    }

    @Test
    fun googleOnTheWelcomeScreenSignsAnExistingAccountIn() {
        app.signUp("gina@example.com", "Gina")
        // The pair is the e-mail and the token the picker will return; the e-mail matches the
        // account that was just signed up.
        AccountPickerActivity.deviceAccount = "gina@example.com" to "google-token"
        val main = app.start()
        // The Google button here also waits for the agreement, so the box is ticked first.
        Launcher.tap(main.view<CheckBox>(R.id.agreementCheckBox))
        main.pickGoogleAccount()
        Launcher.idleUntil {
            app.nav(main).currentDestination?.id == R.id.bottom_nav_profile &&
                main.findViewById<TextView>(R.id.userNameTextView)?.text?.toString() == "Gina"
        }
    }

    @Test
    fun googleLoginFromTheLoginScreenOpensTheProfile() {
        app.signUp("gina@example.com", "Gina")
        AccountPickerActivity.deviceAccount = "gina@example.com" to "google-token"
        val main = app.start()
        main.openLogin()
        main.pickGoogleAccount()
        Launcher.idleUntil {
            app.nav(main).currentDestination?.id == R.id.bottom_nav_profile &&
                main.findViewById<TextView>(R.id.userNameTextView)?.text?.toString() == "Gina"
        }
    }

    @Test
    fun anUnknownGoogleAccountIsOfferedRegistrationWhichStartsTheWizard() {
        // No account was signed up for this e-mail, so the sign-in is refused and the app moves to
        // the "account not found" screen.
        AccountPickerActivity.deviceAccount = "hana@example.com" to "google-token"
        val main = app.start()
        main.openLogin()
        main.pickGoogleAccount()
        main.at(R.id.accountNotFoundFragment)
        assertEquals("No account for this Google e-mail, please sign up", ShadowToast.getTextOfLatestToast()?.toString())

        // Registering goes to the social auth screen. A second pick there starts the name step,
        // and its arguments carry isGoogleAuth = true.
        Launcher.tap(main.view<View>(R.id.registerButton))
        main.at(R.id.socialAuthFragment)
        main.pickGoogleAccount()
        main.at(R.id.nameFragment)
        assertEquals(true, app.nav(main).currentBackStackEntry?.arguments?.getBoolean("isGoogleAuth"))
    }

    @Test
    fun aCancelledPickerOnTheWelcomeScreenStaysThere() {
        // deviceAccount is still null here, so the picker returns no account and the screen shows
        // social_auth_error.
        val main = app.start()
        Launcher.tap(main.view<CheckBox>(R.id.agreementCheckBox))
        main.pickGoogleAccount()
        Launcher.idleUntil { ShadowToast.getTextOfLatestToast()?.toString() == main.getString(R.string.social_auth_error) }
        // After the failed pick the NavController is still at the welcome screen.
        assertEquals(R.id.mainFragment, app.nav(main).currentDestination?.id)
    }
}
