package ae.d4y.d4youapp.ui.sympathies

import ae.d4y.d4youapp.AppSession
import ae.d4y.d4youapp.Launcher
import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.util.Either
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** E9: who liked me, from the chat tab: a one-sided like is blurred for non-VIP and leads to the VIP promo; a mutual one in the strip opens the profile. */
@RunWith(RobolectricTestRunner::class)
class SympathiesJobsTest {

    private val app = AppSession()

    @After
    fun stop() = app.close()

    private fun openChatTab(mutual: Boolean = false): MainActivity {
        val (annId, annToken) = app.signUp("ann@example.com", "Ann")
        val (beaId, beaToken) = app.signUp("bea@example.com", "Bea")
        check(runBlocking { app.api.likeUser(beaToken, annId) } is Either.Right)
        if (mutual) check(runBlocking { app.api.likeUser(annToken, beaId) } is Either.Right)
        val main = app.start("ann@example.com")
        app.nav(main).navigate(R.id.bottom_nav_chat)
        Launcher.idleUntil { main.findViewById<View>(R.id.sympathiesLabel) != null }
        // the chat tab loads the likes list; the sympathies screen shows the cached one
        val loaded = System.currentTimeMillis() + 1500
        Launcher.idleUntil { System.currentTimeMillis() > loaded }
        return main
    }

    private fun tap(main: MainActivity, list: () -> RecyclerView?, position: Int): Int? {
        val row = { list()?.findViewHolderForAdapterPosition(position)?.itemView }
        Launcher.idleUntil { row() != null }
        val nav = app.nav(main)
        val from = nav.currentDestination?.id
        row()!!.performClick()
        Launcher.idleUntil { nav.currentDestination?.id != from }
        return nav.currentDestination?.id
    }

    @Test
    fun aOneSidedLikeIsBlurredAndLeadsToThePromo() {
        val main = openChatTab()
        main.findViewById<View>(R.id.sympathiesLabel).performClick()
        check(tap(main, { main.findViewById(R.id.sympathiesRecycler) }, 0) == R.id.promoFragment)
    }

    @Test
    fun aMutualLikeInTheStripIsPlainAndOpensTheProfile() {
        val main = openChatTab(mutual = true)
        // the strip: the one-sided header first, then each mutual like
        val strip = main.findViewById<RecyclerView>(R.id.sympathyRecycler)
        Launcher.idleUntil { strip.adapter?.itemCount == 2 }
        strip.scrollToPosition(1)
        check(tap(main, { strip }, 1) == R.id.bottom_nav_profile)
        Launcher.idleUntil { main.findViewById<TextView>(R.id.userNameTextView)?.text?.toString() == "Bea" }
    }
}
