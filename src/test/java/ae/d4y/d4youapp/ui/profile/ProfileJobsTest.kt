/*
 * Tests of the profile screen set up users and relations through the API and start the app as one
 * of them. They then act on the own profile or on another user's profile opened from the top swipe
 * card, and verify results by reading the server back. call unwraps Either.Right, so any error
 * response fails the test at once; following, blocked and photos all build on it. Where the screen
 * must reload before the next tap, tests wait a fixed 1.5 s of wall-clock time. Photo tests skip
 * the picker and filter screens by posting the filter screen's fragment result directly.
 */
package ae.d4y.d4youapp.ui.profile

import ae.d4y.d4youapp.AppSession
import ae.d4y.d4youapp.Launcher
import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.model.ui.FiltersFriends
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.util.Either
import android.content.ClipboardManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File

/** C1-C5, C7-C11: the profile screen, own and another user's, and the photo album. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    private val app = AppSession()

    @After
    fun stop() = app.close()

    /**
     * Casting to Either.Right throws ClassCastException on a Left, so the failing API call shows
     * up as the cause.
     */
    private fun <T> call(block: suspend () -> Either<*, T>): T = runBlocking { (block() as Either.Right).b }

    private fun following(token: FlopiToken, uid: Long) =
        call { app.api.confirmFriend(token, "", 50, 0, uid, FiltersFriends()) }.map { it.uid.toLong() }

    /**
     * The uids on token's black list, as Longs.
     */
    private fun blocked(token: FlopiToken) = call { app.api.blackList(token) }.map { it.uid.toLong() }

    /** Opens the profile of [name], the newest user, as me: the swipes' top card. */
    private fun openOther(name: String): MainActivity {
        val main = app.start("me@example.com")
        app.openTopCard(main, name)
        // The add button is visible only on another user's profile (the own-profile test asserts
        // GONE), so its visibility marks that the other profile has loaded.
        Launcher.idleUntil { main.findViewById<View>(R.id.addImageView).visibility == View.VISIBLE }
        return main
    }

    @Test
    fun ownProfileShowsCountsFromTheServerAndOpensItsSubScreens() {
        // signUp yields the user id first and the token second; here the id of the viewing user
        // and the token of the fan are kept.
        val (me, _) = app.signUp("me@example.com", "Me")
        val (_, fan) = app.signUp("fan@example.com", "Fan")
        // The fan subscribes to the viewing user, which gives one pending subscription.
        call { app.api.addFriend(fan, me) }
        val main = app.start("me@example.com")
        Launcher.idleUntil {
            main.findViewById<TextView>(R.id.userNameTextView)?.text?.toString() == "Me" &&
                main.findViewById<View>(R.id.profileAvatarSettingsImageView).visibility == View.VISIBLE
        }
        assertEquals(View.GONE, main.findViewById<View>(R.id.addImageView).visibility)
        val count = { id: Int -> main.findViewById<TextView>(id).text.toString() }
        // the fan's subscription waits for my confirmation: one unconfirmed, none confirmed
        Launcher.idleUntil { count(R.id.friendTextView) == "1" }
        assertEquals("0", count(R.id.subTextView))
        val nav = app.nav(main)
        // Each button must open its destination, and popping back must reach the profile tab again
        // before the next pair. That way every tap starts from the same screen.
        for ((button, destination) in listOf(
            R.id.profileAvatarSettingsImageView to R.id.settingsFragment,
            R.id.getAfikButton to R.id.creditsFragment,
            R.id.subRoot to R.id.friendListFragment,
        )) {
            Launcher.tap(main.findViewById(button))
            Launcher.idleUntil { nav.currentDestination?.id == destination }
            nav.popBackStack()
            Launcher.idleUntil { nav.currentDestination?.id == R.id.bottom_nav_profile }
        }
    }

    @Test
    fun findOnMapOpensTheMapAtTheUsersLastPlace() {
        app.signUp("me@example.com", "Me")
        val (_, ann) = app.signUp("ann@example.com", "Ann")
        // The position stored here is what the map screen must receive.
        call { app.api.setMapPosition(ann, LatLng(25.2, 55.3)) }
        val main = openOther("Ann")
        Launcher.idleUntil { main.findViewById<View>(R.id.findOnMap).isShown }
        Launcher.tap(main.findViewById(R.id.findOnMap))
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.bottom_nav_map }
        // The map destination gets the stored position as its "location" argument, equal to the
        // LatLng set through the API.
        assertEquals(LatLng(25.2, 55.3), app.nav(main).currentBackStackEntry!!.arguments!!.getParcelable<LatLng>("location"))
    }

    @Test
    fun subscribeThenUnsubscribeFromAnotherProfile() {
        val (me, token) = app.signUp("me@example.com", "Me")
        val (other, _) = app.signUp("ann@example.com", "Ann")
        val main = openOther("Ann")
        Launcher.tap(main.findViewById(R.id.addImageView))
        Launcher.idleUntil { other in following(token, me) }
        // The button toggles on the reloaded profile, which now reads "friend".
        val reloaded = System.currentTimeMillis() + 1500
        // This is a fixed wall-clock pause: no view state is checked to show that the reload
        // finished.
        Launcher.idleUntil { System.currentTimeMillis() > reloaded }
        Launcher.tap(main.findViewById(R.id.addImageView))
        Launcher.idleUntil { other !in following(token, me) }
    }

    @Test
    fun blockAndUnblockChangeTheBlackListAndReportDoesNot() {
        val (_, token) = app.signUp("me@example.com", "Me")
        val (other, _) = app.signUp("bob@example.com", "Bob")
        val main = openOther("Bob")
        Launcher.tap(main.findViewById(R.id.profileAvatarMoreImageView))
        // The report item is invoked on the popup menu directly. After the pause, the black list
        // must still be empty.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.complaint, 0)
        val settled = System.currentTimeMillis() + 1500
        Launcher.idleUntil { System.currentTimeMillis() > settled }
        assertTrue(blocked(token).isEmpty())
        Launcher.tap(main.findViewById(R.id.profileAvatarMoreImageView))
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.block, 0)
        Launcher.idleUntil { other in blocked(token) }
        // C7: the menu reads "Unblock" once the profile has reloaded as blocked
        val reloaded = System.currentTimeMillis() + 1500
        Launcher.idleUntil { System.currentTimeMillis() > reloaded }
        Launcher.tap(main.findViewById(R.id.profileAvatarMoreImageView))
        // The same block item now reads R.string.unblock, and invoking it again must remove the
        // user from the black list.
        assertEquals(main.getString(R.string.unblock), ShadowPopupMenu.getLatestPopupMenu().menu.findItem(R.id.block).title.toString())
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.block, 0)
        Launcher.idleUntil { other !in blocked(token) }
    }

    /**
     * The bigImageUrl of each profile photo, in the order the server returns them; the avatar test
     * compares only the first.
     */
    private fun photos(token: FlopiToken, id: Long) = call { app.api.getProfile(token, id, "en") }.data.photos.map { it.bigImageUrl }

    private fun MainActivity.screen(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /** Hands the screen what the photo filter screen returns for a picked photo. */
    private fun MainActivity.filtered(key: String) {
        // A small file in cacheDir whose Uri is handed on. The key names both the file and the
        // bundle entry: the tests use "single" for the avatar and "multi" for the album.
        val photo = File(cacheDir, "$key.jpg").apply { writeBytes(byteArrayOf(4, 5, 6, 7)) }
        // The result goes to the screen's parent FragmentManager under "filter_fragment_args", the
        // request key a listener there must be registered for.
        screen().parentFragmentManager.setFragmentResult("filter_fragment_args", bundleOf(key to Uri.fromFile(photo)))
    }

    @Test
    fun aFilteredPhotoBecomesTheAvatar() {
        val (me, token) = app.signUp("me@example.com", "Me")
        val before = photos(token, me).first()
        val main = app.start("me@example.com")
        Launcher.idleUntil { main.findViewById<View>(R.id.cameraImageView)?.visibility == View.VISIBLE }
        Launcher.tap(main.findViewById(R.id.cameraImageView))
        main.filtered("single")
        // Success is any change of the first photo URL, compared with the value read before the
        // app started.
        Launcher.idleUntil { photos(token, me).first() != before }
    }

    @Test
    fun anAlbumPhotoIsUploadedOnSave() {
        val (me, token) = app.signUp("me@example.com", "Me")
        val count = photos(token, me).size
        val main = app.start("me@example.com")
        Launcher.idleUntil { main.findViewById<View>(R.id.profileAvatarSettingsImageView)?.visibility == View.VISIBLE }
        Launcher.tap(main.findViewById(R.id.profileAvatarSettingsImageView))
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.settingsFragment }
        Launcher.tap(main.findViewById(R.id.addPhotoFab))
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.profilePhotoFragment }
        main.filtered("multi")
        // The photo is uploaded only on saving with the right icon. The wait requires one more
        // photo on the server and a return to settings.
        Launcher.tap(main.findViewById(R.id.rightImageView))
        Launcher.idleUntil { photos(token, me).size == count + 1 && app.nav(main).currentDestination?.id == R.id.settingsFragment }
    }

    @Test
    fun tappingThePublicIdCopiesIt() {
        val (_, token) = app.signUp("me@example.com", "Me")
        // Sets the public id that userIdTextView must show.
        call { app.api.changeIdentify(token, "mia7") }
        val main = app.start("me@example.com")
        Launcher.idleUntil { main.findViewById<TextView>(R.id.userIdTextView)?.text?.toString() == "mia7" }
        Launcher.tap(main.findViewById(R.id.userIdTextView))
        // The tap must put the public id as the first item of the clipboard's primary clip.
        assertEquals("mia7", main.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text?.toString())
    }
}
