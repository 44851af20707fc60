package ae.d4y.d4youapp.ui.chat

import ae.d4y.d4youapp.AppSession
import ae.d4y.d4youapp.Launcher
import ae.d4y.d4youapp.R
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import ae.d4y.d4youapp.util.Either
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** C6 (a chat from a profile), F1, F3, F4 (chat over REST + AMQP), F12 (notifications) and E9's source (likes list) through the app. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {

    private val app = AppSession()

    @After
    fun stop() = app.close()

    private fun count(view: RecyclerView?) = view?.adapter?.itemCount ?: 0

    @Test
    fun aSentMessageShowsInTheChatAndItsConversationInTheList() {
        val (bea, _) = app.signUp("bea@example.com", "Bea")
        app.signUp("ann@example.com", "Ann")
        val main = app.start("ann@example.com")
        // F3: open the conversation with Bea
        app.nav(main).navigate(R.id.chatFragment, bundleOf("chatId" to bea, "buddyName" to "Bea"))
        Launcher.idleUntil { main.findViewById<EditText>(R.id.messageEditText) != null }
        // F4: type and send
        main.findViewById<EditText>(R.id.messageEditText).setText("Hello Bea")
        Launcher.idleUntil { main.findViewById<View>(R.id.sendImageView).isEnabled }
        main.findViewById<View>(R.id.sendImageView).performClick()
        Launcher.idleUntil { count(main.findViewById(R.id.messageRecycler)) > 0 }
        // F1: the chat tab lists the conversation
        app.nav(main).navigate(R.id.bottom_nav_chat)
        Launcher.idleUntil { count(main.findViewById(R.id.chatsRecycler)) > 0 }
    }

    @Test
    fun aChatStartsFromAProfile() {
        val (bea, _) = app.signUp("bea@example.com", "Bea")
        app.signUp("ann@example.com", "Ann")
        val main = app.start("ann@example.com")
        val nav = app.nav(main)
        nav.navigate(R.id.action_bottom_nav_profile_self, bundleOf("profileId" to bea))
        Launcher.idleUntil { main.findViewById<TextView>(R.id.userNameTextView)?.text?.toString() == "Bea" &&
            main.findViewById<View>(R.id.sendImageView).visibility == View.VISIBLE }
        main.findViewById<View>(R.id.sendImageView).performClick()
        Launcher.idleUntil { nav.currentDestination?.id == R.id.chatFragment && main.findViewById<EditText>(R.id.messageEditText) != null }
        assertEquals(bea, nav.currentBackStackEntry!!.arguments!!.getLong("chatId"))
    }

    @Test
    fun aLikeShowsAsANotification() {
        val (annId, _) = app.signUp("ann@example.com", "Ann")
        val (_, beaToken) = app.signUp("bea@example.com", "Bea")
        val main = app.start("ann@example.com")
        check(runBlocking { app.api.likeUser(beaToken, annId) } is Either.Right)
        // F12: the chat tab's "Events" page lists the like
        app.nav(main).navigate(R.id.bottom_nav_chat)
        Launcher.idleUntil { main.findViewById<View>(R.id.eventsTabButton) != null }
        main.findViewById<View>(R.id.eventsTabButton).performClick()
        Launcher.idleUntil { count(main.findViewById(R.id.eventsRecycler)) > 0 }
    }
}
