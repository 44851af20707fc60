package ae.d4y.d4youapp.ui.friendlist

import ae.d4y.d4youapp.AppSession
import ae.d4y.d4youapp.Launcher
import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.model.ui.FiltersFriends
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.util.Either
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D1–D4: the own subscriptions, searching all users, subscribing and unsubscribing from a row, accepting and declining subscribers. */
@RunWith(RobolectricTestRunner::class)
class FriendListJobsTest {

    private val app = AppSession()

    @After
    fun stop() = app.close()

    /**
     * Runs the suspend API call on the test thread; a Left result fails the cast and throws, so
     * any failing setup or check call fails the test at once.
     */
    private fun <T> call(block: suspend () -> Either<*, T>): T = runBlocking { (block() as Either.Right).b }

    /**
     * Uids of the pending subscribers of [uid] as Longs, read through unconfirmFriend with empty
     * text and no filters.
     */
    private fun subscribers(token: FlopiToken, uid: Long) =
        call { app.api.unconfirmFriend(token, "", 50, 0, uid, FiltersFriends()) }.map { it.uid.toLong() }

    /**
     * Only rows the RecyclerView has laid out are children, so a name that is off screen gives
     * null just as a missing list does.
     */
    private fun row(main: MainActivity, name: String): View? {
        val list = main.findViewById<RecyclerView>(R.id.friendList) ?: return null
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.nameTextView)?.text?.toString() == name }
    }

    /**
     * Waits for the signed-in name before tapping the counter, so the tap lands on a loaded
     * profile, then waits for the friend list destination.
     */
    private fun openList(counter: Int): MainActivity {
        val main = app.start("me@example.com")
        Launcher.idleUntil { main.findViewById<TextView>(R.id.userNameTextView)?.text?.toString() == "Me" }
        Launcher.tap(main.findViewById(counter))
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.friendListFragment }
        return main
    }

    @Test
    fun declineAnIncomingSubscriber() {
        val (me, token) = app.signUp("me@example.com", "Me")
        val (_, fanToken) = app.signUp("fan@example.com", "Fan")
        call { app.api.addFriend(fanToken, me) }
        // single() also asserts that Fan's request is the only subscriber.
        val fan = subscribers(token, me).single()
        val main = openList(R.id.friendRoot)
        Launcher.idleUntil { row(main, "Fan") != null }
        // delButton on an incoming subscriber declines it; success is read back from the server,
        // not from the row.
        Launcher.tap(row(main, "Fan")!!.findViewById(R.id.delButton))
        Launcher.idleUntil { fan !in subscribers(token, me) }
    }

    @Test
    fun aPrivateProfileAcceptsOneFollowRequestAndDeclinesAnother() {
        val (me, token) = app.signUp("me@example.com", "Me")
        // The private profile is set up before the others subscribe, so both subscriptions arrive
        // as follow requests.
        call { app.api.updateProfile(token, "en", privacySettings = 1) }
        val (sami, samiToken) = app.signUp("sami@example.com", "Sami")
        val (_, nadiaToken) = app.signUp("nadia@example.com", "Nadia")
        call { app.api.addFriend(samiToken, me) }
        call { app.api.addFriend(nadiaToken, me) }
        val main = openList(R.id.friendRoot)
        // Waits for Sami's accept button and for Nadia's row together, so both taps below find
        // laid-out views.
        Launcher.idleUntil { row(main, "Sami")?.findViewById<View>(R.id.sub)?.isShown == true && row(main, "Nadia") != null }
        Launcher.tap(row(main, "Sami")!!.findViewById(R.id.sub))
        // Accepting is seen from Sami's side: Me now appears among the profiles Sami follows.
        Launcher.idleUntil { "Me" in following(samiToken, sami) }
        Launcher.tap(row(main, "Nadia")!!.findViewById(R.id.delButton))
        // After Nadia is declined, the server lists Sami alone.
        Launcher.idleUntil { subscribers(token, me) == listOf(sami) }
    }

    /**
     * Names of the profiles that [uid] follows, read through confirmFriend; the tests compare
     * these with display names.
     */
    private fun following(token: FlopiToken, uid: Long) =
        call { app.api.confirmFriend(token, "", 50, 0, uid, FiltersFriends()) }.map { it.name }

    @Test
    fun searchAllUsersSubscribeFromARowAndUnsubscribe() {
        val (me, token) = app.signUp("me@example.com", "Me")
        val (ada, _) = app.signUp("ada@example.com", "Ada")
        app.signUp("bea@example.com", "Bea")
        call { app.api.addFriend(token, ada) }
        val main = openList(R.id.subRoot)
        // Before searching, the list holds the existing subscription (Ada) but not the unrelated
        // user Bea.
        Launcher.idleUntil { row(main, "Ada") != null && row(main, "Bea") == null }
        // The text is submitted with the search editor action, which is what runs the search over
        // all users.
        main.findViewById<TextView>(R.id.searchEditText).apply { setText("Be"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        Launcher.idleUntil { row(main, "Bea")?.findViewById<View>(R.id.subButton)?.isShown == true }
        Launcher.tap(row(main, "Bea")!!.findViewById(R.id.subButton))
        Launcher.idleUntil { "Bea" in following(token, me) }
        // Once subscribed, the row swaps to its unsubscribe button; the wait covers that rebind
        // before the tap.
        Launcher.idleUntil { row(main, "Bea")?.findViewById<View>(R.id.beSubButton)?.isShown == true }
        Launcher.tap(row(main, "Bea")!!.findViewById(R.id.beSubButton))
        // Unsubscribing leaves exactly the earlier subscription.
        Launcher.idleUntil { following(token, me) == listOf("Ada") }
    }

    @Test
    fun aMalesOnlyFilterHidesTheFollowedWoman() {
        val (_, token) = app.signUp("me@example.com", "Me")
        val (ada, _) = app.signUp("ada@example.com", "Ada")
        call { app.api.addFriend(token, ada) }
        val main = openList(R.id.subRoot)
        Launcher.idleUntil { row(main, "Ada") != null }
        Launcher.tap(main.findViewById(R.id.applyImageView))
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.friendListFilterFragment }
        // The filter screen draws with its age slider set to the loaded range.
        Launcher.draw(main.findViewById(R.id.ageRangeSlider))
        // Picks the third option of the interest selector, the males-only choice this test names.
        Launcher.tap(main.findViewById<View>(R.id.meInterestView).findViewById(R.id.third))
        Launcher.tap(main.findViewById(R.id.saveImageView))
        // Measuring and laying out the window on every poll keeps the list's children current, so
        // a missing "Ada" row means filtered out, not off screen.
        Launcher.idleUntil {
            // laid out, so every row the list holds is there
            main.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            main.window.decorView.layout(0, 0, 1080, 20000)
            app.nav(main).currentDestination?.id == R.id.friendListFragment && row(main, "Ada") == null
        }
    }
}
