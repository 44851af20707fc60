/*
 * Bob creates a post and two comments through the API before Ann signs in and opens PostViewModel
 * on the post's id. The view model therefore loads everything from the server. `state.content` is
 * a mixed list: the `Post` at index 0, followed by `CommentUi` items. `comments()` keeps only the
 * comment items, and each test waits for both comments before acting.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.data.repository.impl.PostRepositoryImpl
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.viewmodel.PostViewModel.Event
import ae.d4y.d4youapp.viewmodel.PostViewModel.State.CommentUi
import ae.d4y.d4youapp.viewmodel.PostViewModel.UiAction
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A post's screen (B2, B5-B7): the post first, its comments after it, writing and reporting a comment. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostViewModelTest {
    private lateinit var backend: Backend
    private lateinit var model: PostViewModel
    private lateinit var news: List<Event>

    @Before
    fun setUp() {
        backend = Backend()
        val bob = backend.signUp("bob@example.com", "Bob").second
        backend.signUp("ann@example.com", "Ann")
        val post = runBlocking {
            // The cast assumes the server accepted the post; a `Left` fails `setUp` with a
            // ClassCastException.
            val post = (backend.api.createPost(bob, "my day", byteArrayOf(1, 2, 3), true) as Either.Right).b
            // Both comments are written with Bob's token. Their results are not checked.
            for (text in listOf("first", "second")) backend.api.addCommentInPost(bob, post.id.toLong(), text, null)
            post
        }
        backend.logIn("ann@example.com")
        model = with(backend) {
            // The post id goes into `SavedStateHandle` as a Long under `postId`.
            keep(PostViewModel(PostRepositoryImpl(preferences, api, db, filters), SavedStateHandle(mapOf("postId" to post.id.toLong()))))
        }
        news = model.news.record()
    }

    @After
    fun tearDown() = backend.close()

    private fun comments() = model.state.value.content.filterIsInstance<CommentUi>()

    @Test
    fun thePostComesFirstAndItsCommentsFollowAndAReportMarksTheOneAtItsPlace() {
        // Loading is asynchronous, so this waits until both comments are in the list.
        eventually { comments().takeIf { it.size == 2 } }
        val content = model.state.value.content
        assertEquals("my day", (content[0] as Post).content)
        // Compared as a set, because the order of the two comments is not asserted.
        assertEquals(setOf("first", "second"), comments().map { it.text }.toSet())

        // Index 2 is the later of the two comments: 0 is the post, and 1 and 2 are the comments.
        val reported = content[2] as CommentUi
        model.accept(UiAction.ReportComment(reported))

        // The event carries the reported comment's position in `content`: 2 here, the same index
        // used to pick it.
        assertEquals(2, eventually { news.filterIsInstance<Event.CommentWasReported>().firstOrNull() }.position)
        assertTrue((model.state.value.content[2] as CommentUi).hasReported)
        // Exactly one other comment remains, and it stays unreported.
        assertEquals(listOf(false), comments().filter { it.id != reported.id }.map { it.hasReported })
    }

    @Test
    fun aBlankCommentIsNotSentAndAWrittenOneJoinsTheListAndClearsTheInput() {
        eventually { comments().takeIf { it.size == 2 } }

        // The blank `"   "` must add no comment and raise no toast; only `"nice"` is sent.
        model.accept(UiAction.Comment("   ", null))
        model.accept(UiAction.Comment("nice", null))

        // Waits until the last event is `ClearInput`, which follows the written comment.
        eventually { news.lastOrNull() as? Event.ClearInput }
        assertTrue(news.none { it is Event.ToastMsg })
        // Sorted because the new comment's place in the list is not asserted.
        assertEquals(listOf("first", "nice", "second"), comments().map { it.text }.sorted())
        // The post's comment count goes from 2 to 3.
        assertEquals(3, (model.state.value.content[0] as Post).commentsCount)
    }
}
