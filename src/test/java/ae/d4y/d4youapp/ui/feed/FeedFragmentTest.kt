/*
 * Exercises the feed's post rows and the screens they open under Robolectric. Users, posts, likes,
 * comments and groups are seeded straight through the session's API before the app starts. Each
 * test then taps views found through the session's feedRow and waits for a nav destination or for
 * screen text. It confirms the outcome on the server through serverPost or getAllPosts. The texts
 * helper lays the whole window out very tall so that every list row becomes a view it can read.
 * The listed helper reads the feed adapter's loaded items whether or not they are on screen.
 * Photos and clips are handed in as files in the cache directory, through the fragment result or
 * activity result the screens wait for.
 */
package ae.d4y.d4youapp.ui.feed

import ae.d4y.d4youapp.AppSession
import ae.d4y.d4youapp.Launcher
import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.ui.groups.GroupsSearchModel
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.recycler.paging.PostType
import ae.d4y.d4youapp.util.recycler.paging.PostsAdapter
import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** B1–B3 and the jobs started from a post row of the feed (B4–B10, B16, B17). */
@RunWith(RobolectricTestRunner::class)
class FeedFragmentTest {

    private val app = AppSession()
    /**
     * Small byte content used as the photo for posts, both through the API and in files given to
     * the editors.
     */
    private val jpeg = byteArrayOf(0xff.toByte(), 0xd8.toByte(), 0xff.toByte(), 0xe0.toByte(), 0, 0x10)

    @After
    fun stop() = app.close()

    /**
     * Posts straight through the API, with the photo by default and with no photo when image is
     * null; check turns a Left into a failure that carries its text.
     */
    private fun post(token: FlopiToken, text: String, image: ByteArray? = jpeg): Post = runBlocking {
        val r = app.api.createPost(token, text, image, true)
        check(r is Either.Right) { r.toString() }
        r.b
    }

    private fun feed(mail: String): MainActivity {
        val main = app.start(mail)
        // Taps the tab bar's feed item, then waits until the nav controller has reached it.
        Launcher.tap(main.findViewById(R.id.bottom_nav_feed))
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.bottom_nav_feed }
        return main
    }

    /** Every text on screen, with the lists laid out tall enough to hold all their rows. */
    private fun texts(main: MainActivity): List<String> {
        // An exact measure of 1080 by 20000 makes the RecyclerViews bind nearly all their rows as
        // children, so the walk below also finds text that would sit off a real screen.
        main.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        main.window.decorView.layout(0, 0, 1080, 20000)
        return texts(main.window.decorView)
    }

    /**
     * Buttons and edit fields are TextViews too, so their text counts; groups are read child by
     * child, in order.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The feed's own copy of the post showing [text]. */
    private fun listed(main: MainActivity, text: String) =
        (main.findViewById<RecyclerView>(R.id.postsRecycler).adapter as PostsAdapter).snapshot().items.firstOrNull { it.content == text }

    private fun confirm() {
        // The dialog is shown through the looper, so the tap waits until the latest dialog reports
        // that it is showing.
        Launcher.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        Launcher.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
    }

    /**
     * Returns the post as the server now stores it, for checks on likes, text and the comments
     * flag.
     */
    private fun serverPost(token: FlopiToken, id: Int) = runBlocking {
        (app.api.getPost(token, id.toLong(), PostType.User) as Either.Right).b
    }

    @Test
    fun theFeedShowsPostsAndTheirLikesAndReportsReachTheServer() {
        val (_, ada) = app.signUp("ada@example.com", "Ada")
        val (_, bea) = app.signUp("bea@example.com", "Bea")
        val p = post(ada, "Hello from Ada")
        // Twenty-four text-only posts on top of the first make the list long enough that reaching
        // Post 25 needs further pages.
        for (n in 2..25) post(ada, "Post $n", null)
        val main = feed("bea@example.com")
        // B6: the like button
        Launcher.tap(app.feedRow(main, "Hello from Ada").findViewById(R.id.likeArea))
        // Both the server and the feed adapter's own copy must show the like.
        Launcher.idleUntil { serverPost(bea, p.id).isLiked && listed(main, "Hello from Ada")?.isLiked == true }
        // B7: the report icon, confirmed
        Launcher.tap(app.feedRow(main, "Hello from Ada").findViewById(R.id.postItemReportImageView))
        confirm()
        Launcher.idleUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.post_complainted) }
        // B1: the list pages on to the last post, and a pull at its top then shows what was posted since
        val list = main.findViewById<RecyclerView>(R.id.postsRecycler)
        // Each check scrolls one list height before looking, so the wait keeps paging until Post
        // 25 is loaded.
        Launcher.idleUntil { list.scrollBy(0, list.height); listed(main, "Post 25") != null }
        list.scrollToPosition(0)
        Launcher.idleUntil { !list.canScrollVertically(-1) }
        // This post is made after the list has loaded, so only the pull-to-refresh can bring it
        // in.
        post(ada, "Posted since")
        app.pullDown(main.findViewById(R.id.swipeRefreshLayout))
        // The new post is found by scrolling again, since the refresh need not place it in view.
        Launcher.idleUntil { list.scrollBy(0, list.height); listed(main, "Posted since") != null }
    }

    @Test
    fun aDoubleTapOnThePhotoLikesAndASingleTapOpensItFullScreen() {
        val (_, ada) = app.signUp("ada@example.com", "Ada")
        val p = post(ada, "A photo")
        val main = feed("ada@example.com")
        val image = app.feedRow(main, "A photo").findViewById<View>(R.id.contentImageView)
        // Two taps in a row on the photo; the server should then count exactly one like.
        Launcher.tap(image); Launcher.tap(image)
        Launcher.idleUntil { serverPost(ada, p.id).likesCount == 1 }
        Launcher.tap(app.feedRow(main, "A photo").findViewById(R.id.contentImageView))
        // The clock moves on 300 ms with no second tap before the test expects the full-screen
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.fullScreenImageDialog }
    }

    @Test
    fun shareSendsThePostLink() {
        val (_, ada) = app.signUp("ada@example.com", "Ada")
        val p = post(ada, "Share me")
        val main = feed("ada@example.com")
        Launcher.tap(app.feedRow(main, "Share me").findViewById(R.id.shareButton))
        // Share starts an outside activity, which Robolectric records rather than launches.
        val sent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The shared text ends with the post's id, as a link to that post would.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("${p.id}"))
    }

    @Test
    fun theLikesRowListsWhoLikedAndTheAuthorOpensTheProfile() {
        val (_, ada) = app.signUp("ada@example.com", "Ada")
        val (_, bea) = app.signUp("bea@example.com", "Bea")
        val p = post(ada, "Liked post")
        // The second user's like is made through the API before the author opens the feed.
        runBlocking { app.api.likePost(bea, p.id.toLong()) }
        val main = feed("ada@example.com")
        // B9
        Launcher.tap(app.feedRow(main, "Liked post").findViewById(R.id.whoLikedTextView))
        Launcher.idleUntil {
            app.nav(main).currentDestination?.id == R.id.likesUsersFragment &&
                "Bea" in texts(main)
        }
        // Goes back to the feed so its row can be tapped again.
        app.nav(main).popBackStack()
        // B17
        Launcher.tap(app.feedRow(main, "Liked post").findViewById(R.id.profileClickArea))
        Launcher.idleUntil {
            app.nav(main).currentDestination?.id == R.id.bottom_nav_profile &&
                main.findViewById<TextView>(R.id.userNameTextView)?.text?.toString() == "Ada"
        }
    }

    @Test
    fun theCommentButtonOpensThePostWithItsComments() {
        val (_, ada) = app.signUp("ada@example.com", "Ada")
        val (_, bea) = app.signUp("bea@example.com", "Bea")
        val p = post(ada, "Talk here")
        runBlocking { app.api.addCommentInPost(bea, p.id.toLong(), "First!", null) }
        val main = feed("ada@example.com")
        Launcher.tap(app.feedRow(main, "Talk here").findViewById(R.id.commentImageView))
        Launcher.idleUntil {
            app.nav(main).currentDestination?.id == R.id.postFragment &&
                "First!" in texts(main)
        }
    }

    /** Picks entry [item] of the menu the post's "more" button opens, once the menu shows it with its words. */
    private fun more(main: MainActivity, text: String, item: Int) =
        app.pickFromMenu(app.feedRow(main, text).findViewById(R.id.moreImageView), item)

    @Test
    fun theAuthorEditsOwnPostRemovesItsPhotoAndTurnsCommentsOff() {
        val (_, ada) = app.signUp("ada@example.com", "Ada")
        val p = post(ada, "First draft")
        val main = feed("ada@example.com")
        // Index 0 of the post's more menu leads to the edit screen.
        more(main, "First draft", 0)
        // The edit screen is ready once its text field holds the post's current text.
        Launcher.idleUntil {
            app.nav(main).currentDestination?.id == R.id.postCorrectFragment &&
                main.findViewById<EditText>(R.id.postContentEditText).text.toString() == "First draft"
        }
        // The post's photo shows as a thumbnail in the attachment grid; its close control removes it
        val grid = main.findViewById<RecyclerView>(R.id.contentRecycler)
        Launcher.idleUntil { grid.isShown && grid.adapter?.itemCount == 1 }
        // The test draws the grid so that its first child exists with a real height before its
        // close control is tapped.
        Launcher.draw(grid)
        val thumbnail = grid.getChildAt(0)
        assertTrue("the thumbnail is laid out", thumbnail != null && thumbnail.height > 0)
        Launcher.tap(thumbnail.findViewById(R.id.closeImageView))
        // Removing the only photo empties and hides the grid and brings back the add-photo button.
        Launcher.idleUntil { grid.adapter?.itemCount == 0 && !grid.isShown && main.findViewById<View>(R.id.addPhotoButton).isShown }

        main.findViewById<EditText>(R.id.postContentEditText).setText("Final text")
        // The post was created with comments allowed (its last argument was true), so this tap
        // turns them off.
        Launcher.tap(main.findViewById<CompoundButton>(R.id.allowCommentsSwitch))
        Launcher.tap(main.findViewById(R.id.saveImageView))
        // Both the new text and the comments flag must reach the server.
        Launcher.idleUntil { serverPost(ada, p.id).let { it.content == "Final text" && !it.isAllowComment } }
    }

    @Test
    fun theAuthorDeletesOwnPostFromItsMenu() {
        val (_, ada) = app.signUp("ada@example.com", "Ada")
        val p = post(ada, "Going soon")
        val main = feed("ada@example.com")
        // Index 1 of the same menu leads to the delete confirmation.
        more(main, "Going soon", 1)
        // Delete asks through a MaterialDialog, not the AlertDialog that confirm handles.
        Launcher.idleUntil { ShadowDialog.getLatestDialog() is MaterialDialog }
        Launcher.tap((ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE))
        // A deleted post makes getPost return a Left.
        Launcher.idleUntil { runBlocking { app.api.getPost(ada, p.id.toLong(), PostType.User) } is Either.Left }
    }

    @Test
    fun friendsOnlyInTheFeedFilterShowsOnlyPostsOfFollowedUsers() {
        val (adaId, ada) = app.signUp("ada@example.com", "Ada")
        val (_, bea) = app.signUp("bea@example.com", "Bea")
        val (_, me) = app.signUp("me@example.com", "Me")
        // The viewer follows only the first user, so only that user's post should remain under the
        // friends-only filter.
        runBlocking { app.api.addFriend(me, adaId) }
        post(ada, "From Ada")
        post(bea, "From Bea")
        val main = feed("me@example.com")
        // Both posts show before any filtering.
        Launcher.idleUntil { main.findViewById<RecyclerView>(R.id.postsRecycler).adapter?.itemCount == 2 }
        // B2: the filter icon opens the filters screen; it draws with its age range and saves the friends-only switch
        Launcher.tap(main.findViewById(R.id.filterImageView))
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.filtersFragment && main.findViewById<View>(R.id.showOnlyFriend)?.isShown == true }
        Launcher.draw(main.findViewById(R.id.ageRangeSlider))
        // Turns friends-only on; saving returns to the feed with the filter applied.
        Launcher.tap(main.findViewById(R.id.showOnlyFriend))
        Launcher.tap(main.findViewById(R.id.saveImageView))
        Launcher.idleUntil {
            // texts reads the whole laid-out list, so the absent post is truly missing and not
            // just off screen.
            app.nav(main).currentDestination?.id == R.id.bottom_nav_feed &&
                texts(main).let { "From Ada" in it && "From Bea" !in it }
        }
    }

    @Test
    fun aNewPostWithTextAndAFilteredPhotoReachesTheServer() {
        val (adaId, ada) = app.signUp("ada@example.com", "Ada")
        val main = feed("ada@example.com")
        Launcher.tap(main.findViewById(R.id.newPostImageView))
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.createPostFragment }
        // What the filter screen hands back once the picked photo is cropped and filtered
        val photo = File(app.context.cacheDir, "picked.jpg").apply { writeBytes(jpeg) }
        // The photo is delivered in the nav host's child fragment manager, under the key and
        // bundle entry that the create screen reads.
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
            .setFragmentResult("filter_fragment_args", bundleOf("single" to Uri.fromFile(photo)))
        main.findViewById<EditText>(R.id.postContentEditText).setText("My new post")
        Launcher.tap(main.findViewById(R.id.saveImageView))
        Launcher.idleUntil {
            // Reads the first page of twenty posts by this author; the new post must have both its
            // text and a stored image.
            val posts = runBlocking { app.api.getAllPosts(ada, 0, 20, adaId, null) }
            posts is Either.Right && posts.b.any { it.content == "My new post" && it.imageUrl != null }
        }
    }

    @Test
    fun aNewPostWithTextOnlyShowsInTheFeed() {
        app.signUp("ada@example.com", "Ada")
        val main = feed("ada@example.com")
        Launcher.tap(main.findViewById(R.id.newPostImageView))
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.createPostFragment }
        main.findViewById<EditText>(R.id.postContentEditText).setText("Just words")
        Launcher.tap(main.findViewById(R.id.saveImageView))
        // Saving returns to the feed, where the text-only post is then looked for.
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.bottom_nav_feed }
        Launcher.seen(app.feedRow(main, "Just words").findViewById(R.id.contentTextView))
    }

    @Test
    fun aPostOfTheUsersGroupShowsInTheFeedAndItsAuthorOpensTheGroup() {
        val (_, ada) = app.signUp("ada@example.com", "Ada")
        // Creates the group; the test fails early if the API refuses.
        check(runBlocking { app.api.groupCreate(ada, 1, "Hikers", "Weekend walks", true, null) } is Either.Right)
        // The user's own groups, of which there must be exactly one.
        val group = (runBlocking { app.api.groupSearch(ada, 0, 20, GroupsSearchModel("", isMy = true), null) } as Either.Right).b.single()
        check(runBlocking { app.api.createGroupPost(ada, "Route for Saturday", jpeg, group.id.toLong(), true) } is Either.Right)
        val main = feed("ada@example.com")
        Launcher.seen(app.feedRow(main, "Route for Saturday").findViewById(R.id.groupTextView))
        // On a group post the author area opens the group, whose title shows in the toolbar.
        Launcher.tap(app.feedRow(main, "Route for Saturday").findViewById(R.id.profileClickArea))
        Launcher.idleUntil {
            app.nav(main).currentDestination?.id == R.id.groupFragment &&
                main.findViewById<TextView>(R.id.dashboardToolbarTitleMaterialTextView)?.text?.toString() == "Hikers"
        }
    }

    @Test
    fun aNewVideoPostReachesTheServerWhenTheEditorHandsBackTheTrimmedClip() {
        val (adaId, ada) = app.signUp("ada@example.com", "Ada")
        // Storage read permission is granted up front, before the gallery choice is reached.
        shadowOf(app.context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val main = feed("ada@example.com")
        Launcher.tap(main.findViewById(R.id.newPostImageView))
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.createPostFragment }
        // B3: the video button's gallery choice, then the clip picked there
        Launcher.tap(main.findViewById(R.id.addVideoButton))
        // The video button offers its sources in an AlertDialog list, whose first entry is the
        // gallery.
        val choices = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        Launcher.draw(choices)
        Launcher.seen(choices.getChildAt(0))
        // Clicks entry 0 as the list itself would, which starts the gallery for a result.
        choices.performItemClick(choices.getChildAt(0), 0, 0)
        val mp4 = byteArrayOf(0, 0, 0, 0x18) + "ftypisom".toByteArray() + ByteArray(12)
        val clip = File(app.context.cacheDir, "clip.mp4").apply { writeBytes(mp4) }
        // Idles the looper so the pending start is recorded, then answers the latest activity
        // started for a result with RESULT_OK and the data built from that request's intent.
        val answer = { data: (Intent) -> Intent ->
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(main).nextStartedActivityForResult.intent.let { shadowOf(main).receiveResult(it, Activity.RESULT_OK, data(it)) }
        }
        // The gallery answers with the clip's file Uri.
        answer { Intent().setData(Uri.fromFile(clip)) }
        // The trimmer hands back its file's path; the editor, which can't encode here, the video it was given
        val trimmed = File(app.context.cacheDir, "trimmed.mp4").apply { writeBytes(mp4) }
        answer { Intent().putExtra("com.gowtham.library.utils.TrimmedPath", trimmed.path) }
        // The editor's answer reuses the Uri found in its own request under video_arg.
        answer { Intent().putExtra("saved_edit_video_extra", it.getParcelableExtra<Uri>("video_arg")) }
        main.findViewById<EditText>(R.id.postContentEditText).setText("My clip")
        Launcher.tap(main.findViewById(R.id.saveImageView))
        Launcher.idleUntil {
            // The new post must carry both its text and a stored video.
            val posts = runBlocking { app.api.getAllPosts(ada, 0, 20, adaId, null) }
            posts is Either.Right && posts.b.any { it.content == "My clip" && it.videoUrl != null }
        }
    }
}
