/*
 * Drives the invite flow end to end in Robolectric through the shared AppSession, which the @After
 * method closes after each test. The inviter signs up through the API and fetches their invite
 * link. A second user then registers through the API with the tail of that link. The app is then
 * started as the inviter and walks through three steps: the invite screen with the invitee's
 * history, sharing the link, and opening the invitee's profile.
 */
package ae.d4y.d4youapp.ui.invite

import ae.d4y.d4youapp.AppSession
import ae.d4y.d4youapp.Launcher
import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.Gender
import ae.d4y.d4youapp.data.repository.data.RegisterData
import ae.d4y.d4youapp.util.Either
import android.content.Intent
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate

/** L1: the invite screen (personal link, invite history, the invitee's profile). */
@RunWith(RobolectricTestRunner::class)
class InviteJobsTest {

    private val app = AppSession()

    @After
    fun stop() = app.close()

    @Test
    fun historyShowsTheInviteeOpensTheirProfileAndTheLinkIsShared() {
        // Only the token is used; signUp returns an id and token pair.
        val (_, token) = app.signUp("me@example.com", "Me")
        // The cast throws on an Either.Left, so a failed link request fails the test here.
        val link = runBlocking { (app.api.getInviteLink(token) as Either.Right).b }
        // The part of the link after its last slash is RegisterData's last argument, which is what
        // later puts Ivy in Me's invite history.
        val ivy = RegisterData("ivy@example.com", AppSession.PASSWORD, "Ivy", Gender.FEMALE, LocalDate.of(1996, 1, 2), null,
            listOf(byteArrayOf(1, 2, 3)), link.substringAfterLast('/'))
        runBlocking { app.api.signUp2(ivy.email, ivy.password, "en", "test", "4.0.4", ivy) }
        val main = app.start("me@example.com")
        Launcher.idleUntil { main.findViewById<TextView>(R.id.userNameTextView)?.text?.toString() == "Me" }
        // Either button may be the shown one; first throws if neither is shown.
        Launcher.tap(listOf(R.id.inviteButton, R.id.hasInviteButton).map { main.findViewById<View>(it) }.first { it.isShown })
        Launcher.idleUntil {
            app.nav(main).currentDestination?.id == R.id.inviteFragment &&
                main.findViewById<TextView>(R.id.nameTextView)?.text?.toString() == "Ivy"
        }
        // Nothing failed: the history shows without the error's retry button.
        Launcher.draw(main.findViewById(R.id.invitedList))
        // The draw first lays out the list's items, so the error button's visibility reflects the
        // loaded history.
        assertFalse(main.findViewById<View>(R.id.itemLoaderErrorButton).isShown)

        Launcher.tap(main.findViewById<View>(R.id.historyDataContainer).findViewById(R.id.inviteFriend))
        Launcher.idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val share = shadowOf(main).nextStartedActivity
        // The shared text is the invite_link_text string formatted with the same link.
        assertEquals(main.getString(R.string.invite_link_text, link), share.getStringExtra(Intent.EXTRA_TEXT))

        Launcher.tap(main.findViewById(R.id.addFriendButton))
        Launcher.idleUntil {
            app.nav(main).currentDestination?.id == R.id.bottom_nav_profile &&
                main.findViewById<TextView>(R.id.userNameTextView)?.text?.toString() == "Ivy"
        }
    }
}
