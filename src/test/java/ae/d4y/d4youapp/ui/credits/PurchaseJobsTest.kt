/*
 * Runs the paid flows of the app under Robolectric against the session's backend, filling the
 * billing class's offerings before each test and clearing them after. Most tests sign in and move
 * to a screen, then tap its buy button. They then wait in backOn for the route back and a toast,
 * and finally ask the API whether anything was granted. After each test the purchase result on
 * Purchases is put back to a cancelled error. The messages-limit test clears it to null so its
 * purchase goes through and the balance rises by the pack.
 */
package ae.d4y.d4youapp.ui.credits

import ae.d4y.d4youapp.AppSession
import ae.d4y.d4youapp.Launcher
import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.di.AmqpModule
import ae.d4y.d4youapp.di.AppModule
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.ui.buyboosts.BuyBoostsDialog
import ae.d4y.d4youapp.ui.messageslimit.MessagesLimitDialog
import ae.d4y.d4youapp.util.Either
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.drabetro.chat.api.ChatRestApiImpl
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * M1: buying credits; M2, M3: buying VIP and a VIP gift; E7/M4: buying a boost ("Flop"); M5: a coin pack from the
 * messages limit. The store is the billing stand-in, which answers every purchase unpaid (the app must tell the user,
 * go back and grant nothing) unless a test lets it through.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseJobsTest {

    private val app = AppSession()

    @Before
    fun store() {
        // Every product gets the same price; the tests depend only on which product names are
        // offered.
        fun products(vararg skus: String) = skus.map { StoreProduct(it, Price("$1")) }
        Purchases.storeOfferings = mapOf(
            "inapp" to products("1000coins", "4000coins", "10000coins", "gift_1month_user", "gift_3month_user", "gift_6month_user", "gift_1year_user", "boost"),
            "subs" to products("1month", "3months", "6months", "12month"),
        )
    }

    @After
    fun stop() {
        // These are set on the Purchases class rather than on this test instance, so they are
        // restored here for the next test.
        Purchases.storeOfferings = emptyMap()
        Purchases.testPurchaseResult = PurchasesErrorCode.PurchaseCancelledError
        app.close()
    }

    /**
     * Unwraps a Right; a Left fails the cast, and so fails the test, instead of yielding a value.
     */
    private fun <T> call(block: suspend () -> Either<*, T>): T = runBlocking { (block() as Either.Right).b }

    private fun signedIn(): MainActivity {
        val main = app.start("me@example.com")
        // The profile's name showing marks the signed-in main screen as loaded.
        Launcher.idleUntil { main.findViewById<TextView>(R.id.userNameTextView)?.text?.toString() == "Me" }
        return main
    }

    /** Taps [button] on the screen now shown and waits for the refusal to lead back to the profile. */
    private fun buyAndComeBack(main: MainActivity, button: Int) {
        Launcher.tap(main.findViewById(button))
        backOn(main, R.id.bottom_nav_profile)
    }

    /** The swipes button of the tab bar. */
    private fun openSwipes(main: MainActivity) {
        Launcher.tap(main.findViewById(R.id.main_fab))
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.bottom_nav_swipes }
    }

    /** Waits for the refusal's toast and the way back to [destination]; the view models pause 100 ms between the two. */
    private fun backOn(main: MainActivity, destination: Int) {
        Launcher.idleUntil { app.nav(main).currentDestination?.id == destination }
        // Only checks that a toast was shown, not its text; waiting for the destination first
        // covers the pause between the two.
        assertNotNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theCreditsScreenShowsTheBalanceAndAnUnpaidPackAddsNothing() {
        val (_, token) = app.signUp("me@example.com", "Me")
        val main = signedIn()
        val balance = { main.findViewById<TextView>(R.id.creditsTextView)?.text?.toString() }
        // A new account is expected to show 100 credits; the later checks compare against this
        // number.
        Launcher.idleUntil { balance() == "100" }
        Launcher.tap(main.findViewById<View>(R.id.getAfikButton))
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.creditsFragment && balance() == "100" }
        buyAndComeBack(main, R.id.purchaseCreditsButton)
        // Reads the server's balance after the refused purchase, alongside the check on the
        // screen's balance.
        assertEquals("100", call { app.api.getBalance(token) })
        Launcher.idleUntil { balance() == "100" }
    }

    @Test
    fun anUnpaidBoostLeavesTheSwipesWithoutOne() {
        val (_, token) = app.signUp("me@example.com", "Me")
        val main = signedIn()
        val nav = app.nav(main)
        openSwipes(main)
        Launcher.idleUntil { main.findViewById<View>(R.id.flopPurchaseNotActivatedButton)?.visibility == View.VISIBLE }
        Launcher.tap(main.findViewById(R.id.flopPurchaseNotActivatedButton))
        // Destinations are shown by the nav host, so the dialog fragment sits in its child
        // fragment manager, not the activity's.
        val dialog = { main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<BuyBoostsDialog>().firstOrNull()?.view }
        // Both conditions are needed: the destination can change before the dialog's view exists.
        Launcher.idleUntil { nav.currentDestination?.id == R.id.buyBoostsDialog && dialog() != null }
        Launcher.tap(dialog()!!.findViewById(R.id.purchase))
        backOn(main, R.id.bottom_nav_swipes)
        // The safe cast makes an error answer count as no boost, just as a Right holding null
        // does.
        assertEquals(null, (runBlocking { app.api.getBoostExpire(token) } as? Either.Right)?.b)
    }

    @Test
    fun unpaidVipPurchaseLeavesTheUserWithoutVip() {
        val (me, token) = app.signUp("me@example.com", "Me")
        val main = signedIn()
        Launcher.tap(main.findViewById<View>(R.id.promoButton))
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.promoFragment }
        buyAndComeBack(main, R.id.purchase)
        assertFalse(runBlocking { (app.api.getProfile(token, me, "en") as Either.Right).b }.info.hasVip)
        // The promo button stays shown for a user without VIP.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.promoButton).visibility)
    }

    @Test
    fun unpaidVipGiftForAnotherUserLeadsBack() {
        app.signUp("me@example.com", "Me")
        app.signUp("ann@example.com", "Ann")
        val main = signedIn()
        // Ann's card on the swipes opens her profile
        app.openTopCard(main, "Ann")
        Launcher.idleUntil { main.findViewById<View>(R.id.promoButton).visibility == View.VISIBLE }
        Launcher.tap(main.findViewById<View>(R.id.promoButton))
        // On another user's profile the same button leads to the gift screen, not the promo screen
        // reached from the user's own profile.
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.promoGiftFragment }
        buyAndComeBack(main, R.id.purchase)
    }

    @Test
    fun theMessagesLimitDialogBuysThePackOfTheCardChosen() {
        val (_, token) = app.signUp("me@example.com", "Me")
        // ten new chats a day without VIP, used up elsewhere
        val chats = AppModule().let { ChatRestApiImpl(AmqpModule.chatRetrofitContract(it.retrofit(it.provideMoshi(), it.provideOkHttpClient()))) }
        // Each pass signs up a fresh user, u1 to u10, and writes to them once, so ten chats exist
        // before the app starts.
        for (n in 1..10) runBlocking { chats.sendMessage(token.value, app.signUp("u$n@example.com").first, "hi", null, 1, 0, null) }
        app.signUp("bea@example.com", "Bea")
        // Null lets the next purchase succeed; stop restores the refusal.
        Purchases.testPurchaseResult = null
        val main = signedIn()
        val nav = app.nav(main)
        val balance = { main.findViewById<TextView>(R.id.creditsTextView)?.text?.toString() }
        Launcher.idleUntil { balance() == "100" }
        app.openTopCard(main, "Bea")
        Launcher.idleUntil { main.findViewById<View>(R.id.sendImageView)?.visibility == View.VISIBLE }
        Launcher.tap(main.findViewById(R.id.sendImageView))
        Launcher.idleUntil { nav.currentDestination?.id == R.id.chatFragment && main.findViewById<EditText>(R.id.messageEditText) != null }
        main.findViewById<EditText>(R.id.messageEditText).setText("Hello Bea")
        Launcher.tap(main.findViewById(R.id.sendImageView))
        // M5: the limit dialog's cards show the packs smallest first; the left one, 1000, is bought
        val dialog = { main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .firstOrNull { it is MessagesLimitDialog }?.view }
        // The test treats the purchase button's click listener as the sign that the dialog has
        // bound its packs to the cards.
        Launcher.idleUntil { dialog()?.findViewById<View>(R.id.purchase)?.hasOnClickListeners() == true }
        val left = dialog()!!.findViewById<View>(R.id.leftPromoView)
        // Exactly one view in the left card shows the text 1000.
        assertEquals(1, arrayListOf<View>().also { left.findViewsWithText(it, "1000", View.FIND_VIEWS_WITH_TEXT) }.size)
        Launcher.tap(left)
        Launcher.tap(dialog()!!.findViewById(R.id.purchase))
        // After a paid pack the dialog closes and the chat is expected to stay the destination.
        Launcher.idleUntil { nav.currentDestination?.id == R.id.chatFragment }
        // back past Bea's profile and the swipes to mine, whose balance has the pack added
        repeat(3) { main.onBackPressedDispatcher.onBackPressed(); shadowOf(Looper.getMainLooper()).idle() }
        // The balance seen at the start, 100, plus the 1000 pack gives 1100.
        Launcher.idleUntil { main.findViewById<TextView>(R.id.userNameTextView)?.text?.toString() == "Me" && balance() == "1100" }
    }
}
