package ae.d4y.d4youapp.ui.auth

import ae.d4y.d4youapp.AppSession
import ae.d4y.d4youapp.Launcher
import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.ui.MainActivity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import org.junit.After
import org.junit.Assert.assertEquals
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

    private fun <T : View> MainActivity.view(id: Int): T =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(id)

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun termsOpenInTheBrowserAndTheButtonsWaitForTheAgreement() {
        val main = app.start()
        main.view<TextView>(R.id.termsTextView).performClick()
        val browse = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browse.action)
        assertEquals("https://app.example/regulations.html", browse.dataString)

        main.view<View>(R.id.loginButton).performClick()
        Launcher.idleUntil { toast() == main.getString(R.string.error_agreement_not_checked) }
        assertEquals(R.id.mainFragment, app.nav(main).currentDestination?.id)

        main.view<CheckBox>(R.id.agreementCheckBox).isChecked = true
        main.view<View>(R.id.loginButton).performClick()
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.authFragment }
    }

    @Test
    fun logInWithMailAndPasswordOpensTheProfile() {
        app.signUp("lena@example.com", "Lena")
        val main = app.start()
        app.nav(main).navigate(R.id.action_mainFragment_to_authFragment)
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.authFragment }

        main.view<EditText>(R.id.emailEditText).setText("lena@example.com")
        main.view<EditText>(R.id.passwordEditText).setText("wrong")
        main.view<View>(R.id.loginButton).performClick()
        Launcher.idleUntil { toast() == "Wrong e-mail or password" }
        assertEquals(R.id.authFragment, app.nav(main).currentDestination?.id)

        main.view<EditText>(R.id.passwordEditText).setText(AppSession.PASSWORD)
        main.view<View>(R.id.loginButton).performClick()
        Launcher.idleUntil {
            app.nav(main).currentDestination?.id == R.id.bottom_nav_profile &&
                main.findViewById<TextView>(R.id.userNameTextView)?.text?.toString() == "Lena"
        }
    }

    @Test
    fun recoveryAsksTheServerAndClosesOnSuccess() {
        app.signUp("mira@example.com")
        val main = app.start()
        app.nav(main).navigate(R.id.action_mainFragment_to_authFragment)
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.authFragment }
        main.view<View>(R.id.forgotPasswordTextView).performClick()
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.recoveryFragment }

        main.view<EditText>(R.id.emailEditText).setText("nobody@example.com")
        main.view<View>(R.id.recoveryButton).performClick()
        Launcher.idleUntil { toast() == "No account with this e-mail" }
        assertEquals(R.id.recoveryFragment, app.nav(main).currentDestination?.id)

        main.view<EditText>(R.id.emailEditText).setText("mira@example.com")
        main.view<View>(R.id.recoveryButton).performClick()
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.authFragment }
        assertEquals(main.getString(R.string.recovery_screen_recovery_request_created), toast())
    }
}
