package ae.d4y.d4youapp.ui.meeting

import ae.d4y.d4youapp.AppSession
import ae.d4y.d4youapp.Launcher
import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.viewmodel.MakingMeetingModel
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** I1–I4: events through their screens against the local backend. */
@RunWith(RobolectricTestRunner::class)
class MeetingJobsTest {

    private val app = AppSession()

    @After
    fun stop() = app.close()

    private fun meeting(token: FlopiToken, meId: Long, id: Long) = runBlocking { (app.api.meetingGet(meId, token, id) as Either.Right).b }

    private fun MainActivity.text(s: String): TextView? = window.decorView.find { it is TextView && it.isShown && it.text.toString() == s } as TextView?

    private fun View.find(p: (View) -> Boolean): View? {
        if (p(this)) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(p)?.let { return it }
        return null
    }

    @Test
    fun aUserFindsAnEventJoinsItCommentsAndLeaves() {
        val (_, host) = app.signUp("host@example.com", "Hana")
        val start = System.currentTimeMillis() / 1000 + 86_400
        check(runBlocking { app.api.meetingCreate(host, MakingMeetingModel(title = "Beach cleanup", description = "Bring gloves", lat = 25.2, lon = 55.3, location = "Jumeirah", backendStartDate = start.toString()), null) } is Either.Right)
        val (meId, me) = app.signUp("me@example.com", "Mia")
        val main = app.start("me@example.com")
        val nav = app.nav(main)
        nav.navigate(R.id.bottom_nav_services)
        nav.navigate(R.id.action_bottom_nav_services_to_meetingMainFragment)
        Launcher.idleUntil { main.text("Beach cleanup") != null }
        main.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).performClick()
        Launcher.idleUntil { nav.currentDestination?.id == R.id.meetingFragment && main.text("Beach cleanup") != null }
        val id = nav.currentBackStackEntry!!.arguments!!.getLong("id")

        main.findViewById<View>(R.id.enterButton).performClick()
        Launcher.idleUntil { meeting(me, meId, id).countSubscribers == 1 }

        main.findViewById<EditText>(R.id.commentEditText).setText("I'll be there")
        main.findViewById<View>(R.id.addCommentButton).performClick()
        Launcher.idleUntil { main.text("I'll be there") != null }
        val comments = (runBlocking { app.api.meetingCommentsGet(me, id, 20, 0) } as Either.Right).b
        assertEquals(listOf("I'll be there"), comments.map { it.comment })

        main.findViewById<View>(R.id.leaveButton).performClick()
        Launcher.idleUntil { meeting(me, meId, id).countSubscribers == 0 }
    }
}
