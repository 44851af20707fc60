/*
 * Drives the flea market's screens under Robolectric. Ads are seeded straight through the API with
 * postAd, and the test then acts as a buyer or a seller in the app. The row helper finds rows by
 * their text and scrolls its list between tries. The titles helper reads the ad titles of the rows
 * now shown, in order, which is what most waits compare. The filters tests set prices, a sort and
 * a two-level category, then apply them and check the narrowed and reordered list. The form tests
 * hand photos in through the filter screen's fragment result and then check the stored ad on the
 * server.
 */
package ae.d4y.d4youapp.ui.fleamarket

import ae.d4y.d4youapp.AppSession
import ae.d4y.d4youapp.Launcher
import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.ui.countypick.PickedCity
import ae.d4y.d4youapp.ui.fleamarket.create.CreateFleaMarketModel
import ae.d4y.d4youapp.ui.fleamarket.filters.FleaMarketFiltersFragment
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.viewmodel.FleaMarketFiltersViewModel
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDisplay
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** K1–K10: the flea market through its screens against the local backend. */
@RunWith(RobolectricTestRunner::class)
class FleaMarketJobsTest {

    private val app = AppSession()

    @After
    fun stop() = app.close()

    /**
     * Creates an ad with a fixed description, phone, city, coordinates and one image. It then
     * finds the ad's id by title among the seller's first twenty ads, so two ads with the same
     * title would give the id of the first match.
     */
    private fun postAd(token: FlopiToken, title: String, price: String = "150", cat: Long = 2): Long = runBlocking {
        val city = PickedCity(1, "Dubai", 1, "UAE", "AED")
        val r = app.api.createFleaMarket(token, CreateFleaMarketModel(title, "Barely used", price, "+971500000001", 1, cat, city, 25.2, 55.3), listOf(byteArrayOf(1, 2, 3)))
        check(r is Either.Right) { r.toString() }
        (app.api.myFleaMarket(token, 0, 20) as Either.Right).b.first { it.title == title }.id.toLong()
    }

    /**
     * The seller's first twenty ads, as the server stores them.
     */
    private fun myAds(token: FlopiToken) = runBlocking { (app.api.myFleaMarket(token, 0, 20) as Either.Right).b }

    /**
     * Returns the first shown TextView in the window whose text equals s exactly, or null.
     */
    private fun MainActivity.text(s: String): TextView? = window.decorView.find { it is TextView && it.isShown && it.text.toString() == s } as TextView?

    private fun View.find(p: (View) -> Boolean): View? {
        // Checks the view itself before its children, depth first, and stops at the first match.
        if (p(this)) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(p)?.let { return it }
        return null
    }

    /** The app started for [mail], then the services tab's market button. */
    private fun market(mail: String): MainActivity {
        val main = app.start(mail)
        app.openService(main, 0.25f, 0.15f)
        // The services shortcut must land on the market list before the test goes on.
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.fleaMarketFragment }
        return main
    }

    /** The shown row of the list [listId] whose [textId] says [text]; the list is swiped on until it shows. */
    private fun row(main: MainActivity, listId: Int, textId: Int, text: String): View = Launcher.settled {
        val list = main.findViewById<RecyclerView>(listId)
        // Only attached children are searched, so these are the rows laid out now, not every ad in
        // the adapter.
        val found = list?.let { (0 until it.childCount).map(it::getChildAt) }
            ?.firstOrNull { it.isShown && it.findViewById<TextView>(textId)?.text?.toString() == text }
        // When the row is absent and the list can still move down, it moves half a height, so the
        // next try sees new rows without skipping past any.
        if (found == null && list?.canScrollVertically(1) == true) list.scrollBy(0, list.height / 2)
        found
    }

    private fun titles(main: MainActivity): List<String> {
        val list = main.findViewById<RecyclerView>(R.id.list) ?: return emptyList()
        // Returns an empty list while the list view is missing; hidden title views are left out.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.title) }
            .filter { it.isShown }.map { it.text.toString() }
    }

    /** The market's list, then the ad's row: its details. */
    private fun openAd(main: MainActivity, title: String) {
        Launcher.tap(row(main, R.id.list, R.id.title, title))
        // Every ad from postAd has the description Barely used, so that text marks the details as
        // loaded.
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.fleaMarketDetailsFragment && main.findViewById<TextView>(R.id.description)?.text?.toString() == "Barely used" }
    }

    /** The toolbar's "more" on the current screen, then the menu item [item]. */
    private fun menu(main: MainActivity, item: Int) {
        Launcher.tap(main.findViewById<View>(R.id.fakeToolbar).findViewById(R.id.moreImageView))
        // performIdentifierAction returns false when no item handles the id, which fails the test
        // at once.
        assertTrue(ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(item, 0))
    }

    @Test
    fun aBuyerOpensAnAdSeesThePhoneOnlyOnAskingReportsItAndWritesToTheSeller() {
        val (sellerId, seller) = app.signUp("seller@example.com", "Sam")
        postAd(seller, "Old phone")
        app.signUp("buyer@example.com", "Bea")
        val main = market("buyer@example.com")
        openAd(main, "Old phone")

        val phone = main.findViewById<TextView>(R.id.phoneNumber)
        assertFalse("the number waits for 'show phone'", phone.isShown)
        Launcher.tap(main.findViewById(R.id.nextButton))
        Launcher.idleUntil { phone.isShown }
        // The shown number is the one postAd stores.
        assertEquals("+971500000001", phone.text.toString())

        menu(main, R.id.complaint)
        Launcher.idleUntil { ShadowAlertDialog.getLatestDialog() != null }
        Launcher.tap((ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        Launcher.idleUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.post_complainted) }

        Launcher.tap(main.findViewById(R.id.writeButton))
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.chatFragment }
        // The chat opened from an ad is keyed by the seller's id.
        assertEquals(sellerId, app.nav(main).currentBackStackEntry!!.arguments!!.getLong("chatId"))
    }

    @Test
    fun theSellerListsOwnAdsAndDeletesOne() {
        val (_, seller) = app.signUp("seller@example.com", "Sam")
        postAd(seller, "Sofa")
        val main = market("seller@example.com")
        menu(main, R.id.my)
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.fleaMarketMyListFragment }
        Launcher.tap(row(main, R.id.list, R.id.title, "Sofa"))
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.fleaMarketDetailsFragment && main.findViewById<TextView>(R.id.description).text.toString() == "Barely used" }
        // The owner gets no write button on their own ad.
        assertFalse(main.findViewById<View>(R.id.writeButton).isShown)
        menu(main, R.id.delete)
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.fleaMarketMyListFragment }
        // After the delete the list is shown again, and the server holds none of the seller's ads.
        assertTrue(myAds(seller).isEmpty())
    }

    @Test
    fun theMarketListsAdsOnOpeningAndSuggestsACategoryForTypedText() {
        val (_, seller) = app.signUp("seller@example.com", "Sam")
        postAd(seller, "Old phone")
        postAd(seller, "Sofa", cat = 5)
        app.signUp("buyer@example.com", "Bea")
        val main = market("buyer@example.com")
        // The ad posted last comes first.
        Launcher.idleUntil { titles(main) == listOf("Sofa", "Old phone") }
        // Runs the search action on pho, after which the suggestions list offers the Phones
        // category.
        main.findViewById<TextView>(R.id.searchEditText).apply { text = "pho"; onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        Launcher.draw(row(main, R.id.searchList, R.id.name, "Phones"))
        // an ad put up since, above the market's top price, is found by its word
        postAd(seller, "Vintage motorbike", "9000")
        search(main, "motorbike")
        // Only the newly posted ad matches the searched word.
        Launcher.idleUntil { titles(main) == listOf("Vintage motorbike") }
    }

    /** [words] typed with the keyboard up, then the keyboard closed, which searches them. */
    private fun search(main: MainActivity, words: String) {
        val display = shadowOf(ShadowDisplay.getDefaultDisplay())
        // The full height, which is put back once the words are in.
        val height = main.window.decorView.height
        // the part of the window left visible beside the keyboard, as the system reports it
        display.setHeight(height / 2)
        main.window.decorView.requestLayout()
        shadowOf(Looper.getMainLooper()).idle()
        // The words are typed while the window is shrunk, so the search runs only when the height
        // is restored below.
        main.findViewById<TextView>(R.id.searchEditText).text = words
        display.setHeight(height)
        main.window.decorView.requestLayout()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Set by marketOfThreeAds; a test that reads it first would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var seller: FlopiToken

    /** A seller's phone, armchair and sofa (the last two furniture), and the market as a buyer sees it. */
    private fun marketOfThreeAds(): MainActivity {
        seller = app.signUp("seller@example.com", "Sam").second
        postAd(seller, "Old phone")
        // The armchair and the sofa share category 5, while the phone keeps the default 2; their
        // prices are 150, 300 and 900.
        postAd(seller, "Armchair", "300", 5)
        postAd(seller, "Sofa", "900", 5)
        app.signUp("buyer@example.com", "Bea")
        return market("buyer@example.com")
    }

    /** The filters screen, [choose] there, then apply: the market searches again. */
    private fun applyFilters(main: MainActivity, choose: () -> Unit = {}) {
        Launcher.tap(main.findViewById(R.id.filterButton))
        // A filled distance field marks the filters screen as loaded before choose runs.
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.fleaMarketFiltersFragment && main.findViewById<TextView>(R.id.distanceInputEditText).text.isNotEmpty() }
        choose()
        Launcher.tap(main.findViewById(R.id.applyImageView))
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.fleaMarketFragment }
    }

    /** In the filters screen, the category: a category with sub-categories opens the next level; the leaf is the choice. */
    private fun chooseFurniture(main: MainActivity) {
        Launcher.tap(main.findViewById(R.id.catClickArea))
        // Home and garden has sub-categories, so its row opens the next level, where Furniture is
        // chosen.
        for (name in listOf("Home and garden", "Furniture")) Launcher.tap(row(main, R.id.list, R.id.catTextView, name))
        Launcher.idleUntil {
            app.nav(main).currentDestination?.id == R.id.fleaMarketFiltersFragment &&
                main.findViewById<TextView>(R.id.catValue)?.text?.toString() == "Home and garden furniture"
        }
    }

    @Test
    fun aPriceRangeAndSortThenACategoryChosenByTheirWordsNarrowAndOrderTheList() {
        val main = marketOfThreeAds()
        // Newest first, with no filter yet.
        Launcher.idleUntil { titles(main) == listOf("Sofa", "Armchair", "Old phone") }
        val lowToHigh = main.getString(R.string.first_price_down)
        applyFilters(main) {
            // With a range of 0 to 500, the sofa at 900 drops out.
            main.findViewById<TextView>(R.id.priceFromInputEditText).text = "0"
            main.findViewById<TextView>(R.id.priceToInputEditText).text = "500"
            // The price sort button shows the sort choices, and the low-to-high one is found by
            // its string.
            Launcher.tap(main.findViewById(R.id.sort_edit_bt_price))
            Launcher.idleUntil { main.text(lowToHigh) != null }
            val sort = main.text(lowToHigh)!!
            Launcher.tap(sort)
            // The filters screen records each choice off the main thread; apply once it shows the sort as chosen.
            Launcher.idleUntil { sort.currentTextColor == main.getColor(R.color.white) }
        }
        // Low to high: Old phone at 150, then Armchair at 300.
        Launcher.idleUntil { titles(main) == listOf("Old phone", "Armchair") }
        // the chosen range stays for the next filter change
        applyFilters(main) { chooseFurniture(main) }
        // Of the furniture, only the armchair at 300 fits the kept range of 0 to 500.
        Launcher.idleUntil { titles(main) == listOf("Armchair") }
        // The sort chosen earlier is still the one shown.
        assertEquals(lowToHigh, main.findViewById<TextView>(R.id.sortingTextView).text.toString())
        // a cleared upper price takes the upper bound away
        applyFilters(main) {
            main.findViewById<TextView>(R.id.priceToInputEditText).text = ""
            val filters = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
                .filterIsInstance<FleaMarketFiltersFragment>().single()
            // The cleared field must reach the view model's state as a null upper price before
            // apply is tapped.
            Launcher.idleUntil { ViewModelProvider(filters)[FleaMarketFiltersViewModel::class.java].state.value.filters?.endPrice == null }
        }
        // Furniture from 0 with no upper bound, low to high: Armchair at 300, then Sofa at 900.
        Launcher.idleUntil { titles(main) == listOf("Armchair", "Sofa") }
    }

    @Test
    fun shareSendsTheAdLink() {
        val (_, seller) = app.signUp("seller@example.com", "Sam")
        val adId = postAd(seller, "Lamp")
        val main = market("seller@example.com")
        openAd(main, "Lamp")
        // On the details screen, this view starts the share.
        Launcher.tap(main.findViewById(R.id.layoutManagerImageView))
        val sent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The shared text ends with a slash and the ad's id.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/$adId"))
    }

    /**
     * What the photo filter screen hands back once a picked photo is cropped and filtered; the form
     * shows it in the photo slot [slot]. (The form refills its fields from the ad as a photo comes in,
     * so the fields are typed after.)
     */
    private fun pickPhoto(main: MainActivity, name: String, slot: Int) {
        // Writes a small file, named as given, in the cache directory.
        val photo = java.io.File(app.context.cacheDir, name).apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 0, 16)) }
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
            .setFragmentResult("filter_fragment_args", bundleOf("single" to android.net.Uri.fromFile(photo)))
        // The photo slot shows once the form has taken the photo.
        Launcher.idleUntil { main.findViewById<View>(slot).isShown }
    }

    /**
     * The title's input sits inside the nameEditField view.
     */
    private fun title(main: MainActivity) = main.findViewById<View>(R.id.nameEditField).findViewById<TextView>(R.id.textInputEditText)

    @Test
    fun aSellerCreatesAnAdThroughTypeCategoryAndForm() {
        val (_, seller) = app.signUp("seller@example.com", "Sam")
        val main = market("seller@example.com")
        val nav = app.nav(main)
        menu(main, R.id.create)
        Launcher.idleUntil { nav.currentDestination?.id == R.id.fleaMarketChooseTypeAdFragment }
        // The selling card sets the ad's type, which is stored as SELL.
        Launcher.tap(main.findViewById(R.id.sellingCardView))
        // One tap on Clothes leads straight to the form, and the server then stores the ad as
        // category 6.
        Launcher.tap(row(main, R.id.list, R.id.catTextView, "Clothes"))
        Launcher.idleUntil { nav.currentDestination?.id == R.id.fleaMarketCreateAdFragment }
        pickPhoto(main, "coat.jpg", R.id.additionalPhotoImageView1)
        title(main).text = "Winter coat"
        main.findViewById<TextView>(R.id.desc).text = "Warm"
        main.findViewById<TextView>(R.id.costTextInputEditText).text = "80"
        // Saving sends the ad with its one photo.
        Launcher.tap(main.findViewById(R.id.saveImageView))
        Launcher.idleUntil { myAds(seller).isNotEmpty() }
        val ad = myAds(seller).single()
        // Title, description, price, type, category id and image count, compared as strings in one
        // go.
        assertEquals(listOf("Winter coat", "Warm", "80", "SELL", "6", "1"),
            listOf(ad.title, ad.descriptor, ad.price, ad.type.name, ad.catId.toString(), ad.images.size.toString()))
    }

    @Test
    fun theSellerEditsOwnAdsTitleAddsAPhotoAndRemovesTheOldOne() {
        val (_, seller) = app.signUp("seller@example.com", "Sam")
        postAd(seller, "Desk")
        val main = market("seller@example.com")
        openAd(main, "Desk")
        menu(main, R.id.edit)
        // The edit form is ready once its title shows the ad's current one.
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.fleaMarketCreateAdFragment && title(main).text.toString() == "Desk" }
        pickPhoto(main, "desk.jpg", R.id.additionalPhotoImageView2)
        // The image the server holds before the edit, used to tell the old photo from the new one.
        val stored = myAds(seller).single().images.single()
        // the first photo's remove button hides that photo at once, not the one beside it
        Launcher.tap(main.findViewById(R.id.deletePhotoButton1))
        assertTrue(!main.findViewById<View>(R.id.additionalPhotoImageView1).isShown && main.findViewById<View>(R.id.additionalPhotoImageView2).isShown)
        // then the slots are redrawn: the new photo moves up (and the form refills its fields)
        Launcher.idleUntil { main.findViewById<View>(R.id.additionalPhotoImageView1).isShown && !main.findViewById<View>(R.id.additionalPhotoImageView2).isShown }
        title(main).text = "Oak desk"
        Launcher.tap(main.findViewById(R.id.saveImageView))
        // The saved ad has the new title and exactly one image, which is not the one stored
        // before.
        Launcher.idleUntil { myAds(seller).single().let { it.title == "Oak desk" && it.images.size == 1 && it.images.single() != stored } }
    }

    @Test
    fun aCategoryChosenAfterATextSearchFindsAllItsAds() {
        val main = marketOfThreeAds()
        // All three ads are listed before any search.
        Launcher.idleUntil { titles(main).size == 3 }
        // the typed words are searched as the filters are applied
        main.findViewById<TextView>(R.id.searchEditText).text = "sofa"
        applyFilters(main)
        // Applying the filters searched the typed word.
        Launcher.idleUntil { titles(main) == listOf("Sofa") }
        // The field is cleared before the category is chosen, so the category alone decides.
        main.findViewById<TextView>(R.id.searchEditText).text = ""
        applyFilters(main) { chooseFurniture(main) }
        // Both furniture ads, newest first.
        Launcher.idleUntil { titles(main) == listOf("Sofa", "Armchair") }
        // with no range chosen, the filters opened and applied again keep none: an ad dearer than every listed one is found
        postAd(seller, "Wardrobe", "2000", 5)
        main.findViewById<TextView>(R.id.searchEditText).text = "wardrobe"
        // Applied with no choices; only Wardrobe should match the typed word.
        applyFilters(main)
        Launcher.idleUntil { titles(main) == listOf("Wardrobe") }
    }
}
