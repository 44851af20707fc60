/*
 * Drives the e-mail sign-up wizard from start to finish against a fresh AppSession, then checks
 * the saved profile. It registers an address first so that it is already taken, starts the app and
 * walks each screen in turn. At the birth date, e-mail and photo steps it first enters input that
 * is refused and asserts the wizard stays on that destination. At the end it logs in through the
 * API and compares the stored name, gender, city and photo count. The screen and view helpers look
 * up views in whichever fragment is current, so each lookup must come after the navigation it
 * depends on has settled.
 */
package ae.d4y.d4youapp.ui.registration

import ae.d4y.d4youapp.AppSession
import ae.d4y.d4youapp.Launcher
import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.Gender
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.util.Either
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ae.d4y.d4youapp.viewmodel.RegistrationViewModel
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.LocalDate
import java.io.File

/** A7: the e-mail registration wizard from the welcome screen to a signed-up, signed-in account. */
@RunWith(RobolectricTestRunner::class)
class RegistrationWizardTest {

    private val app = AppSession()

    @After
    fun stop() = app.close()

    /**
     * The `!!` throws if the nav host has no primary fragment yet, so this only works after the
     * app has started.
     */
    private fun MainActivity.screen(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * The search is limited to the current screen's view, so an id that several screens share,
     * such as nextButton, finds the one on screen. requireView throws if that fragment's view does
     * not exist.
     */
    private fun <T : View> MainActivity.view(id: Int): T = screen().requireView().findViewById(id)

    /**
     * Taps the screen's next button, then blocks until the nav controller reports the expected
     * destination.
     */
    private fun MainActivity.next(destination: Int) {
        Launcher.tap(view<View>(R.id.nextButton))
        Launcher.idleUntil { app.nav(this).currentDestination?.id == destination }
    }

    /** Taps the entry named [name] in the drop-down of [field], once the screen has filled it. */
    private fun pick(field: AutoCompleteTextView, name: String) {
        // Waits until the adapter holds an entry equal to the name. This guarantees that the first
        // call below finds a match and does not throw.
        Launcher.idleUntil { field.adapter?.let { a -> (0 until a.count).any { a.getItem(it) == name } } == true }
        // The click listener expects an AdapterView. A throwaway ListView that wraps the field's
        // own adapter gives it one to read the item from.
        val list = ListView(field.context).apply { adapter = field.adapter }
        val at = (0 until list.count).first { list.getItemAtPosition(it) == name }
        // Calls the listener directly, with no item view, and passes the same index as both
        // position and id.
        field.onItemClickListener!!.onItemClick(list, null, at, at.toLong())
    }

    @Test
    fun registerWithMailThroughEveryStep() {
        // This address is taken before the wizard starts, so entering it later produces the busy
        // error.
        app.signUp("taken@example.com")
        val main = app.start()
        // The agreement box is ticked before the register button is tapped.
        Launcher.tap(main.view<CheckBox>(R.id.agreementCheckBox))
        Launcher.tap(main.view<View>(R.id.registerButton))
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.nameFragment }

        // The surrounding spaces are expected to be trimmed, because the profile's name is later
        // asserted to be "Zoe".
        main.view<EditText>(R.id.nameEditText).setText(" Zoe ")
        main.next(R.id.sexFragment)
        // Tapping the picture moves straight on to the birth screen; no next button is used here.
        Launcher.tap(main.view<View>(R.id.femaleImageView))
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.birthFragment }

        main.view<EditText>(R.id.dayTextInput).setText("17")
        main.view<EditText>(R.id.monthTextInput).setText("05")
        main.view<EditText>(R.id.yearTextInput).setText("2020")
        Launcher.tap(main.view<View>(R.id.nextButton))
        // A year of 2020 makes the user a minor, so a warning toast appears.
        assertEquals(main.getString(R.string.warning_of_minors), ShadowToast.getTextOfLatestToast()?.toString())
        // born 18 years ago tomorrow: still 17, so the screen stays
        val seventeen = LocalDate.now().plusDays(1).minusYears(18)
        // Day and month are zero-padded to two digits, the same form as the literal entries above.
        main.view<EditText>(R.id.dayTextInput).setText("%02d".format(seventeen.dayOfMonth))
        main.view<EditText>(R.id.monthTextInput).setText("%02d".format(seventeen.monthValue))
        main.view<EditText>(R.id.yearTextInput).setText(seventeen.year.toString())
        // Clears the earlier toast, so the assertion below can only pass on a new warning.
        ShadowToast.reset()
        Launcher.tap(main.view<View>(R.id.nextButton))
        assertEquals(main.getString(R.string.warning_of_minors), ShadowToast.getTextOfLatestToast()?.toString())
        assertEquals(R.id.birthFragment, app.nav(main).currentDestination?.id)
        main.view<EditText>(R.id.dayTextInput).setText("17")
        main.view<EditText>(R.id.monthTextInput).setText("05")
        main.view<EditText>(R.id.yearTextInput).setText("1994")
        // A 1994 birth date is adult, so next succeeds.
        main.next(R.id.selectCityFragment)

        // The country is picked before anything is typed into the city field.
        pick(main.view(R.id.countryAutoCompleteTextView), "United Arab Emirates")
        val city = main.view<AutoCompleteTextView>(R.id.cityAutoCompleteTextView)
        city.setText("Dub")
        // Typing "Dub" narrows the city drop-down to exactly one entry before it is picked.
        Launcher.idleUntil { city.adapter?.count == 1 }
        pick(city, "Dubai")
        val model = ViewModelProvider(main)[RegistrationViewModel::class.java]
        // Waits, using the explicit 5_000 argument, until the view model's state holds a selected
        // city. Only then is next tapped.
        Launcher.idleUntil(5_000) { model.state.value.selectedCity != null }
        main.next(R.id.emailFragment)

        main.view<EditText>(R.id.emailEditText).setText("taken@example.com")
        Launcher.tap(main.view<View>(R.id.nextButton))
        Launcher.idleUntil {
            // The busy e-mail is reported as an error on the text input layout, not as a toast.
            main.view<com.google.android.material.textfield.TextInputLayout>(R.id.emailEditTextLayout).error ==
                main.getString(R.string.email_busy)
        }
        assertEquals(R.id.emailFragment, app.nav(main).currentDestination?.id)
        main.view<EditText>(R.id.emailEditText).setText("zoe@example.com")
        main.next(R.id.passwordFragment)

        // The same shared password is used for the API login at the end.
        main.view<EditText>(R.id.passwordEditText).setText(AppSession.PASSWORD)
        main.next(R.id.photoFragment)

        // With no photo added, the ready button only shows a toast and the wizard stays on the
        // photo screen.
        Launcher.tap(main.view<View>(R.id.readyButton))
        Launcher.idleUntil { ShadowToast.getTextOfLatestToast()?.toString() == main.getString(R.string.please_add_photo) }
        assertEquals(R.id.photoFragment, app.nav(main).currentDestination?.id)

        // The main photo opens the picker; its filter screen hands the picture back as a fragment result (O8 covers that screen).
        Launcher.tap(main.view<View>(R.id.mainPhotoImageView))
        // Writes a 40×40 PNG to the cache directory to serve as the chosen picture.
        val photo = File(main.cacheDir, "zoe.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // A fragment result reaches listeners registered on the same FragmentManager under the
        // same key. Here it is set on the photo screen's parent manager with the URI under
        // "single".
        main.screen().parentFragmentManager.setFragmentResult("filter_fragment_args", bundleOf("single" to Uri.fromFile(photo)))
        Launcher.tap(main.view<View>(R.id.readyButton))
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.authSettingFragment }

        // The cast to Either.Right throws if the login fails, which fails the test.
        val session = (runBlocking { app.api.login("zoe@example.com", AppSession.PASSWORD, "en", "test", "4.0.4") } as Either.Right).b
        val profile = (runBlocking { app.api.getProfile(session.loginData.token, session.profileInfo.userId, "en") } as Either.Right).b
        assertEquals("Zoe", profile.info.name)
        assertEquals(Gender.FEMALE, profile.info.gender)
        // The city comes back as "Dubai", the entry chosen from the drop-down.
        assertEquals("Dubai", profile.info.city?.name)
        assertEquals(1, profile.data.photos.size)
    }
}
