package ae.d4y.d4youapp.ui.sympathies

import ae.d4y.d4youapp.AppSession
import ae.d4y.d4youapp.Launcher
import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.recycler.adapter.SympathyAdapter
import ae.d4y.d4youapp.util.recycler.adapter.SympathyViewHoldersType
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * E9: who liked me, from the chat tab: a one-sided like is blurred for non-VIP and leads to the VIP promo, plain for a VIP
 * and opens the profile; a mutual one in the strip opens the profile.
 */
@RunWith(RobolectricTestRunner::class)
class SympathiesJobsTest {

    private val app = AppSession()

    @After
    fun stop() = app.close()

    /** Bea likes Ann (and Ann her, if [mutual]); Ann (a VIP, if [vip]) opens the chat tab and its likes are loaded. */
    private fun openChatTab(mutual: Boolean = false, vip: Boolean = false): MainActivity {
        val (annId, annToken) = app.signUp("ann@example.com", "Ann")
        val (beaId, beaToken) = app.signUp("bea@example.com", "Bea")
        check(runBlocking { app.api.likeUser(beaToken, annId) } is Either.Right)
        if (mutual) check(runBlocking { app.api.likeUser(annToken, beaId) } is Either.Right)
        if (vip) check(runBlocking { app.api.autoSubscribe(annToken, "t1", "receipt", "1month") } is Either.Right)
        val main = app.start("ann@example.com")
        Launcher.tap(main.findViewById(R.id.bottom_nav_chat))
        // the chat tab loads the likes list into its strip; the sympathies screen shows the cached one
        val strip = { main.findViewById<RecyclerView>(R.id.sympathyRecycler)?.adapter as? SympathyAdapter }
        Launcher.idleUntil {
            strip()?.currentList.orEmpty().any { it is SympathyViewHoldersType.ContentItems || (it as? SympathyViewHoldersType.HeaderItem)?.sympathy != null }
        }
        return main
    }

    /** Taps the row at [position] of [list] and returns where that leads. */
    private fun tap(main: MainActivity, list: () -> RecyclerView?, position: Int): Int? {
        val row = { list()?.findViewHolderForAdapterPosition(position)?.itemView }
        Launcher.idleUntil { row() != null }
        val nav = app.nav(main)
        val from = nav.currentDestination?.id
        Launcher.tap(row()!!)
        Launcher.idleUntil { nav.currentDestination?.id != from }
        return nav.currentDestination?.id
    }

    @Test
    fun aOneSidedLikeIsBlurredAndLeadsToThePromo() {
        val main = openChatTab()
        Launcher.tap(main.findViewById(R.id.sympathiesLabel))
        check(tap(main, { main.findViewById(R.id.sympathiesRecycler) }, 0) == R.id.promoFragment)
    }

    @Test
    fun aVipSeesWhoLikedThemAndOpensTheProfile() {
        val main = openChatTab(vip = true)
        Launcher.tap(main.findViewById(R.id.sympathiesLabel))
        check(tap(main, { main.findViewById(R.id.sympathiesRecycler) }, 0) == R.id.bottom_nav_profile)
        Launcher.idleUntil { main.findViewById<TextView>(R.id.userNameTextView)?.text?.toString() == "Bea" }
    }

    @Test
    fun aMutualLikeInTheStripIsPlainAndOpensTheProfile() {
        val main = openChatTab(mutual = true)
        // the strip: the one-sided header first, then each mutual like
        val strip = main.findViewById<RecyclerView>(R.id.sympathyRecycler)
        Launcher.idleUntil { strip.adapter?.itemCount == 2 }
        check(tap(main, { strip }, 1) == R.id.bottom_nav_profile)
        Launcher.idleUntil { main.findViewById<TextView>(R.id.userNameTextView)?.text?.toString() == "Bea" }
    }
}
