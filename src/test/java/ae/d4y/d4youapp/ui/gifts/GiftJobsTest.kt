/*
 * Covers received gifts and sending a gift, driving the app in Robolectric and checking the result
 * through the backend's API. The received-gift tests share a setup in which Bob pays for a gift to
 * Me before Me's app starts. The sending tests walk from the swipe cards to Ann's profile and into
 * the catalogue, picking a gift card by its price label. Screens are found through the nav host's
 * child fragments, and confirm dialogs and toasts through Robolectric's shadows.
 */
package ae.d4y.d4youapp.ui.gifts

import ae.d4y.d4youapp.AppSession
import ae.d4y.d4youapp.Launcher
import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.ui.sendpurchasegift.SendPurchaseGift
import ae.d4y.d4youapp.util.Either
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.card.MaterialCardView
import androidx.appcompat.app.AlertDialog
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** G1–G3: received gifts, one opened and deleted; G4: sending a gift from the catalogue with credits, and the not-enough-credits branch. */
@RunWith(RobolectricTestRunner::class)
class GiftJobsTest {

    private val app = AppSession()

    @After
    fun stop() = app.close()

    /**
     * Awaits the API call; a Left fails the cast, so a failed call ends the test with an
     * exception.
     */
    private fun <T> call(block: suspend () -> Either<*, T>): T = runBlocking { (block() as Either.Right).b }

    /**
     * The gifts on profile [id] as the server returns them, used to check what was received or
     * deleted.
     */
    private fun gifts(token: FlopiToken, id: Long) = call { app.api.getProfile(token, id, "en") }.data.gifts

    /**
     * Looks only among the nav host's child fragments and keeps a match only while its view
     * exists, so a created but not yet shown fragment counts as absent; the nav host itself must
     * exist or the !! throws.
     */
    private inline fun <reified T : Fragment> shown(main: MainActivity): T? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null }

    /** The gift card of the catalogue that costs [price], once its group shows it. */
    private fun giftCard(main: MainActivity, price: String): View? {
        // Walks the view tree depth first and stops at the first card holding a price label, so
        // cards nested inside other cards are never visited.
        fun cards(view: View): Sequence<View> = when {
            view is MaterialCardView && view.findViewById<TextView>(R.id.priceLabel) != null -> sequenceOf(view)
            view is ViewGroup -> view.children.flatMap { cards(it) }
            else -> emptySequence()
        }
        // Null while the catalogue recycler is absent; the price must equal the label's text
        // exactly, e.g. "25".
        return main.findViewById<View>(R.id.giftsCompositeRecycler)?.let { catalogue ->
            cards(catalogue).firstOrNull { it.findViewById<TextView>(R.id.priceLabel).text.toString() == price }
        }
    }

    /**
     * Me opens the swipes, taps Ann's card for her profile, taps send gift and, in the catalogue, the gift that costs
     * [price]; the sheet to send it opens.
     */
    private fun pickGiftForAnn(price: String): MainActivity {
        val main = app.start("me@example.com")
        Launcher.idleUntil { main.findViewById<TextView>(R.id.userNameTextView)?.text?.toString() == "Me" }
        val nav = app.nav(main)
        app.openTopCard(main, "Ann")
        // The send gift button is waited for by visibility, since Ann's profile loads after the
        // card is opened.
        Launcher.idleUntil { main.findViewById<View>(R.id.sendGiftButton)?.visibility == View.VISIBLE }
        Launcher.tap(main.findViewById<View>(R.id.sendGiftButton))
        // Waits for both the gift screen and a card with the wanted price, because the catalogue
        // groups bind after navigation.
        Launcher.idleUntil { nav.currentDestination?.id == R.id.sendGiftFragment && giftCard(main, price) != null }
        Launcher.tap(giftCard(main, price)!!)
        Launcher.idleUntil { shown<SendPurchaseGift>(main) != null }
        return main
    }

    /** Bob gives Me a gift with "for you"; Me's app starts. */
    private fun startWithAGiftFromBob(): Triple<MainActivity, Long, FlopiToken> {
        app.signUp("bob@example.com", "Bob")
        // Bob logs in through the API to get his wallet id, which the payment key below needs next
        // to his token.
        val bob = call { app.api.login("bob@example.com", AppSession.PASSWORD, "en", "test", "4.0.4") }.loginData
        val (me, token) = app.signUp("me@example.com", "Me")
        val key = call { app.api.getKeyGenerate(bob.token, bob.wallet.id, 25) }
        // The gift is sent before Me's app starts, so the first profile load already holds it.
        call { app.api.sendGift(key, me, 12, bob.token, false, "for you") }
        return Triple(app.start("me@example.com"), me, token)
    }

    @Test
    fun receivedGiftsShowOpenAndDelete() {
        val (main, me, token) = startWithAGiftFromBob()
        // G1: my profile's "view all" opens the list of my gifts
        Launcher.idleUntil { main.findViewById<View>(R.id.viewAllGiftsLabel)?.visibility == View.VISIBLE }
        Launcher.tap(main.findViewById<View>(R.id.viewAllGiftsLabel))
        val list = { shown<GiftsFragment>(main)?.view?.findViewById<RecyclerView>(R.id.giftsRecycler) }
        // Waits for exactly one item and for its bound view holder, so the tap below finds a real
        // item view.
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.giftsFragment && list()?.adapter?.itemCount == 1 &&
            list()!!.findViewHolderForAdapterPosition(0) != null }
        // G2: the gift opens with its sender and text
        Launcher.tap(list()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.giftImage))
        Launcher.idleUntil { shown<GiftDialog>(main) != null }
        val dialog = shown<GiftDialog>(main)!!.requireView()
        assertEquals("Bob", dialog.findViewById<TextView>(R.id.nameLabel).text.toString())
        assertEquals("for you", dialog.findViewById<TextView>(R.id.messageTextView).text.toString())
        // G3: deleting it (confirmed) removes it on the server and from the list
        Launcher.tap(dialog.findViewById(R.id.deleteGift))
        // The delete button only asks; the positive button of the latest AlertDialog confirms it.
        Launcher.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // Both the server and the adapter must be empty, so removal from the list is checked as
        // well as on the server.
        Launcher.idleUntil { gifts(token, me).isEmpty() && list()?.adapter?.itemCount == 0 }
    }

    @Test
    fun aDeleteThatCannotReachTheServerKeepsTheGiftAndSaysSo() {
        val (main, _, _) = startWithAGiftFromBob()
        Launcher.idleUntil { main.findViewById<View>(R.id.viewAllGiftsLabel)?.visibility == View.VISIBLE }
        Launcher.tap(main.findViewById(R.id.viewAllGiftsLabel))
        val list = { shown<GiftsFragment>(main)?.view?.findViewById<RecyclerView>(R.id.giftsRecycler) }
        Launcher.idleUntil { list()?.findViewHolderForAdapterPosition(0) != null }
        Launcher.tap(list()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.giftImage))
        Launcher.idleUntil { shown<GiftDialog>(main) != null }
        // The server stops only after the list and dialog have loaded, so only the delete request
        // fails.
        app.server.shutdown()
        // The toast count is taken first, so the wait below looks for a new toast, not any toast.
        val toasts = ShadowToast.shownToastCount()
        Launcher.tap(shown<GiftDialog>(main)!!.requireView().findViewById(R.id.deleteGift))
        Launcher.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        Launcher.idleUntil { ShadowToast.shownToastCount() > toasts }
        // The failed delete leaves the one gift in the list.
        assertEquals(1, list()?.adapter?.itemCount)
    }

    @Test
    fun sendAGiftWithCreditsAndItReachesTheReceiver() {
        val (_, token) = app.signUp("me@example.com", "Me")
        val (ann, annToken) = app.signUp("ann@example.com", "Ann")
        val main = pickGiftForAnn("25")
        val sheet = shown<SendPurchaseGift>(main)!!.requireView()
        sheet.findViewById<EditText>(R.id.textTextInputEditText).setText("for you")
        Launcher.tap(sheet.findViewById(R.id.purchaseGiftButton))
        Launcher.idleUntil { gifts(annToken, ann).size == 1 }
        // The 25-credit gift is charged to the sender, and the asserted balance after it is "75".
        assertEquals("75", call { app.api.getBalance(token) })
    }

    @Test
    fun notEnoughCreditsLeadsToTheCreditsScreen() {
        app.signUp("me@example.com", "Me")
        val (ann, annToken) = app.signUp("ann@example.com", "Ann")
        // The 150-credit gift costs more than Me holds, so the purchase goes to the credits screen
        // rather than sending.
        val main = pickGiftForAnn("150")
        Launcher.tap(shown<SendPurchaseGift>(main)!!.requireView().findViewById(R.id.purchaseGiftButton))
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.creditsFragment }
        // Nothing reached Ann on that branch.
        assertEquals(0, gifts(annToken, ann).size)
    }
}
