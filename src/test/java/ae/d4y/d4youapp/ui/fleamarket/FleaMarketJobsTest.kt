package ae.d4y.d4youapp.ui.fleamarket

import ae.d4y.d4youapp.AppSession
import ae.d4y.d4youapp.Launcher
import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.ui.countypick.PickedCity
import ae.d4y.d4youapp.ui.fleamarket.create.CreateFleaMarketModel
import ae.d4y.d4youapp.util.Either
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** K3, K4, K6, K9, K10: the flea market through its screens against the local backend. */
@RunWith(RobolectricTestRunner::class)
class FleaMarketJobsTest {

    private val app = AppSession()

    @After
    fun stop() = app.close()

    private fun postAd(token: ae.d4y.d4youapp.api.encapsulated.model.FlopiToken, title: String): Long = runBlocking {
        val city = PickedCity(1, "Dubai", 1, "UAE", "AED")
        val r = app.api.createFleaMarket(token, CreateFleaMarketModel(title, "Barely used", "150", "+971500000001", 1, 2, city, 25.2, 55.3), listOf(byteArrayOf(1, 2, 3)))
        check(r is Either.Right) { r.toString() }
        (app.api.myFleaMarket(token, 0, 20) as Either.Right).b.first { it.title == title }.id.toLong()
    }

    private fun MainActivity.text(s: String): TextView? = window.decorView.find { it is TextView && it.isShown && it.text.toString() == s } as TextView?

    private fun View.find(p: (View) -> Boolean): View? {
        if (p(this)) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(p)?.let { return it }
        return null
    }

    @Test
    fun aBuyerFindsAnAdOpensItRevealsThePhoneReportsItAndWritesToTheSeller() {
        val (sellerId, seller) = app.signUp("seller@example.com", "Sam")
        val adId = postAd(seller, "Old phone")
        app.signUp("buyer@example.com", "Bea")
        val main = app.start("buyer@example.com")
        val nav = app.nav(main)
        nav.navigate(R.id.bottom_nav_services)
        nav.navigate(R.id.action_bottom_nav_services_to_fleaMarketFragment)
        nav.navigate(R.id.action_fleaMarketFragment_to_fleaMarketDetailsFragment, bundleOf("id" to adId))
        Launcher.idleUntil { nav.currentDestination?.id == R.id.fleaMarketDetailsFragment && main.findViewById<TextView>(R.id.description).text.toString() == "Barely used" }

        main.findViewById<View>(R.id.nextButton).performClick()
        Launcher.idleUntil { main.findViewById<TextView>(R.id.phoneNumber).isShown }
        assertEquals("+971500000001", main.findViewById<TextView>(R.id.phoneNumber).text.toString())

        main.findViewById<AppCompatImageView>(R.id.moreImageView).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.complaint, 0)
        Launcher.idleUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog() != null }
        (org.robolectric.shadows.ShadowAlertDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        Launcher.idleUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.post_complainted) }

        main.findViewById<View>(R.id.writeButton).performClick()
        Launcher.idleUntil { nav.currentDestination?.id == R.id.chatFragment }
        assertEquals(sellerId, nav.currentBackStackEntry!!.arguments!!.getLong("chatId"))
    }

    @Test
    fun theSellerListsOwnAdsAndDeletesOne() {
        val (_, seller) = app.signUp("seller@example.com", "Sam")
        postAd(seller, "Sofa")
        val main = app.start("seller@example.com")
        val nav = app.nav(main)
        nav.navigate(R.id.bottom_nav_services)
        nav.navigate(R.id.action_bottom_nav_services_to_fleaMarketFragment)
        nav.navigate(R.id.action_fleaMarketFragment_to_fleaMarketMyListFragment)
        Launcher.idleUntil { main.text("Sofa") != null }
        main.findViewById<RecyclerView>(R.id.list).getChildAt(0).performClick()
        Launcher.idleUntil { nav.currentDestination?.id == R.id.fleaMarketDetailsFragment && main.findViewById<TextView>(R.id.description).text.toString() == "Barely used" }
        assertTrue(!main.findViewById<View>(R.id.writeButton).isShown)
        main.findViewById<AppCompatImageView>(R.id.moreImageView).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.delete, 0)
        Launcher.idleUntil { nav.currentDestination?.id == R.id.fleaMarketMyListFragment }
        assertTrue((app.api.let { runBlocking { it.myFleaMarket(seller, 0, 20) } } as Either.Right).b.isEmpty())
    }
}
