/*
 * Tests the groups feature end to end in Robolectric: users and groups are created through the
 * API, one user's app is started, and the screens are driven by taps, typed text, popup menu
 * actions and dialog buttons. Most tests open a group through openGroups and openGroup, which wait
 * for each destination and for laid-out, visible rows before tapping. Text inputs are debounced,
 * so the tests idle the main looper past each pause before going on. Results are read back from
 * the server with groupGet and groupSearch, or from adapters and the view tree for what the screen
 * shows. One AppSession is used by every helper and closed after each test.
 */
package ae.d4y.d4youapp.ui.groups

import ae.d4y.d4youapp.AppSession
import ae.d4y.d4youapp.Launcher
import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.util.Either
import android.graphics.Rect
import android.view.View
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import android.content.Intent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import ae.d4y.d4youapp.ui.groups.sub.GroupMemberAdapter
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowPopupMenu

/** J1–J13: groups through their screens against the local backend. */
@RunWith(RobolectricTestRunner::class)
class GroupJobsTest {

    /**
     * Shared by all helpers below and closed in stop after each test.
     */
    private val app = AppSession()

    @After
    fun stop() = app.close()

    /**
     * The groups the token's user owns or belongs to, fetched with the isMy search; a Left fails
     * the cast and the test.
     */
    private fun myGroups(token: FlopiToken) = runBlocking {
        (app.api.groupSearch(token, 0, 20, GroupsSearchModel("", isMy = true), null) as Either.Right).b
    }

    /** The titles the groups list holds (its rows lie partly outside the test window). */
    private fun MainActivity.groupTitles() = (findViewById<RecyclerView>(R.id.recycler_view).adapter as ConcatAdapter)
        .adapters.filterIsInstance<GroupsMainAdapter>().single().snapshot().items.map { it.title }

    /**
     * Names of the rows laid out in [list]; rows without a name view are skipped, and a missing
     * list gives an empty result.
     */
    private fun MainActivity.rowTexts(list: Int): List<String> {
        val rv = findViewById<RecyclerView>(list) ?: return emptyList()
        return (0 until rv.childCount).mapNotNull { (rv.getChildAt(it).findViewById<TextView>(R.id.nameTextView))?.text?.toString() }
    }

    /** The groups list, then the group's row, tapped. */
    private fun openGroup(main: MainActivity, title: String) {
        // Waits for the group screen and for its title to be shown, so the caller can use the
        // group's views at once.
        openGroups(main)
        Launcher.tap(main.groupRow(title))
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.groupFragment && main.text(title) != null }
    }

    /** The services screen's groups button, below its two-part button. */
    private fun openGroups(main: MainActivity) {
        // Opens the groups entry of the services screen at a point given as fractions of its area,
        // then waits for the groups list destination.
        app.openService(main, 0.5f, 0.97f)
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.groupsMainFragment }
    }

    /** The row of the groups list showing [title], once the list lays it out. */
    private fun MainActivity.groupRow(title: String): View = Launcher.settled {
        // Skips polls while the list is animating and keeps a row only if part of it is on screen,
        // so the tap hits a placed view.
        findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { !it.isAnimating }?.let { rv ->
            (0 until rv.childCount).map { rv.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.nameTextView)?.text?.toString() == title && it.getGlobalVisibleRect(Rect()) }
        }
    }

    /**
     * Depth-first search from the window's root for a shown TextView whose text equals [s]
     * exactly; null if there is none.
     */
    private fun MainActivity.text(s: String): TextView? = window.decorView.find { it is TextView && it.isShown && it.text.toString() == s } as TextView?

    private fun View.find(p: (View) -> Boolean): View? {
        // Pre-order: the view itself is tested before its children, and the first match found ends
        // the walk.
        if (p(this)) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(p)?.let { return it }
        return null
    }

    @Test
    fun aUserFindsAnOpenGroupJoinsItAndLeavesIt() {
        val (ownerId, owner) = app.signUp("owner@example.com", "Olga")
        // Type 1 is what these tests use for a group anyone can join; the closed-group tests pass
        // 0.
        check(runBlocking { app.api.groupCreate(owner, 1, "Hikers", "Weekend walks", true, null) } is Either.Right)
        val groupId = myGroups(owner).single().id
        val (meId, me) = app.signUp("me@example.com", "Mia")
        val main = app.start("me@example.com")
        openGroup(main, "Hikers")
        // Before joining, the owner is the only member, so the subtitle reads the "members" string
        // with 1.
        assertEquals(main.getString(R.string.members, "1"), main.findViewById<TextView>(R.id.dashboardToolbarSubTitleMaterialTextView).text.toString())

        Launcher.tap(main.findViewById(R.id.enterButton))
        // The count on screen rises to 2 once Mia joins.
        Launcher.idleUntil { main.text(main.getString(R.string.members, "2")) != null }
        // The server marks Mia as subscribed when it is read with her token and id.
        assertEquals(1, (runBlocking { app.api.groupGet(me, groupId, meId) } as Either.Right).b.subscribe)

        Launcher.tap(main.findViewById(R.id.moreImageView))
        // The popup menu is driven through Robolectric's latest popup, not by tapping its rows.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.leave, 0)
        // Leaving is checked on the server: the owner again sees one member.
        Launcher.idleUntil { (runBlocking { app.api.groupGet(owner, groupId, ownerId) } as Either.Right).b.countUsers == 1 }
    }

    @Test
    fun aClosedGroupTellsAVisitorSoAndThenThatTheRequestWaitsForApproval() {
        val (_, owner) = app.signUp("owner@example.com", "Olga")
        check(runBlocking { app.api.groupCreate(owner, 0, "Inner circle", "Invite only", true, null) } is Either.Right)
        app.signUp("me@example.com", "Mia")
        val main = app.start("me@example.com")
        openGroup(main, "Inner circle")
        // J2: a closed group's posts are hidden behind a notice
        Launcher.seen(main.findViewById(R.id.closeText))
        // The posts list is hidden while the closed notice shows.
        assertFalse(main.findViewById<View>(R.id.recycler_view).isShown)
        // J3: asking to join; the notice then says the request waits for the admin
        Launcher.tap(main.findViewById(R.id.enterButton))
        // After the request, the notice is swapped for the waiting text; the closed text then must
        // no longer be shown.
        Launcher.idleUntil { main.findViewById<View>(R.id.waitingApproveText).isShown }
        Launcher.seen(main.findViewById(R.id.waitingApproveText))
        assertFalse(main.findViewById<View>(R.id.closeText).isShown)
    }

    @Test
    fun aUserCreatesAGroupAndDeletesIt() {
        val (_, me) = app.signUp("me@example.com", "Mia")
        val main = app.start("me@example.com")
        val nav = app.nav(main)
        openGroups(main)
        Launcher.tap(main.findViewById(R.id.newPostImageView))
        Launcher.idleUntil { nav.currentDestination?.id == R.id.makingGroupFragment }
        // each field is taken after a 500 ms pause in typing
        (main.findViewById<View>(R.id.nameEditField).find { it is EditText } as EditText).setText("Chess club")
        // Idling 600 ms passes the 500 ms pause, so each value is taken before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        main.findViewById<EditText>(R.id.desc).setText("Every Friday")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        Launcher.tap(main.findViewById(R.id.close_buttons))
        Launcher.tap(main.findViewById(R.id.saveImageView))
        // Saving returns to the groups list; the server must then hold exactly one group of Mia's,
        // titled as typed.
        Launcher.idleUntil { nav.currentDestination?.id == R.id.groupsMainFragment }
        val group = myGroups(me).single()
        assertEquals("Chess club", group.title)

        // J6: the group's admin menu, "edit", then delete
        Launcher.tap(main.groupRow("Chess club"))
        Launcher.idleUntil { nav.currentDestination?.id == R.id.groupFragment && main.findViewById<View>(R.id.moreImageView).isShown }
        Launcher.tap(main.findViewById(R.id.moreImageView))
        // Delete is reached through the edit screen opened from the admin menu.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.edit, 0)
        Launcher.idleUntil { main.findViewById<View>(R.id.delButton)?.isShown == true }
        Launcher.tap(main.findViewById(R.id.delButton))
        // The group is gone from Mia's groups on the server.
        Launcher.idleUntil { myGroups(me).isEmpty() }
    }

    @Test
    fun aUserBrowsesAllAndOwnGroupsSearchesAndOpensOne() {
        val (_, owner) = app.signUp("owner@example.com", "Olga")
        check(runBlocking { app.api.groupCreate(owner, 1, "Hikers", "Weekend walks", true, null) } is Either.Right)
        val (_, me) = app.signUp("me@example.com", "Mia")
        check(runBlocking { app.api.groupCreate(me, 1, "Chess club", "Every Friday", true, null) } is Either.Right)
        val main = app.start("me@example.com")
        val nav = app.nav(main)
        openGroups(main)
        // the first page starts at the first group: both show
        Launcher.idleUntil { main.groupTitles() == listOf("Chess club", "Hikers") }

        // The own-groups filter keeps only Mia's group, and the all-groups button brings back
        // both.
        Launcher.tap(main.findViewById(R.id.my_groups_buttons))
        Launcher.idleUntil { main.groupTitles() == listOf("Chess club") }
        Launcher.tap(main.findViewById(R.id.all_groups_button))
        Launcher.idleUntil { main.groupTitles().size == 2 }

        val search = main.findViewById<EditText>(R.id.searchEditText)
        search.setText("walks")
        // the typed text is searched after a 700 ms pause in typing, and the search key searches again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Runs the queued search work before polling the titles.
        shadowOf(Looper.getMainLooper()).idle()
        // "walks" matches Hikers by its description, so only that group is left.
        Launcher.idleUntil { main.groupTitles() == listOf("Hikers") }
        Launcher.tap(main.groupRow("Hikers"))
        Launcher.idleUntil { nav.currentDestination?.id == R.id.groupFragment && main.text("Hikers") != null }
    }

    @Test
    fun aUserOpensAGroupsMembersAndAMembersProfile() {
        val (ownerId, owner) = app.signUp("owner@example.com", "Olga")
        check(runBlocking { app.api.groupCreate(owner, 1, "Hikers", "Weekend walks", true, null) } is Either.Right)
        val groupId = myGroups(owner).single().id
        val (meId, me) = app.signUp("me@example.com", "Mia")
        check(runBlocking { app.api.subGroup(me, meId, groupId, true) } is Either.Right)
        val main = app.start("me@example.com")
        val nav = app.nav(main)
        openGroup(main, "Hikers")
        // The subtitle with the member count opens the members screen.
        Launcher.tap(main.findViewById(R.id.dashboardToolbarSubTitleMaterialTextView))
        // Members are read from the adapter's list, owner first and then Mia.
        Launcher.idleUntil { nav.currentDestination?.id == R.id.groupMembersFragment && main.findViewById<RecyclerView>(R.id.friendList)?.adapter?.let { (it as GroupMemberAdapter).currentList.map { m -> m.name } } == listOf("Olga", "Mia") }
        Launcher.tap(main.findViewById<RecyclerView>(R.id.friendList).getChildAt(0))
        Launcher.idleUntil { nav.currentDestination?.id == R.id.bottom_nav_profile }
        // Opening the first member shows the owner's profile, passed by id in the profileId
        // argument.
        assertEquals(ownerId, nav.currentBackStackEntry!!.arguments!!.getLong("profileId"))
    }

    @Test
    fun anInvitedUserJoinsAClosedGroupAndSeesItsPostAtOnce() {
        val (_, owner) = app.signUp("owner@example.com", "Olga")
        check(runBlocking { app.api.groupCreate(owner, 0, "Inner circle", "Invite only", true, null) } is Either.Right)
        val groupId = myGroups(owner).single().id
        // The owner posts before Mia exists, so the post must come from the group's feed once she
        // joins.
        check(runBlocking { app.api.createGroupPost(owner, "Route for Saturday", byteArrayOf(1, 2, 3), groupId.toLong(), true) } is Either.Right)
        val (meId, _) = app.signUp("me@example.com", "Mia")
        // The invite takes the user ids as a bracketed list in one string.
        check(runBlocking { app.api.groupSendInvite(owner, groupId, "[$meId]") } is Either.Right)
        val main = app.start("me@example.com")
        openGroup(main, "Inner circle")
        Launcher.tap(main.findViewById(R.id.enterButton))
        // Because Mia was invited, entering the closed group shows its post at once, with no
        // approval step.
        Launcher.idleUntil { main.text("Route for Saturday") != null }
    }

    @Test
    fun anAdminAcceptsARequestToJoinAClosedGroup() {
        val (ownerId, owner) = app.signUp("owner@example.com", "Olga")
        check(runBlocking { app.api.groupCreate(owner, 0, "Inner circle", "Invite only", true, null) } is Either.Right)
        val groupId = myGroups(owner).single().id
        val (meId, me) = app.signUp("me@example.com", "Mia")
        // Subscribing to a closed group makes a pending request, which the owner then sees.
        check(runBlocking { app.api.subGroup(me, meId, groupId, true) } is Either.Right)
        val main = app.start("owner@example.com")
        val nav = app.nav(main)
        openGroup(main, "Inner circle")
        Launcher.tap(main.findViewById(R.id.moreImageView))
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.requests, 0)
        // The requests screen must list only Mia before her row's accept button is tapped.
        Launcher.idleUntil { nav.currentDestination?.id == R.id.requestGroupFragment && main.rowTexts(R.id.friendList) == listOf("Mia") }
        Launcher.tap(main.findViewById(R.id.acceptImage))
        // Accepting raises the member count on the server to two.
        Launcher.idleUntil { (runBlocking { app.api.groupGet(owner, groupId, ownerId) } as Either.Right).b.countUsers == 2 }
    }

    @Test
    fun aUserReportsAGroup() {
        val (_, owner) = app.signUp("owner@example.com", "Olga")
        check(runBlocking { app.api.groupCreate(owner, 1, "Hikers", "Weekend walks", true, null) } is Either.Right)
        val groupId = myGroups(owner).single().id
        app.signUp("me@example.com", "Mia")
        val main = app.start("me@example.com")
        openGroup(main, "Hikers")
        Launcher.tap(main.findViewById(R.id.moreImageView))
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.complaint, 0)
        // The report is confirmed in a dialog, and success is shown as the post_complainted toast.
        Launcher.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        Launcher.idleUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.post_complainted) }
    }

    @Test
    fun anAdminEditsTheirGroupAndAMemberSharesItsLink() {
        val (ownerId, owner) = app.signUp("owner@example.com", "Olga")
        check(runBlocking { app.api.groupCreate(owner, 1, "Hikers", "Weekend walks", true, null) } is Either.Right)
        val groupId = myGroups(owner).single().id
        val main = app.start("owner@example.com")
        val nav = app.nav(main)
        openGroup(main, "Hikers")
        Launcher.tap(main.findViewById(R.id.moreImageView))
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.sharing, 0)
        // Sharing starts an activity whose text extra is the group's link, which ends with the
        // group id.
        assertEquals("https://groups-site.example/group/$groupId", shadowOf(main).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT))

        Launcher.tap(main.findViewById(R.id.moreImageView))
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.edit, 0)
        Launcher.idleUntil { nav.currentDestination?.id == R.id.makingGroupFragment }
        val name = main.findViewById<View>(R.id.nameEditField).find { it is EditText } as EditText
        // Waits for the loaded title before typing, so the new name is typed over it.
        Launcher.idleUntil { name.text.toString() == "Hikers" }
        name.setText("Hill hikers")
        // Idles past the name field's typing pause so the change is taken before saving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        Launcher.tap(main.findViewById(R.id.saveImageView))
        Launcher.idleUntil { (runBlocking { app.api.groupGet(owner, groupId, ownerId) } as Either.Right).b.title == "Hill hikers" }
    }

    @Test
    fun aMemberPostsTextAndAPhotoInAGroup() {
        val (_, owner) = app.signUp("owner@example.com", "Olga")
        check(runBlocking { app.api.groupCreate(owner, 1, "Hikers", "Weekend walks", true, null) } is Either.Right)
        val groupId = myGroups(owner).single().id
        val (meId, me) = app.signUp("me@example.com", "Mia")
        check(runBlocking { app.api.subGroup(me, meId, groupId, true) } is Either.Right)
        val main = app.start("me@example.com")
        val nav = app.nav(main)
        openGroup(main, "Hikers")
        Launcher.tap(main.findViewById(R.id.newPostImageView))
        Launcher.idleUntil { nav.currentDestination?.id == R.id.createPostGroupFragment }
        main.findViewById<EditText>(R.id.postContentEditText).setText("Summit at dawn")
        // the photo as the filter screen hands it back (picker, crop and filter are outside the app)
        val photo = java.io.File(main.cacheDir, "summit.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager
            .setFragmentResult("filter_fragment_args", bundleOf("single" to Uri.fromFile(photo)))
        // Delivers the result before the switch and save are tapped.
        shadowOf(Looper.getMainLooper()).idle()
        // This tap turns comments off for the post, which the last assertion checks as a
        // commentPermission of 0.
        Launcher.tap(main.findViewById(R.id.allowCommentsSwitch))
        Launcher.tap(main.findViewById(R.id.saveImageView))
        // Waits until the server has the post, then reads it back with its text and an uploaded
        // image URL.
        Launcher.idleUntil { (runBlocking { app.api.groupGet(me, groupId, meId) } as Either.Right).b.posts.orEmpty().isNotEmpty() }
        val post = (runBlocking { app.api.groupGet(me, groupId, meId) } as Either.Right).b.posts!!.single()
        assertEquals("Summit at dawn", post.content)
        assert(!post.imageUrl.isNullOrBlank())
        assertEquals("comments were turned off", 0, post.commentPermission)
    }

    @Test
    fun aMemberLikesAGroupPostAndOpensItsComments() {
        val (ownerId, owner) = app.signUp("owner@example.com", "Olga")
        check(runBlocking { app.api.groupCreate(owner, 1, "Hikers", "Weekend walks", true, null) } is Either.Right)
        val groupId = myGroups(owner).single().id
        check(runBlocking { app.api.createGroupPost(owner, "Route for Saturday", byteArrayOf(1, 2, 3), groupId.toLong(), true) } is Either.Right)
        val (meId, me) = app.signUp("me@example.com", "Mia")
        check(runBlocking { app.api.subGroup(me, meId, groupId, true) } is Either.Right)
        val main = app.start("me@example.com")
        val nav = app.nav(main)
        openGroup(main, "Hikers")
        // The like area exists only once the post has bound in the feed.
        Launcher.idleUntil { main.findViewById<View>(R.id.likeArea) != null }
        Launcher.tap(main.findViewById(R.id.likeArea))
        // The like is checked on the server from the owner's side.
        Launcher.idleUntil { (runBlocking { app.api.groupGet(owner, groupId, ownerId) } as Either.Right).b.posts!!.single().likesCount == 1 }
        val postId = (runBlocking { app.api.groupGet(owner, groupId, ownerId) } as Either.Right).b.posts!!.single().id
        Launcher.tap(main.findViewById(R.id.commentImageView))
        Launcher.idleUntil { nav.currentDestination?.id == R.id.postFragment }
        // Opening comments goes to the post screen, with the post's id in the postId argument.
        assertEquals(postId.toLong(), nav.currentBackStackEntry!!.arguments!!.getLong("postId"))
    }

    @Test
    fun anAdminInvitesAFriendToTheGroup() {
        val (_, owner) = app.signUp("owner@example.com", "Olga")
        check(runBlocking { app.api.groupCreate(owner, 1, "Hikers", "Weekend walks", true, null) } is Either.Right)
        val groupId = myGroups(owner).single().id
        val (meId, me) = app.signUp("me@example.com", "Mia")
        // Mia must be the owner's friend to appear in the invite list.
        check(runBlocking { app.api.addFriend(owner, meId) } is Either.Right)
        val main = app.start("owner@example.com")
        val nav = app.nav(main)
        openGroup(main, "Hikers")
        Launcher.tap(main.findViewById(R.id.moreImageView))
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.invite, 0)
        // Waits for the invite screen to list only Mia, so addButton belongs to her row.
        Launcher.idleUntil { nav.currentDestination?.id == R.id.inviteFriendFragment && main.rowTexts(R.id.friendList) == listOf("Mia") }
        Launcher.tap(main.findViewById(R.id.addButton))
        Launcher.tap(main.findViewById(R.id.applyImageView))
        // Mia's invite search must then return exactly this group.
        Launcher.idleUntil {
            (runBlocking { app.api.groupSearch(me, 0, 20, GroupsSearchModel("", isInvite = true), null) } as Either.Right).b.map { it.id } == listOf(groupId)
        }
    }

    @Test
    fun aMemberPostsTextOnlyInAGroup() {
        val (_, me) = app.signUp("me@example.com", "Mia")
        check(runBlocking { app.api.groupCreate(me, 1, "Hikers", "Weekend walks", true, null) } is Either.Right)
        val main = app.start("me@example.com")
        openGroup(main, "Hikers")
        Launcher.tap(main.findViewById(R.id.newPostImageView))
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.createPostGroupFragment }
        main.findViewById<EditText>(R.id.postContentEditText).setText("Meet at nine")
        Launcher.tap(main.findViewById(R.id.saveImageView))
        // A text-only post goes back to the group screen, where its text shows in the feed.
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.groupFragment && main.text("Meet at nine") != null }
    }
}
