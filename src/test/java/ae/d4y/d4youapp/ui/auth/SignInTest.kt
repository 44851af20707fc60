/*
 * Drives the e-mail parts of sign-in through MainActivity. On the welcome screen it checks the
 * terms link and the agreement gate. On the login screen it tries a wrong password and then the
 * right one, and it tests password recovery with an unknown e-mail and then a known one. Each
 * check reads the NavController's destination or the latest toast. openLogin is the shared way
 * from the welcome screen to the login screen.
 */
package ae.d4y.d4youapp.ui.auth

import ae.d4y.d4youapp.AppSession
import ae.d4y.d4youapp.Launcher
import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.ui.MainActivity
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A2, A3, A6: the welcome screen's terms and agreement check, the e-mail login, password recovery. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private val app = AppSession()

    @After
    fun stop() = app.close()

    /**
     * Looks views up only inside the shown screen, because the login and recovery screens both
     * have an emailEditText.
     */
    private fun <T : View> MainActivity.view(id: Int): T =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(id)

    /** The welcome screen's way to the login screen: the agreement, then "Login". */
    private fun openLogin(main: MainActivity) {
        Launcher.tap(main.view<CheckBox>(R.id.agreementCheckBox))
        Launcher.tap(main.view<View>(R.id.loginButton))
        // Waits here so that later lookups find the login screen's views, not the welcome
        // screen's.
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.authFragment }
    }

    /**
     * Only the most recent toast counts, so each check waits for the text it expects and does not
     * rely on an earlier toast being gone.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun termsOpenInTheBrowserAndTheButtonsWaitForTheAgreement() {
        val main = app.start()
        Launcher.tap(main.view<TextView>(R.id.termsTextView))
        // The terms link starts an ACTION_VIEW intent. The test reads it from the shadow instead
        // of launching a browser.
        val browse = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browse.action)
        assertEquals("https://app.example/regulations.html", browse.dataString)

        // The box is still unticked, so "Login" only shows the agreement error and the app stays
        // on mainFragment.
        Launcher.tap(main.view<View>(R.id.loginButton))
        Launcher.idleUntil { toast() == main.getString(R.string.error_agreement_not_checked) }
        assertEquals(R.id.mainFragment, app.nav(main).currentDestination?.id)

        // Now the same button works once the box is ticked.
        openLogin(main)
    }

    @Test
    fun logInWithMailAndPasswordOpensTheProfile() {
        app.signUp("lena@example.com", "Lena")
        val main = app.start()
        openLogin(main)

        main.view<EditText>(R.id.emailEditText).setText("lena@example.com")
        // A wrong password gives the server's error text as a toast and leaves the user on the
        // login screen.
        main.view<EditText>(R.id.passwordEditText).setText("wrong")
        assertTrue("the password is hidden", main.view<EditText>(R.id.passwordEditText).transformationMethod is PasswordTransformationMethod)
        Launcher.tap(main.view<View>(R.id.loginButton))
        Launcher.idleUntil { toast() == "Wrong e-mail or password" }
        assertEquals(R.id.authFragment, app.nav(main).currentDestination?.id)

        // AppSession.PASSWORD is the password that logs lena in, so the only thing that failed the
        // first try was the password.
        main.view<EditText>(R.id.passwordEditText).setText(AppSession.PASSWORD)
        Launcher.tap(main.view<View>(R.id.loginButton))
        Launcher.idleUntil {
            app.nav(main).currentDestination?.id == R.id.bottom_nav_profile &&
                main.findViewById<TextView>(R.id.userNameTextView)?.text?.toString() == "Lena"
        }
    }

    @Test
    fun recoveryAsksTheServerAndClosesOnSuccess() {
        app.signUp("mira@example.com")
        val main = app.start()
        openLogin(main)
        Launcher.tap(main.view<View>(R.id.forgotPasswordTextView))
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.recoveryFragment }

        // An e-mail with no account gets the server's refusal as a toast, and the recovery screen
        // stays open.
        main.view<EditText>(R.id.emailEditText).setText("nobody@example.com")
        Launcher.tap(main.view<View>(R.id.recoveryButton))
        Launcher.idleUntil { toast() == "No account with this e-mail" }
        assertEquals(R.id.recoveryFragment, app.nav(main).currentDestination?.id)

        main.view<EditText>(R.id.emailEditText).setText("mira@example.com")
        Launcher.tap(main.view<View>(R.id.recoveryButton))
        // When the request succeeds, the recovery screen closes back to the login screen and shows
        // the "request created" string.
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.authFragment }
        assertEquals(main.getString(R.string.recovery_screen_recovery_request_created), toast())
    }
}
