package ae.d4y.d4youapp.ui.post

import ae.d4y.d4youapp.AppSession
import ae.d4y.d4youapp.Launcher
import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.recycler.paging.PostType
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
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

/** B10–B15: a post opened with its comments; commenting, replying, liking, reporting and deleting comments. */
@RunWith(RobolectricTestRunner::class)
class PostFragmentTest {

    private val app = AppSession()
    private val jpeg = byteArrayOf(0xff.toByte(), 0xd8.toByte(), 0xff.toByte(), 0xe0.toByte(), 0, 0x10)

    @After
    fun stop() = app.close()

    private lateinit var ada: FlopiToken
    private lateinit var bea: FlopiToken
    private var beaId = 0L
    private var postId = 0L

    /** Ada's post with a comment by Bea, opened by [mail] on the post screen. */
    private fun open(mail: String): MainActivity {
        ada = app.signUp("ada@example.com", "Ada").second
        app.signUp("bea@example.com", "Bea").let { beaId = it.first; bea = it.second }
        postId = runBlocking { (app.api.createPost(ada, "Ada's post", jpeg, true) as Either.Right).b.id.toLong() }
        runBlocking { app.api.addCommentInPost(bea, postId, "Nice one", null) }
        val main = app.start(mail)
        app.nav(main).navigate(R.id.postFragment, bundleOf("postId" to postId, "postType" to PostType.User.number))
        row(main, "Nice one")
        return main
    }

    private fun row(main: MainActivity, text: String): View {
        var found: View? = null
        Launcher.idleUntil {
            layout(main)
            val recycler = main.findViewById<RecyclerView>(R.id.commentsRecycler) ?: return@idleUntil false
            found = (0 until recycler.childCount).map { recycler.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.contentTextView)?.text?.toString() == text }
            found != null
        }
        return found!!
    }

    private fun layout(main: MainActivity) {
        main.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        main.window.decorView.layout(0, 0, 1080, 20000)
    }

    private fun comments(token: FlopiToken) = runBlocking { (app.api.getCommentsForPost(token, postId, 0, 25) as Either.Right).b }

    private fun confirm() {
        Launcher.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun aCommentAndAReplyReachTheServer() {
        val main = open("ada@example.com")
        val input = main.findViewById<EditText>(R.id.commentEditText)
        input.setText("Thanks all")
        main.findViewById<View>(R.id.addCommentButton).performClick()
        Launcher.idleUntil { comments(ada).any { it.text == "Thanks all" && it.replyForUser == null } && input.text.isEmpty() }
        // Tapping Bea's comment starts a reply to her
        row(main, "Nice one").performClick()
        assertEquals("Bea, ", input.text.toString())
        input.append("thank you")
        main.findViewById<View>(R.id.addCommentButton).performClick()
        Launcher.idleUntil { comments(ada).any { it.text == "Bea, thank you" && it.replyForUser?.uid?.toLong() == beaId } }
    }

    @Test
    fun aCommentIsLikedAndReported() {
        val main = open("ada@example.com")
        row(main, "Nice one").findViewById<View>(R.id.likeArea).performClick()
        Launcher.idleUntil { comments(ada).single().likes == 1 }
        row(main, "Nice one").findViewById<View>(R.id.reportImageView).performClick()
        confirm()
        Launcher.idleUntil { comments(ada).single().complaint == 1 }
    }

    @Test
    fun theAuthorDeletesOwnComment() {
        val main = open("bea@example.com")
        row(main, "Nice one").findViewById<View>(R.id.deleteImageView).performClick()
        confirm()
        Launcher.idleUntil { comments(bea).isEmpty() }
        assertFalse(comments(ada).any { it.text == "Nice one" })
    }

    @Test
    fun aTapOnThePostsVideoPlaysItFullScreen() {
        ada = app.signUp("ada@example.com", "Ada").second
        val mp4 = byteArrayOf(0, 0, 0, 0x18) + "ftypisom".toByteArray() + ByteArray(12)
        val post = runBlocking { (app.api.createPost(ada, "My clip", mp4, true) as Either.Right).b }
        val main = app.start("ada@example.com")
        val nav = app.nav(main)
        nav.navigate(R.id.postFragment, bundleOf("postId" to post.id.toLong(), "postType" to PostType.User.number))
        var player: View? = null
        Launcher.idleUntil { layout(main); player = main.findViewById(R.id.exoPlayer); player?.isShown == true }
        player!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        Launcher.idleUntil { nav.currentDestination?.id == R.id.videoFragment }
        assertEquals(post.videoUrl, nav.currentBackStackEntry?.arguments?.getString("url"))
    }
}
