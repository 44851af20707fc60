/*
 * Each test creates users and content through the API, starts the app as one user and reaches the
 * post screen through the feed's comment button. It then acts on rows of the comments list and
 * checks the outcome by querying the server again. open stores both tokens, the commenter's id and
 * the post id in fields that comments and the tests read afterwards, so it must run before them.
 * AlertDialog confirmations go through confirm; the post deletion uses a MaterialDialog and taps
 * its positive action button directly.
 */
package ae.d4y.d4youapp.ui.post

import ae.d4y.d4youapp.AppSession
import ae.d4y.d4youapp.Launcher
import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.recycler.paging.PostType
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** B10–B15: a post opened with its comments; commenting, replying, liking, reporting and deleting comments; B4/B5 from the post. */
@RunWith(RobolectricTestRunner::class)
class PostFragmentTest {

    private val app = AppSession()
    /**
     * Sent as the post's media in open; createPost must answer Either.Right with these bytes, or
     * the cast there throws.
     */
    private val jpeg = byteArrayOf(0xff.toByte(), 0xd8.toByte(), 0xff.toByte(), 0xe0.toByte(), 0, 0x10)

    @After
    fun stop() = app.close()

    /**
     * Set by open, and also directly by the video test; reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ada: FlopiToken
    private lateinit var bea: FlopiToken
    /**
     * The commenter's user id, compared with replyForUser.uid when the reply is checked.
     */
    private var beaId = 0L
    private var postId = 0L

    /** Ada's post with a comment by Bea, opened by [mail] from the feed. */
    private fun open(mail: String): MainActivity {
        ada = app.signUp("ada@example.com", "Ada").second
        app.signUp("bea@example.com", "Bea").let { beaId = it.first; bea = it.second }
        // The cast to Either.Right makes a server error fail the test here with a
        // ClassCastException rather than later.
        postId = runBlocking { (app.api.createPost(ada, "Ada's post", jpeg, true) as Either.Right).b.id.toLong() }
        runBlocking { app.api.addCommentInPost(bea, postId, "Nice one", null) }
        val main = app.start(mail)
        openFromFeed(main, "Ada's post")
        // Waiting for the comment's row ensures the list has loaded before any test taps into it.
        row(main, "Nice one")
        return main
    }

    /** B10: the feed tab, then the comment button of the post showing [text]. */
    private fun openFromFeed(main: MainActivity, text: String) {
        Launcher.tap(main.findViewById(R.id.bottom_nav_feed))
        Launcher.tap(app.feedRow(main, text).findViewById(R.id.commentImageView))
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.postFragment }
    }

    /** The comments list's row showing [text], the list scrolled down to it as a user does. */
    private fun row(main: MainActivity, text: String): View = Launcher.settled { shownRow(main, text) }

    /** The comments list's row showing [text] on screen, once the list has settled; else the list is scrolled down. */
    private fun shownRow(main: MainActivity, text: String): View? {
        val recycler = main.findViewById<RecyclerView>(R.id.commentsRecycler) ?: return null
        // A row matches only when its contentTextView text equals text exactly and
        // getGlobalVisibleRect reports part of it on screen; a row that is bound but scrolled
        // off-screen does not count.
        val found = (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.contentTextView)?.text?.toString() == text && it.getGlobalVisibleRect(Rect()) }
        // With no match, the list jumps to its last item so the next call sees rows further down.
        // With a missing or empty adapter nothing is scrolled.
        if (found == null) recycler.adapter?.itemCount?.takeIf { it > 0 }?.let { recycler.scrollToPosition(it - 1) }
        // A found row is withheld while the RecyclerView is still animating, so callers get null
        // and retry instead of tapping a view that is still moving.
        return found?.takeIf { !recycler.isAnimating }
    }

    /**
     * Reads the post's comments back from the server as seen with token, passing 0 and 25 as the
     * page arguments. The Right cast fails the test on an error response.
     */
    private fun comments(token: FlopiToken) = runBlocking { (app.api.getCommentsForPost(token, postId, 0, 25) as Either.Right).b }

    private fun confirm() {
        Launcher.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The cast assumes an androidx AlertDialog; the post-delete flow shows a MaterialDialog
        // and is confirmed separately.
        Launcher.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
    }

    @Test
    fun aCommentAndAReplyReachTheServer() {
        val main = open("ada@example.com")
        val input = main.findViewById<EditText>(R.id.commentEditText)
        input.setText("Thanks all")
        Launcher.tap(main.findViewById(R.id.addCommentButton))
        // The cleared input shows the screen handled the send. A null replyForUser marks the
        // result as a plain comment rather than a reply.
        Launcher.idleUntil { comments(ada).any { it.text == "Thanks all" && it.replyForUser == null } && input.text.isEmpty() }
        // Tapping Bea's comment starts a reply to her
        Launcher.tap(row(main, "Nice one"))
        // The reply prefix is the tapped author's name plus ", ", and typed text is appended to
        // it, which gives "Bea, thank you" on the server.
        assertEquals("Bea, ", input.text.toString())
        input.append("thank you")
        Launcher.tap(main.findViewById(R.id.addCommentButton))
        Launcher.idleUntil { comments(ada).any { it.text == "Bea, thank you" && it.replyForUser?.uid?.toLong() == beaId } }
    }

    @Test
    fun aCommentIsLikedAndReported() {
        val main = open("ada@example.com")
        Launcher.tap(row(main, "Nice one").findViewById(R.id.likeArea))
        Launcher.idleUntil {
            // single() also requires the post to still have exactly one comment. The like must
            // reach both the server's count and the row's likesCountLabel.
            comments(ada).single().likes == 1 &&
                shownRow(main, "Nice one")?.findViewById<TextView>(R.id.likesCountLabel)?.text?.toString() == "1"
        }
        Launcher.tap(row(main, "Nice one").findViewById(R.id.reportImageView))
        confirm()
        // The report is checked through the comment's complaint counter, which must become 1.
        Launcher.idleUntil { comments(ada).single().complaint == 1 }
    }

    @Test
    fun theAuthorDeletesOwnComment() {
        val main = open("bea@example.com")
        Launcher.tap(row(main, "Nice one").findViewById(R.id.deleteImageView))
        confirm()
        Launcher.idleUntil { comments(bea).isEmpty() }
        // The comment must be gone for its author and also from the post author's view.
        assertFalse(comments(ada).any { it.text == "Nice one" })
    }

    @Test
    fun theAuthorEditsAndDeletesOwnPostFromItsMenu() {
        val main = open("ada@example.com")
        // B4: the own post's menu offers Delete, then Edit
        app.pickFromMenu(row(main, "Ada's post").findViewById(R.id.moreImageView), 1)
        // Editing runs on its own destination; saving must return to postFragment before the
        // edited text is looked for.
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.postCorrectFragment }
        main.findViewById<EditText>(R.id.postContentEditText).setText("Ada's edited post")
        Launcher.tap(main.findViewById(R.id.saveImageView))
        Launcher.idleUntil { app.nav(main).currentDestination?.id == R.id.postFragment }
        // B5: the edited post, reloaded on return, is deleted from the same menu
        app.pickFromMenu(row(main, "Ada's edited post").findViewById(R.id.moreImageView), 0)
        Launcher.idleUntil { ShadowDialog.getLatestDialog() is MaterialDialog }
        Launcher.tap((ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE))
        // Deletion is proven by the server: getPost for the old id must answer Either.Left.
        Launcher.idleUntil { runBlocking { app.api.getPost(ada, postId, PostType.User) } is Either.Left }
    }

    @Test
    fun aTapOnThePostsVideoPlaysItFullScreen() {
        ada = app.signUp("ada@example.com", "Ada").second
        // Media bytes for a video post; only the created post's videoUrl is checked later.
        val mp4 = byteArrayOf(0, 0, 0, 0x18) + "ftypisom".toByteArray() + ByteArray(12)
        val post = runBlocking { (app.api.createPost(ada, "My clip", mp4, true) as Either.Right).b }
        val main = app.start("ada@example.com")
        val nav = app.nav(main)
        openFromFeed(main, "My clip")
        var player: View? = null
        // The player is looked up inside commentsRecycler. The lambda keeps the last lookup in
        // player, so it can be tapped once it is shown.
        Launcher.idleUntil { player = main.findViewById<View>(R.id.commentsRecycler).findViewById(R.id.exoPlayer); player?.isShown == true }
        Launcher.tap(player!!)
        // Advances the main looper by 300 ms of virtual time after the tap, so main-thread work
        // posted with a delay up to that long gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        Launcher.idleUntil { nav.currentDestination?.id == R.id.videoFragment }
        // The video screen must receive the server's videoUrl for the post as its "url" argument.
        assertEquals(post.videoUrl, nav.currentBackStackEntry?.arguments?.getString("url"))
    }
}
