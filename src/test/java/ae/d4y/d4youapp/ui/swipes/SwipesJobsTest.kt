package ae.d4y.d4youapp.ui.swipes

import ae.d4y.d4youapp.AppSession
import ae.d4y.d4youapp.Launcher
import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.Gender
import ae.d4y.d4youapp.data.repository.data.RegisterData
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.util.Either
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.google.android.material.card.MaterialCardView
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.threeten.bp.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** E1–E6, E8: the swipes screen against the local server. */
@RunWith(RobolectricTestRunner::class)
class SwipesJobsTest {

    private val app = AppSession()

    @After
    fun stop() = app.close()

    /** The swipes button in the middle of the tab bar, then the cards loaded. */
    private fun openSwipes(main: MainActivity): RecyclerView {
        Launcher.tap(main.findViewById(R.id.main_fab))
        val stack = { main.findViewById<RecyclerView>(R.id.cardStackView) }
        Launcher.idleUntil { (stack()?.adapter?.itemCount ?: 0) > 0 }
        return stack()
    }

    private val tokens = HashMap<String, ae.d4y.d4youapp.api.encapsulated.model.FlopiToken>()

    private fun user(mail: String, name: String) {
        tokens[mail] = app.signUp(mail, name).second
    }

    private fun likers(mail: String) = runBlocking {
        (app.api.getLikesList(tokens[mail]!!) as Either.Right).b.map { it.name }
    }

    @Test
    fun likeSkipAndTheLimitGoThroughTheCards() {
        user("ann@example.com", "Ann")
        user("bea@example.com", "Bea")
        user("cid@example.com", "Cid")
        val main = app.start("cid@example.com")
        val stack = openSwipes(main)
        // E1: both other users are cards; E5: the day's limit is on the counter
        assertEquals(2, stack.adapter!!.itemCount)
        val limit = main.findViewById<TextView>(R.id.swipesLimit)
        Launcher.idleUntil { limit.text.toString().toIntOrNull() != null }
        val before = limit.text.toString().toInt()
        // E2: the like FAB likes the top card (the newest user, Bea)
        Launcher.tap(main.findViewById(R.id.likeFab))
        Launcher.idleUntil { likers("bea@example.com") == listOf("Cid") }
        Launcher.idleUntil { limit.text.toString() == (before - 1).toString() }
        // E3: the nope FAB skips the next card (Ann); she is not liked and no longer a candidate
        Launcher.tap(main.findViewById(R.id.nopeFab))
        Launcher.idleUntil {
            runBlocking { app.api.checkLimit(tokens["cid@example.com"]!!) }.let { it is Either.Right && it.b.limit == before - 2 }
        }
        assertEquals(emptyList<String>(), likers("ann@example.com"))
    }

    @Test
    fun theFilterNarrowsTheCardsToTheChosenGender() {
        user("ann@example.com", "Ann")
        val data = RegisterData("bob@example.com", AppSession.PASSWORD, "Bob", Gender.MALE, LocalDate.of(1995, 5, 17), null, listOf(byteArrayOf(1)), null)
        check(runBlocking { app.api.signUp2("bob@example.com", AppSession.PASSWORD, "en", "test", "4.0.4", data) } is Either.Right)
        val dan = data.copy(email = "dan@example.com", name = "Dan")
        check(runBlocking { app.api.signUp2("dan@example.com", AppSession.PASSWORD, "en", "test", "4.0.4", dan) } is Either.Right)
        user("cid@example.com", "Cid")
        val main = app.start("cid@example.com")
        val stack = openSwipes(main)
        assertEquals(3, stack.adapter!!.itemCount)
        // the nope FAB skips the top card, Dan, so the stack's top moves on before filtering
        Launcher.tap(main.findViewById(R.id.nopeFab))
        Launcher.idleUntil { (stack.layoutManager as CardStackLayoutManager).topPosition == 1 }
        // E6: the filter button opens the filters; "males" and save leave only Bob
        Launcher.tap(main.findViewById(R.id.filterImageView))
        val nav = app.nav(main)
        Launcher.idleUntil { nav.currentDestination?.id == R.id.filtersFragment && main.findViewById<View>(R.id.meInterestView) != null }
        // the filters screen draws, its age slider with the range the screen sets
        Launcher.draw(main.findViewById(R.id.ageRangeSlider))
        Launcher.tap(main.findViewById<View>(R.id.meInterestView).findViewById<View>(R.id.third))
        Launcher.tap(main.findViewById<View>(R.id.saveImageView))
        Launcher.idleUntil { nav.currentDestination?.id == R.id.bottom_nav_swipes &&
            main.findViewById<RecyclerView>(R.id.cardStackView)?.adapter?.itemCount == 1 }
        assertEquals("Bob", (main.findViewById<RecyclerView>(R.id.cardStackView).adapter as SwipesAdapter).list[0].name)
        // the reloaded stack starts at its first card
        assertEquals(0, (main.findViewById<RecyclerView>(R.id.cardStackView).layoutManager as CardStackLayoutManager).topPosition)
    }

    @Test
    fun aMutualLikeShowsTheMatchAndAnEmojiStartsTheChat() {
        val (cid, _) = app.signUp("cid@example.com", "Cid")
        val (_, beaToken) = app.signUp("bea@example.com", "Bea")
        check(runBlocking { app.api.likeUser(beaToken, cid) } is Either.Right)
        val main = app.start("cid@example.com")
        openSwipes(main)
        // E2 → E8: liking Bea back is a match
        Launcher.tap(main.findViewById(R.id.likeFab))
        val nav = app.nav(main)
        Launcher.idleUntil { nav.currentDestination?.id == R.id.sympathyEventFragment && main.findViewById<TextView>(R.id.nameUser) != null }
        assertEquals("Bea", main.findViewById<TextView>(R.id.nameUser).text.toString())
        // an emoji card opens the chat with Bea and sends the emoji
        val card = (main.findViewById<ViewGroup>(R.id.emojis)).children.first { it is MaterialCardView }
        Launcher.tap(card)
        Launcher.idleUntil { nav.currentDestination?.id == R.id.chatFragment && count(main.findViewById(R.id.messageRecycler)) > 0 }
    }

    private fun count(view: RecyclerView?) = view?.adapter?.itemCount ?: 0
}
