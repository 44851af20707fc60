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
import android.view.inputmethod.EditorInfo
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

/** K1–K10: the flea market through its screens against the local backend. */
@RunWith(RobolectricTestRunner::class)
class FleaMarketJobsTest {

    private val app = AppSession()

    @After
    fun stop() = app.close()

    private fun postAd(token: ae.d4y.d4youapp.api.encapsulated.model.FlopiToken, title: String, price: String = "150", cat: Long = 2): Long = runBlocking {
        val city = PickedCity(1, "Dubai", 1, "UAE", "AED")
        val r = app.api.createFleaMarket(token, CreateFleaMarketModel(title, "Barely used", price, "+971500000001", 1, cat, city, 25.2, 55.3), listOf(byteArrayOf(1, 2, 3)))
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

    private fun market(mail: String): MainActivity {
        val main = app.start(mail)
        app.nav(main).navigate(R.id.bottom_nav_services)
        app.nav(main).navigate(R.id.action_bottom_nav_services_to_fleaMarketFragment)
        return main
    }

    /** Lays the screen out tall enough for every row, then gives the rows of [list] that hold [id]. */
    private fun rows(main: MainActivity, list: Int, id: Int): List<View> {
        main.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        main.window.decorView.layout(0, 0, 1080, 20000)
        val recycler = main.findViewById<RecyclerView>(list) ?: return emptyList()
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }.filter { it.findViewById<View>(id)?.isShown == true }
    }

    private fun titles(main: MainActivity) = rows(main, R.id.list, R.id.title).map { it.findViewById<TextView>(R.id.title).text.toString() }

    @Test
    fun theMarketListsAdsOnOpeningAndSuggestsACategoryForTypedText() {
        val (_, seller) = app.signUp("seller@example.com", "Sam")
        postAd(seller, "Old phone")
        postAd(seller, "Sofa", cat = 5)
        app.signUp("buyer@example.com", "Bea")
        val main = market("buyer@example.com")
        Launcher.idleUntil { titles(main) == listOf("Sofa", "Old phone") }
        main.findViewById<TextView>(R.id.searchEditText).apply { text = "pho"; onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        Launcher.idleUntil { rows(main, R.id.searchList, R.id.name).any { it.findViewById<TextView>(R.id.name).text.toString() == "Phones" } }
    }

    @Test
    fun aCategoryAndAPriceSortChosenInTheFiltersNarrowAndOrderTheList() {
        val (_, seller) = app.signUp("seller@example.com", "Sam")
        postAd(seller, "Old phone")
        postAd(seller, "Sofa", "900", 5)
        postAd(seller, "Armchair", "300", 5)
        app.signUp("buyer@example.com", "Bea")
        val main = market("buyer@example.com")
        val nav = app.nav(main)
        Launcher.idleUntil { titles(main) == listOf("Armchair", "Sofa", "Old phone") }
        main.findViewById<View>(R.id.filterButton).performClick()
        Launcher.idleUntil { nav.currentDestination?.id == R.id.fleaMarketFiltersFragment }
        main.findViewById<View>(R.id.catClickArea).performClick()
        // A category with sub-categories opens the next level; the leaf is the choice.
        for (name in listOf("Home and garden", "Furniture")) {
            var row: View? = null
            Launcher.idleUntil {
                row = rows(main, R.id.list, R.id.catTextView).firstOrNull { it.findViewById<TextView>(R.id.catTextView).text.toString() == name }
                row != null
            }
            row!!.performClick()
        }
        Launcher.idleUntil { nav.currentDestination?.id == R.id.fleaMarketFiltersFragment && main.findViewById<TextView>(R.id.catValue).text.toString() == "Home and garden furniture" }
        main.findViewById<View>(R.id.sort_edit_bt_price).performClick()
        main.findViewById<View>(R.id.priceEditUp).performClick()
        // The filters screen records each choice off the main thread; apply once it shows the sort as chosen.
        Launcher.idleUntil { main.findViewById<TextView>(R.id.priceEditUp).currentTextColor == main.getColor(R.color.white) }
        main.findViewById<View>(R.id.applyImageView).performClick()
        Launcher.idleUntil { nav.currentDestination?.id == R.id.fleaMarketFragment && titles(main) == listOf("Sofa", "Armchair") }
    }

    @Test
    fun shareSendsTheAdLink() {
        val (_, seller) = app.signUp("seller@example.com", "Sam")
        val adId = postAd(seller, "Lamp")
        val main = app.start("seller@example.com")
        val nav = app.nav(main)
        nav.navigate(R.id.bottom_nav_services)
        nav.navigate(R.id.action_bottom_nav_services_to_fleaMarketFragment)
        nav.navigate(R.id.action_fleaMarketFragment_to_fleaMarketDetailsFragment, bundleOf("id" to adId))
        Launcher.idleUntil { main.findViewById<TextView>(R.id.description)?.text?.toString() == "Barely used" }
        main.findViewById<View>(R.id.layoutManagerImageView).performClick()
        val sent = org.robolectric.Shadows.shadowOf(main).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_SEND, sent.action)
        assertTrue(sent.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.endsWith("/$adId"))
    }

    private fun myAds(token: ae.d4y.d4youapp.api.encapsulated.model.FlopiToken) = runBlocking { (app.api.myFleaMarket(token, 0, 20) as Either.Right).b }

    /** What the photo filter screen hands back once a picked photo is cropped and filtered. */
    private fun pickPhoto(main: MainActivity, name: String) {
        val photo = java.io.File(app.context.cacheDir, name).apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 0, 16)) }
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
            .setFragmentResult("filter_fragment_args", bundleOf("single" to android.net.Uri.fromFile(photo)))
    }

    private fun title(main: MainActivity) = main.findViewById<View>(R.id.nameEditField).findViewById<TextView>(R.id.textInputEditText)

    @Test
    fun aSellerCreatesAnAdThroughTypeCategoryAndForm() {
        val (_, seller) = app.signUp("seller@example.com", "Sam")
        val main = market("seller@example.com")
        val nav = app.nav(main)
        Launcher.idleUntil { main.findViewById<View>(R.id.fakeToolbar) != null }
        main.findViewById<View>(R.id.fakeToolbar).findViewById<View>(R.id.moreImageView).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.create, 0)
        Launcher.idleUntil { nav.currentDestination?.id == R.id.fleaMarketChooseTypeAdFragment }
        main.findViewById<View>(R.id.sellingCardView).performClick()
        var clothes: View? = null
        Launcher.idleUntil {
            clothes = rows(main, R.id.list, R.id.catTextView).firstOrNull { it.findViewById<TextView>(R.id.catTextView).text.toString() == "Clothes" }
            clothes != null
        }
        clothes!!.performClick()
        Launcher.idleUntil { nav.currentDestination?.id == R.id.fleaMarketCreateAdFragment }
        pickPhoto(main, "coat.jpg")
        title(main).text = "Winter coat"
        main.findViewById<TextView>(R.id.desc).text = "Warm"
        main.findViewById<TextView>(R.id.costTextInputEditText).text = "80"
        main.findViewById<View>(R.id.saveImageView).performClick()
        Launcher.idleUntil { myAds(seller).isNotEmpty() }
        val ad = myAds(seller).single()
        assertEquals(listOf("Winter coat", "Warm", "80", "SELL", "6", "1"),
            listOf(ad.title, ad.descriptor, ad.price, ad.type.name, ad.catId.toString(), ad.images.size.toString()))
    }

    @Test
    fun theSellerEditsOwnAdsTitleAndAddsAPhoto() {
        val (_, seller) = app.signUp("seller@example.com", "Sam")
        val adId = postAd(seller, "Desk")
        val main = app.start("seller@example.com")
        val nav = app.nav(main)
        nav.navigate(R.id.bottom_nav_services)
        nav.navigate(R.id.action_bottom_nav_services_to_fleaMarketFragment)
        nav.navigate(R.id.action_fleaMarketFragment_to_fleaMarketDetailsFragment, bundleOf("id" to adId))
        Launcher.idleUntil { main.findViewById<TextView>(R.id.description)?.text?.toString() == "Barely used" }
        main.findViewById<AppCompatImageView>(R.id.moreImageView).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.edit, 0)
        Launcher.idleUntil { nav.currentDestination?.id == R.id.fleaMarketCreateAdFragment && title(main).text.toString() == "Desk" }
        pickPhoto(main, "desk.jpg")
        title(main).text = "Oak desk"
        main.findViewById<View>(R.id.saveImageView).performClick()
        Launcher.idleUntil { myAds(seller).single().let { it.title == "Oak desk" && it.images.size == 2 } }
    }
}
