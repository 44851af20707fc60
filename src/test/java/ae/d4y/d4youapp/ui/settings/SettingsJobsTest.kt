package ae.d4y.d4youapp.ui.settings

import ae.d4y.d4youapp.AppSession
import ae.d4y.d4youapp.Launcher
import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.encapsulated.model.ShowOnMapType
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.ui.SplashActivity
import ae.d4y.d4youapp.util.Either
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** A8, N1-N7 and D5: the settings screen, the profile settings and account setup screens, and the black list. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    private val app = AppSession()

    @After
    fun stop() = app.close()

    /**
     * Runs the suspend API call to completion. A Left result makes the cast throw, so any failed
     * call fails the test.
     */
    private fun <T> call(block: suspend () -> Either<*, T>): T = runBlocking { (block() as Either.Right).b }

    /**
     * Fetches the profile with the given token and returns only its info part, which the tests
     * read.
     */
    private fun profile(token: FlopiToken, id: Long) = call { app.api.getProfile(token, id, "en") }.info

    /** Signs in as me and opens settings through the profile's settings button. */
    private fun openSettings(): MainActivity {
        // Starting as this address requires that it was signed up earlier in the test.
        val main = app.start("me@example.com")
        // The safe call copes with the avatar button not existing yet while the profile screen
        // loads.
        Launcher.idleUntil { main.findViewById<View>(R.id.profileAvatarSettingsImageView)?.visibility == View.VISIBLE }
        Launcher.tap(main.findViewById(R.id.profileAvatarSettingsImageView))
        Launcher.idleUntil {
            // Waiting for the name as well as the destination ensures the user's data has loaded
            // before the test continues.
            app.nav(main).currentDestination?.id == R.id.settingsFragment &&
                main.findViewById<TextView>(R.id.nameTextView)?.text?.toString() == "Me"
        }
        return main
    }

    private fun openProfileSettings(): MainActivity {
        val main = openSettings()
        // The settings FAB leads to the profile-settings screen.
        Launcher.tap(main.findViewById(R.id.settingsFab))
        Launcher.idleUntil {
            app.nav(main).currentDestination?.id == R.id.settingsProfileFragment &&
                field(main, R.id.nameEditField).text.toString() == "Me"
        }
        // Text the tests type after this point would otherwise be overwritten when a late load
        // rewrites the fields.
        settle()
        return main
    }

    /** Lets the screen's own loads (the orientation list) come back: each new state rewrites the fields. */
    private fun settle() {
        // The 2000 ms deadline is measured on the wall clock, not on the looper's clock, so the
        // app's real background work gets time to finish.
        val settled = System.currentTimeMillis() + 2000
        Launcher.idleUntil { System.currentTimeMillis() > settled }
    }

    /** Opens the status dialog and lets it show the keyboard, as it does 50 ms after it resumes. */
    private fun openStatusDialog(main: MainActivity): android.app.Dialog {
        // Waits until the newest dialog contains a save view, which confirms it is the status
        // dialog.
        Launcher.tap(main.findViewById(R.id.statusClickArea))
        Launcher.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.save) != null }
        // Advancing the main looper by 60 ms passes the 50 ms delay, so the keyboard step has run
        // before the dialog is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60))
        return ShadowDialog.getLatestDialog()
    }

    /** The view on the screen that reads [words], as the user finds it. */
    private fun MainActivity.withWords(words: String): View {
        // Searches depth first and returns the first view, in child order, whose whole text equals
        // the words exactly.
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == words -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // Only the activity's decor view is searched, so views in a separate dialog window are not
        // found. A miss throws IllegalStateException with the missing words.
        return checkNotNull(find(window.decorView)) { "nothing reads \"$words\"" }
    }

    /**
     * Each form field is a compound view; its EditText is found by the shared inner id within that
     * field's own view.
     */
    private fun field(main: MainActivity, id: Int) = main.findViewById<View>(id).findViewById<EditText>(R.id.textInputEditText)

    @Test
    fun settingsShowTheUserAndOfferVip() {
        app.signUp("me@example.com", "Me")
        val main = openSettings()
        // The VIP offer button is visible for a newly signed-up user, and tapping it opens the
        // promo screen.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.buyVipFab).visibility)
        Launcher.tap(main.findViewById(R.id.buyVipFab))
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.promoFragment }
    }

    @Test
    fun applyChangesPasswordAndPublicId() {
        // signUp returns the new user's id and token as a pair.
        val (me, token) = app.signUp("me@example.com", "Me")
        val main = openProfileSettings()
        field(main, R.id.identifyEditField).setText("mia7")
        field(main, R.id.oldPasswordEditField).setText(AppSession.PASSWORD)
        main.findViewById<EditText>(R.id.changePasswordTextInputEditText).setText("secret2")
        Launcher.tap(main.findViewById(R.id.applyImageView))
        // Each poll attempts a fresh login with the new password; the wait ends once one succeeds.
        Launcher.idleUntil { runBlocking { app.api.login("me@example.com", "secret2", "en", "t", "1") } is Either.Right }
        Launcher.idleUntil { profile(token, me).identity == "mia7" }
    }

    @Test
    fun deleteAccountAfterConfirmingThenCancelTheDeletion() {
        val (me, token) = app.signUp("me@example.com", "Me")
        val main = openProfileSettings()
        Launcher.tap(main.findViewById(R.id.deleteAccountButton))
        Launcher.idleUntil { ShadowDialog.getLatestDialog() is MaterialDialog }
        // Confirms deletion through the material dialog's positive button.
        Launcher.tap((ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE))
        // The server marks the deletion by setting deletionDt. Cancelling it clears the field back
        // to null.
        Launcher.idleUntil { profile(token, me).deletionDt != null }
        Launcher.idleUntil { main.findViewById<View>(R.id.cancelDeletion).visibility == View.VISIBLE }
        Launcher.tap(main.findViewById(R.id.cancelDeletion))
        Launcher.idleUntil { profile(token, me).deletionDt == null }
    }

    @Test
    fun blackListShowsBlockedUsersAndUnblocks() {
        val (_, token) = app.signUp("me@example.com", "Me")
        val (bob, _) = app.signUp("bob@example.com", "Bob")
        // Bob is blocked through the API before the screen opens, so he is already on the black
        // list.
        call { app.api.blockUser(token, bob) }
        val main = openProfileSettings()
        Launcher.tap(main.findViewById(R.id.blackListButton))
        Launcher.idleUntil {
            app.nav(main).currentDestination?.id == R.id.blackListFragment &&
                main.findViewById<TextView>(R.id.nameTextView)?.text?.toString() == "Bob"
        }
        Launcher.tap(main.findViewById(R.id.writeButton))
        // The row's writeButton is expected to unblock Bob, which leaves the server's black list
        // empty.
        Launcher.idleUntil { call { app.api.blackList(token) }.isEmpty() }
    }

    @Test
    fun statusIsEditedThroughTheStatusDialog() {
        val (me, token) = app.signUp("me@example.com", "Me")
        val main = openSettings()
        val dialog = openStatusDialog(main)
        dialog.findViewById<EditText>(R.id.editText).setText("Out hiking")
        Launcher.tap(dialog.findViewById(R.id.save))
        Launcher.idleUntil {
            // The wait ends only when both the server and the settings screen show the new status.
            profile(token, me).status == "Out hiking" &&
                main.findViewById<TextView>(R.id.statusEditText).text.toString() == "Out hiking"
        }
    }

    @Test
    fun applySendsTheNameAndThePrivacyChoices() {
        val (me, token) = app.signUp("me@example.com", "Me")
        // Reads the privacy value before any change so the expected result can be computed from
        // it.
        val privacy = profile(token, me).privacySettings
        val main = openProfileSettings()
        // The option is found by its visible text, as a user would find it.
        Launcher.tap(main.withWords("Limit who can message me"))
        // Tapping that option must leave the profile-visibility switch unchecked.
        assertEquals(false, main.findViewById<CompoundButton>(R.id.notShowProfileSwitch).isChecked)
        Launcher.tap(main.withWords("Show my profile to friends only"))
        Launcher.tap(main.withWords("Nobody sees me on the map"))
        field(main, R.id.nameEditField).setText("Mia")
        Launcher.tap(main.findViewById(R.id.applyImageView))
        Launcher.idleUntil {
            with(profile(token, me)) {
                // Named infix functions bind tighter than ==, so this reads privacySettings ==
                // (privacy xor 1). For a starting value of 0 the expected value is 1, and for 1 it
                // is 0.
                name == "Mia" && privacySettings == privacy xor 1 && isOnlyFriendVisible && showOnMap == ShowOnMapType.NOBODY
            }
        }
    }

    @Test
    fun logoutRestartsTheSplashWithoutTheSession() {
        app.signUp("me@example.com", "Me")
        val main = openProfileSettings()
        Launcher.tap(main.findViewById(R.id.logoutButton))
        // Logging out finishes the activity and starts SplashActivity.
        Launcher.idleUntil { main.isFinishing }
        assertEquals(SplashActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        val again = Launcher.launch()
        // A fresh launch after logout must reach the main fragment.
        Launcher.idleUntil { app.nav(again).currentDestination?.id == R.id.mainFragment }
    }

    @Test
    fun aBlankStatusOrNameIsRefusedAndNotSent() {
        val (me, token) = app.signUp("me@example.com", "Me")
        val main = openSettings()
        val dialog = openStatusDialog(main)
        // A status made only of spaces is refused with a toast. Cancel then closes the dialog.
        dialog.findViewById<EditText>(R.id.editText).setText("  ")
        Launcher.tap(dialog.findViewById(R.id.save))
        Launcher.idleUntil { ShadowToast.getTextOfLatestToast()?.toString() == main.getString(R.string.please_fill_status_field) }
        Launcher.tap(dialog.findViewById(R.id.cancel))

        Launcher.tap(main.findViewById(R.id.settingsFab))
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.settingsProfileFragment && field(main, R.id.nameEditField).text.toString() == "Me" }
        settle()
        // A name of a single space is refused in the same way.
        field(main, R.id.nameEditField).setText(" ")
        Launcher.tap(main.findViewById(R.id.applyImageView))
        Launcher.idleUntil { ShadowToast.getTextOfLatestToast()?.toString() == main.getString(R.string.enter_correct_name) }
        // Neither refused value reached the server: the name stays "Me" and the status stays
        // empty.
        with(profile(token, me)) { assertEquals("Me" to "", name to status) }
    }

    @Test
    fun accountSetupAppliesTheNameThenOpensTheVerifiedProfile() {
        val (me, token) = app.signUp("me@example.com", "Me")
        val main = app.start("me@example.com")
        // The server verifies every account, so the setup screen is opened the way the splash screen's action leads there.
        app.nav(main).navigate(R.id.auth_graph)
        app.nav(main).navigate(R.id.action_splashFragment_to_authSettingFragment)
        Launcher.idleUntil {
            app.nav(main).currentDestination?.id == R.id.authSettingFragment &&
                field(main, R.id.nameEditField).text.toString() == "Me"
        }
        field(main, R.id.nameEditField).setText("Mia")
        Launcher.tap(main.findViewById(R.id.applyImageView))
        // After apply, the app must land on the profile tab and the server must hold the new name.
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.bottom_nav_profile && profile(token, me).name == "Mia" }
    }

    @Test
    fun aPublicIdAnotherUserHasIsRefusedWithTheServersWords() {
        // The second value in the pair is Ann's token, which the next call uses to claim "mia7"
        // for her.
        val (_, ann) = app.signUp("ann@example.com", "Ann")
        call { app.api.changeIdentify(ann, "mia7") }
        val (me, token) = app.signUp("me@example.com", "Me")
        val main = openProfileSettings()
        field(main, R.id.identifyEditField).setText("mia7")
        Launcher.tap(main.findViewById(R.id.applyImageView))
        // The toast shows the server's own message for the taken ID.
        Launcher.idleUntil { ShadowToast.getTextOfLatestToast()?.toString() == "This public ID is taken by another user" }
        // The refused ID is not saved, so this user's identity stays empty.
        assertEquals("", profile(token, me).identity)
    }
}
