/*
 * Drives event screens in Robolectric against the local backend through AppSession, which the
 * @After method closes after each test. Setup runs straight through the API: sign-ups, creating
 * events, joining them and seeding comments. The test then starts the app as one user and taps
 * through the list, event, members, comment-menu and create screens. Results are checked on the
 * server through app.api where possible, otherwise through navigation arguments, started intents
 * or toasts. The helpers do the recurring parts: opening an event from the list, searching the
 * view tree depth first, and reaching the popup window that holds a comment's menu.
 */
package ae.d4y.d4youapp.ui.meeting

import ae.d4y.d4youapp.AppSession
import ae.d4y.d4youapp.Launcher
import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.ui.meeting.make.SetLocationFragment
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.viewmodel.MakingMeetingModel
import android.content.DialogInterface
import android.view.View
import android.widget.ListView
import org.robolectric.util.ReflectionHelpers
import android.content.Intent
import android.os.Looper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import androidx.core.os.bundleOf
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import android.net.Uri
import android.widget.CompoundButton
import java.io.File
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** I1–I15: events through their screens against the local backend. */
@RunWith(RobolectricTestRunner::class)
class MeetingJobsTest {

    private val app = AppSession()

    @After
    fun stop() = app.close()

    /**
     * Reads the event from the server as meId; the cast throws on an Either.Left, so a failed read
     * fails the test.
     */
    private fun meeting(token: FlopiToken, meId: Long, id: Long) = runBlocking { (app.api.meetingGet(meId, token, id) as Either.Right).b }

    /** An event made by [host] through the server; returns its id. */
    private fun event(host: FlopiToken, title: String, image: ByteArray? = null): Long {
        // The start is one day ahead in epoch seconds, for example 1_700_000_000 becomes
        // 1_700_086_400, and is sent as a string.
        val start = System.currentTimeMillis() / 1000 + 86_400
        check(runBlocking { app.api.meetingCreate(host, MakingMeetingModel(title = title, description = "Bring gloves", lat = 25.2, lon = 55.3, location = "Jumeirah", backendStartDate = start.toString()), image) } is Either.Right)
        // The id is recovered by title from the host's first 20 events; single throws on none or
        // on duplicates, so each test gives its events distinct titles.
        return (runBlocking { app.api.meetingList(host, 0, 20, null) } as Either.Right).b.single { it.name == title }.id
    }

    /** The events list: the services tab's events button. */
    private fun openEvents(main: MainActivity) {
        app.openService(main, 0.65f, 0.75f)
        // The new-post button being shown is the sign that the events list is on screen.
        Launcher.idleUntil { main.findViewById<View>(R.id.newPostImageView)?.isShown == true }
    }

    /** The event's row in the list, tapped, opens the event's screen. */
    private fun openEvent(main: MainActivity, id: Long, title: String) {
        // Taken before opening so the final checks read the same controller.
        val nav = app.nav(main)
        openEvents(main)
        Launcher.idleUntil { main.text(title) != null }
        // The row is a direct child of the RecyclerView whose subtree holds a TextView with
        // exactly the title; the !! fails the test when no row matches.
        Launcher.tap(main.findViewById<RecyclerView>(R.id.recycler_view).find { it.parent is RecyclerView && it.find { v -> v is TextView && v.text == title } != null }!!)
        Launcher.idleUntil { nav.currentDestination?.id == R.id.meetingFragment && main.text(title) != null }
        // Confirms the tapped row opened the expected event, by the destination's "id" argument.
        assertEquals(id, nav.currentBackStackEntry!!.arguments!!.getLong("id"))
    }

    /** A shown view with [id] in the event's comments. */
    private fun MainActivity.inComments(id: Int): View =
        findViewById<RecyclerView>(R.id.recycler_view).find { it.id == id && it.isShown }!!

    /** The comment's own menu: a list popup in its own window; taps its item [index]. */
    private fun tapCommentMenuItem(index: Int) {
        // Running pending main-looper work first makes sure the popup's window has been added
        // before the window list is read.
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        val windows = ReflectionHelpers.getField<ArrayList<View>>(ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews")
        val list = windows.last().find { it is ListView } as ListView
        // Without a layout pass the list has no child views and getChildAt(index) would be null.
        Launcher.draw(list)
        list.performItemClick(list.getChildAt(index), index, 0)
    }

    /**
     * The nav host's primary navigation fragment, i.e. the screen currently shown; the !! throws
     * before any destination is set.
     */
    private fun screen(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Returns the first shown TextView anywhere in the window whose text equals s exactly, or
     * null; hidden copies are skipped.
     */
    private fun MainActivity.text(s: String): TextView? = window.decorView.find { it is TextView && it.isShown && it.text.toString() == s } as TextView?

    private fun View.find(p: (View) -> Boolean): View? {
        // A pre-order depth-first search: the view itself is tested before its children, and
        // children are searched in index order.
        if (p(this)) return this
        // The first match found in a child's subtree returns at once, so later siblings are not
        // visited.
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(p)?.let { return it }
        return null
    }

    @Test
    fun aUserFindsAnEventJoinsItCommentsAndLeaves() {
        // Only the token is used here: this test waits on its own event row instead of calling
        // event().
        val (_, host) = app.signUp("host@example.com", "Hana")
        val start = System.currentTimeMillis() / 1000 + 86_400
        check(runBlocking { app.api.meetingCreate(host, MakingMeetingModel(title = "Beach cleanup", description = "Bring gloves", lat = 25.2, lon = 55.3, location = "Jumeirah", backendStartDate = start.toString()), null) } is Either.Right)
        val (meId, me) = app.signUp("me@example.com", "Mia")
        val main = app.start("me@example.com")
        val nav = app.nav(main)
        openEvents(main)
        Launcher.idleUntil { main.text("Beach cleanup") != null }
        // Tapping the first row relies on this being the only event in the list.
        Launcher.tap(main.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0))
        Launcher.idleUntil { nav.currentDestination?.id == R.id.meetingFragment && main.text("Beach cleanup") != null }
        // The event id comes from the navigation argument, since the event was created without
        // reading it back.
        val id = nav.currentBackStackEntry!!.arguments!!.getLong("id")

        Launcher.tap(main.findViewById(R.id.enterButton))
        // Joining is confirmed on the server: the subscriber count goes from 0 to 1.
        Launcher.idleUntil { meeting(me, meId, id).countSubscribers == 1 }

        main.findViewById<EditText>(R.id.commentEditText).setText("I'll be there")
        Launcher.tap(main.findViewById(R.id.addCommentButton))
        // The typed text itself is a shown TextView: wait for the comment on the server and the cleared field.
        Launcher.idleUntil {
            (runBlocking { app.api.meetingCommentsGet(me, id, 20, 0) } as Either.Right).b.map { it.comment } == listOf("I'll be there") &&
                main.findViewById<EditText>(R.id.commentEditText).text.isEmpty()
        }

        // Leaving is checked the same way, the count returning to 0.
        Launcher.tap(main.findViewById(R.id.leaveButton))
        Launcher.idleUntil { meeting(me, meId, id).countSubscribers == 0 }
    }

    @Test
    fun aUserOpensAnEventsMembersAndAMembersProfile() {
        val (_, host) = app.signUp("host@example.com", "Hana")
        val id = event(host, "Beach cleanup")
        val (aliId, ali) = app.signUp("ali@example.com", "Ali")
        // Ali joins through the API, so the members list has one entry before the app starts.
        check(runBlocking { app.api.subMeeting(ali, id, true) } is Either.Right)
        app.signUp("me@example.com", "Mia")
        val main = app.start("me@example.com")
        val nav = app.nav(main)
        openEvent(main, id, "Beach cleanup")
        // Tapping the member count opens the members list.
        Launcher.tap(main.findViewById(R.id.countText))
        Launcher.idleUntil { nav.currentDestination?.id == R.id.meetingMembersFragment && main.text("Ali") != null }
        // The row is matched by its nameTextView, not by position.
        Launcher.tap(main.findViewById<RecyclerView>(R.id.friendList).find { it.parent is RecyclerView && it.findViewById<TextView>(R.id.nameTextView)?.text == "Ali" }!!)
        Launcher.idleUntil { nav.currentDestination?.id == R.id.bottom_nav_profile }
        // The profile opened is Ali's, by the "profileId" argument.
        assertEquals(aliId, nav.currentBackStackEntry!!.arguments!!.getLong("profileId"))
    }

    @Test
    fun aUserLikesAnEventComment() {
        val (_, host) = app.signUp("host@example.com", "Hana")
        val id = event(host, "Beach cleanup")
        // The host's comment is seeded through the API with no attachment.
        check(runBlocking { app.api.meetingSendComment(id, host, "Meet at the pier", null) } is Either.Right)
        val (_, me) = app.signUp("me@example.com", "Mia")
        val main = app.start("me@example.com")
        openEvent(main, id, "Beach cleanup")
        Launcher.idleUntil { main.text("Meet at the pier") != null }
        // inComments takes the first shown likeArea, which is this single comment's.
        Launcher.tap(main.inComments(R.id.likeArea))
        // single also asserts that there is exactly one comment.
        Launcher.idleUntil { (runBlocking { app.api.meetingCommentsGet(me, id, 20, 0) } as Either.Right).b.single().countLikes == 1 }
    }

    @Test
    fun aUserReportsAnEvent() {
        val (_, host) = app.signUp("host@example.com", "Hana")
        val id = event(host, "Beach cleanup")
        app.signUp("me@example.com", "Mia")
        val main = app.start("me@example.com")
        openEvent(main, id, "Beach cleanup")
        Launcher.tap(main.findViewById(R.id.moreImageView))
        // The popup's complaint item is fired directly on the menu shadow rather than tapped.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.complaint, 0)
        // The report goes through only after its confirmation dialog's positive button.
        Launcher.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // The complaint toast is the only visible sign that the report succeeded.
        Launcher.idleUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.post_complainted) }
    }

    @Test
    fun aHostDeletesTheirEvent() {
        val (hostId, host) = app.signUp("host@example.com", "Hana")
        // I12: an event without a cover; its edit form still fills and offers the delete button
        val id = event(host, "Beach cleanup")
        val main = app.start("host@example.com")
        val nav = app.nav(main)
        openEvent(main, id, "Beach cleanup")
        Launcher.tap(main.findViewById(R.id.moreImageView))
        // The host's menu offers edit; it opens the create screen in edit mode.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.edit, 0)
        Launcher.idleUntil { nav.currentDestination?.id == R.id.createMeetingFragment }
        // A separate wait, since the delete button shows only once the form has filled.
        Launcher.idleUntil { main.findViewById<View>(R.id.delButton)?.isShown == true }
        Launcher.tap(main.findViewById(R.id.delButton))
        // Deletion is confirmed when reading the event back returns an Either.Left.
        Launcher.idleUntil { runBlocking { app.api.meetingGet(hostId, host, id) } is Either.Left }
    }

    @Test
    fun aUserEditsTheirEventComment() {
        val (_, host) = app.signUp("host@example.com", "Hana")
        val id = event(host, "Beach cleanup")
        val (_, me) = app.signUp("me@example.com", "Mia")
        // The misspelt comment is seeded so the edit can be checked by its new text.
        check(runBlocking { app.api.meetingSendComment(id, me, "I'll be thre", null) } is Either.Right)
        val main = app.start("me@example.com")
        val nav = app.nav(main)
        openEvent(main, id, "Beach cleanup")
        Launcher.idleUntil { main.text("I'll be thre") != null }
        // the comment's own menu: for its author item 0 edits it
        Launcher.tap(main.inComments(R.id.moreImageView))
        // For the comment's author, item 0 of the menu is edit.
        tapCommentMenuItem(0)
        // The edit screen must open prefilled with the current text before it is replaced.
        Launcher.idleUntil { nav.currentDestination?.id == R.id.correctCommentEventFragment && main.findViewById<EditText>(R.id.postContentEditText)?.text?.toString() == "I'll be thre" }
        main.findViewById<EditText>(R.id.postContentEditText).setText("I'll be there")
        Launcher.tap(main.findViewById(R.id.saveImageView))
        Launcher.idleUntil { (runBlocking { app.api.meetingCommentsGet(me, id, 20, 0) } as Either.Right).b.single().comment == "I'll be there" }
    }

    @Test
    fun aHostEditsTheirEvent() {
        val (hostId, host) = app.signUp("host@example.com", "Hana")
        // A three-byte cover makes the edit form fill with an image as well.
        val id = event(host, "Beach cleanup", byteArrayOf(1, 2, 3))
        val main = app.start("host@example.com")
        val nav = app.nav(main)
        openEvent(main, id, "Beach cleanup")
        Launcher.tap(main.findViewById(R.id.moreImageView))
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.edit, 0)
        Launcher.idleUntil { nav.currentDestination?.id == R.id.createMeetingFragment }
        // The title field is a container; the EditText is searched inside it.
        val title = main.findViewById<View>(R.id.nameEditField).find { it is EditText } as EditText
        Launcher.idleUntil { title.text.toString() == "Beach cleanup" }
        title.setText("Dune cleanup")
        // Advances the paused main looper by 600 ms, so delayed tasks posted after the edit run
        // before the save.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        Launcher.tap(main.findViewById(R.id.saveImageView))
        // The rename is checked on the server.
        Launcher.idleUntil { meeting(host, hostId, id).name == "Dune cleanup" }
    }

    @Test
    fun aUserSharesAnEventLinkAndOpensItsPlaceOnTheMap() {
        val (_, host) = app.signUp("host@example.com", "Hana")
        val id = event(host, "Beach cleanup", byteArrayOf(1, 2, 3))
        app.signUp("me@example.com", "Mia")
        val main = app.start("me@example.com")
        val nav = app.nav(main)
        openEvent(main, id, "Beach cleanup")
        Launcher.tap(main.findViewById(R.id.moreImageView))
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.sharing, 0)
        // Read right after the menu action without idling, so the share intent must already have
        // been started by then.
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text is the event link ending in the event id.
        assertEquals("https://app.example/event/$id", share.getStringExtra(Intent.EXTRA_TEXT))

        Launcher.tap(main.findViewById(R.id.locationLinearLayout))
        Launcher.idleUntil { nav.currentDestination?.id == R.id.bottom_nav_map }
        // The map receives the event's stored point, the lat and lon that event() set.
        assertEquals(LatLng(25.2, 55.3), nav.currentBackStackEntry!!.arguments!!.getParcelable<LatLng>("location"))
    }

    @Test
    fun aUserReportsAnEventComment() {
        val (_, host) = app.signUp("host@example.com", "Hana")
        val id = event(host, "Beach cleanup")
        // The comment belongs to the host, so Mia's report concerns someone else's comment.
        check(runBlocking { app.api.meetingSendComment(id, host, "Free drinks for all", null) } is Either.Right)
        app.signUp("me@example.com", "Mia")
        val main = app.start("me@example.com")
        openEvent(main, id, "Beach cleanup")
        Launcher.idleUntil { main.text("Free drinks for all") != null }
        Launcher.tap(main.inComments(R.id.reportImageView))
        // The confirmation dialog appears asynchronously, so the test waits for it before taking
        // its button.
        Launcher.idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        Launcher.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        Launcher.idleUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.post_complainted) }
    }

    @Test
    fun aHostDeletesACommentOnTheirEvent() {
        val (_, host) = app.signUp("host@example.com", "Hana")
        val id = event(host, "Beach cleanup")
        val (_, me) = app.signUp("me@example.com", "Mia")
        // Mia writes the comment but the app runs as the host, so the menu offers the host's
        // delete item.
        check(runBlocking { app.api.meetingSendComment(id, me, "Buy my sunglasses", null) } is Either.Right)
        val main = app.start("host@example.com")
        openEvent(main, id, "Beach cleanup")
        Launcher.idleUntil { main.text("Buy my sunglasses") != null }
        // the comment's own menu: for the event's host item 0 deletes it
        Launcher.tap(main.inComments(R.id.moreImageView))
        // For the event's host, item 0 deletes the comment; the server list must then be empty.
        tapCommentMenuItem(0)
        Launcher.idleUntil { (runBlocking { app.api.meetingCommentsGet(host, id, 20, 0) } as Either.Right).b.isEmpty() }
    }

    @Test
    fun aUserCreatesAnEvent() {
        // The host has no events yet, so meetingList returns exactly the one made here.
        val (hostId, host) = app.signUp("host@example.com", "Hana")
        val main = app.start("host@example.com")
        val nav = app.nav(main)
        openEvents(main)
        Launcher.tap(main.findViewById(R.id.newPostImageView))
        Launcher.idleUntil { nav.currentDestination?.id == R.id.createMeetingFragment }
        // The same 600 ms looper advance is run after each field is set.
        val idle = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) }
        (main.findViewById<View>(R.id.nameEditField).find { it is EditText } as EditText).setText("Beach cleanup")
        idle()
        main.findViewById<EditText>(R.id.desc).setText("Bring gloves")
        idle()
        // the photo pipeline's last step (the filter screen) hands back the cover under its own keys
        val cover = File.createTempFile("cover", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Stands in for the photo steps: the result is posted on the current screen's parent
        // FragmentManager under the key and bundle name the create screen reads.
        screen(main).parentFragmentManager.setFragmentResult("filter_fragment_args", bundleOf("single" to Uri.fromFile(cover)))
        // The later check expects allowComments to be 0 after this one tap.
        Launcher.tap(main.findViewById<CompoundButton>(R.id.allow_comments_switch))
        // the masked fields report what was typed when they lose focus
        val day = LocalDate.now(ZoneOffset.UTC).plusDays(2)
        // The date is typed as digits in day, month, four-digit-year order; each requestFocus
        // takes focus off the previous field.
        main.findViewById<EditText>(R.id.dateTextInputEditText).apply { requestFocus(); setText(day.format(DateTimeFormatter.ofPattern("ddMMyyyy"))) }
        // "0730" is matched below as 07:30 UTC on the chosen day.
        main.findViewById<EditText>(R.id.timeTextInputEditText).apply { requestFocus(); setText("0730") }
        idle()

        // the map opens on the app's default point; the device's geocoder knows no address for it
        Launcher.tap(main.findViewById(R.id.locationInput))
        // The save button being shown marks the map screen as ready.
        Launcher.idleUntil { nav.currentDestination?.id == R.id.setLocationFragment && main.findViewById<View>(R.id.saveImageView)?.isShown == true }
        // away and back: the map screen's view is made again, and the point saved is the centre of the map shown
        nav.navigate(R.id.settingsFragment)
        Launcher.idleUntil { nav.currentDestination?.id == R.id.settingsFragment }
        nav.popBackStack()
        Launcher.idleUntil { main.findViewById<View>(R.id.saveImageView)?.isShown == true }
        // Filled by the callback of the map fragment in the new view.
        var shown: GoogleMap? = null
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<SetLocationFragment>().single().childFragmentManager.findFragmentById(R.id.userMapViewSelect) as SupportMapFragment)
            .getMapAsync { shown = it }
        // The default point is the start position; waiting for it means the map is ready before it
        // is moved.
        Launcher.idleUntil { shown?.cameraPosition?.target == LatLng(25.209122, 55.271064) }
        val place = LatLng(25.3, 55.4)
        // The saved location must be this new centre, not the default.
        shown!!.moveCamera(CameraUpdateFactory.newLatLngZoom(place, 12f))
        Launcher.tap(main.findViewById(R.id.saveImageView))
        Launcher.idleUntil { nav.currentDestination?.id == R.id.createMeetingFragment && screen(main).view?.isShown == true }
        // The button is looked up within the create screen's own view, since the map screen also
        // has a saveImageView.
        Launcher.tap(screen(main).requireView().findViewById(R.id.saveImageView))

        // After a successful create the app returns to the events main screen.
        Launcher.idleUntil { nav.currentDestination?.id == R.id.meetingMainFragment }
        val made = (runBlocking { app.api.meetingList(host, 0, 20, null) } as Either.Right).b.single()
        val event = meeting(host, hostId, made.id)
        assertEquals(listOf("Beach cleanup", "Bring gloves"), listOf(event.name, event.description))
        // dateStart is epoch seconds for the typed day at 07:30 UTC.
        assertEquals(day.atTime(7, 30).toEpochSecond(ZoneOffset.UTC), event.dateStart)
        // The stored point is the map centre from before the map screen's save.
        assertEquals(place, LatLng(event.lat!!, event.lon!!))
        assertEquals(0, event.allowComments)
        // The cover handed in through the fragment result was stored as the event's image.
        check(event.image != null)
    }
}
