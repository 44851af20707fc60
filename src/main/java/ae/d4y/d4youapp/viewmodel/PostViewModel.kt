/*
 * Drives one post's screen. It reads the post id, optional type and comment id from the saved
 * state, loads the post at construction, and turns each UiAction into repository calls plus
 * changes to State or one-off news events. Most actions run in ioCoroutine and hand results to
 * callback objects such as UpdatePostCallback, CommentPostAction and CommentReportUpdater, or post
 * them to _news. Both like actions change local state whatever the server replies, and deleting a
 * comment or liking the post re-runs updatePost.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.data.repository.PostRepository
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.map
import ae.d4y.d4youapp.util.mapL
import ae.d4y.d4youapp.util.mergeFold
import ae.d4y.d4youapp.util.recycler.paging.PostType

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.github.vivchar.rendererrecyclerviewadapter.ViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

class PostViewModel @Inject constructor(
    internal val postRepository: PostRepository,
    stateHandle: SavedStateHandle
) : StateViewModel<PostViewModel.State, PostViewModel.Event, PostViewModel.UiAction>(State()) {

    /**
     * Required: a missing key throws during construction, so the screen cannot open without it.
     */
    internal val postId: Long = stateHandle.get<Long>("postId")
        ?: throw IllegalStateException("Invoke PostViewModel without post argument")

    val postType: Int? = stateHandle.get<Int>("postType")

    /**
     * Reading this before it has been assigned throws, so LikePost needs it set first.
     */
    internal lateinit var post: Post

    internal val commentId: Long? = stateHandle.get<Long>("commentId")

    init {
        updatePost()
    }

    fun updatePost() {
        ioCoroutine {
            // fold passes a failure to UpdatePostFailureIgnored and a success to
            // UpdatePostCallback.
            postRepository.getPost(postId, postType.toPostType())
                .fold(UpdatePostFailureIgnored, UpdatePostCallback(this@PostViewModel))
        }
    }

    // Anything other than the group type is treated as a user post
    private fun Int?.toPostType() =
        if (this == PostType.Group.number) PostType.Group else PostType.User

    sealed class UiAction {
        data class DeletePost(val post: Post) : UiAction()
        data class DeleteComment(val id: Long) : UiAction()
        data class ComplaintPost(val post: Post) : UiAction()
        data class ReportComment(val commentUi: State.CommentUi) : UiAction()
        data class LikeComment(val commentUi: State.CommentUi) : UiAction()
        data class Comment(val text: String?, val replyUserId: Long?) : UiAction()
        data class LikePost(val post: Post) : UiAction()
    }

    override fun accept(t: UiAction): Unit = when (t) {
        is UiAction.DeleteComment -> {
            // The refresh waits until removeComment returns, so the reloaded content no longer has
            // the comment.
            viewModelScope.launch {
                postRepository.removeComment(t.id)
                updatePost()
            }
            // launch returns a Job, and this branch of the Unit-typed when expression must yield
            // Unit.
            Unit
        }
        is UiAction.Comment -> ioCoroutine { CommentPostAction(t, this@PostViewModel).invoke() }
        is UiAction.LikeComment -> ioCoroutine {
            // A failed request is only logged, and the local toggle below still runs.
            try {
                postRepository.likeComment(t.commentUi.id)
            } catch (e: Exception) {
                Timber.w(e)
            }
            val newList = _state.value.content.toMutableList()
            // Reads the old list and writes into the copy, toggling each comment with the matching
            // id. For example, likes 5 and not liked becomes likes 6 and liked.
            _state.value.content.forEachIndexed { ind, item ->
                if (item is State.CommentUi && item.id == t.commentUi.id) {
                    val oldComment = newList[ind] as State.CommentUi
                    newList[ind] = oldComment.copy(
                        isLiked = !oldComment.isLiked,
                        likes = when (oldComment.isLiked) {
                            true -> oldComment.likes - 1
                            false -> oldComment.likes + 1
                        }
                    )
                }
            }
            // The positional argument replaces content, and other State fields are kept.
            _state.value = _state.value.copy(newList)
        }
        is UiAction.LikePost -> {
            // Flips the like and adjusts the count. For example, 10 and liked becomes 9 and not
            // liked.
            post = post.copy(
                isLiked = !post.isLiked,
                likesCount = when (post.isLiked) {
                    true -> post.likesCount - 1
                    false -> post.likesCount + 1
                }
            )
            // This snapshot is what the coroutine sends, even if post is reassigned before it
            // runs.
            val mutatedPost = post
            val oldState = _state.value
            val newList = oldState.content.toMutableList()
            // The post must sit at index 0, so content must not be empty here.
            newList[0] = mutatedPost
            _state.value = oldState.copy(newList)

            ioCoroutine {
                postRepository.likePostUpdateCache(mutatedPost)
                updatePost()
            }
        }
        is UiAction.ComplaintPost -> ioCoroutine {
            // The failure maps to ComplaintFailureToast and the success to ComplaintSuccessToast,
            // and mergeFold collapses them into one value to post.
            _news.postValue(
                postRepository.complaint(t.post.id.toLong())
                    .mapL(ComplaintFailureToast)
                    .map(ComplaintSuccessToast)
                    .mergeFold()
            )
        }
        is UiAction.ReportComment -> ioCoroutine {
            // The loading flag is cleared below whether or not the report call threw.
            _state.value = _state.value.copy(isLoading = true)
            try {
                // A failure becomes a ReportFailureToast posted as news, and a success goes to
                // CommentReportUpdater.
                postRepository.complaintComment(t.commentUi.id)
                    .mapL(ReportFailureToast)
                    .fold(_news::postValue, CommentReportUpdater(t, this@PostViewModel))
            } catch (e: Exception) {
                Timber.w(e)
            }

            _state.value = _state.value.copy(isLoading = false)
        }
        is UiAction.DeletePost -> ioCoroutine {
            // Posts either DeleteFailureToast or DeleteSuccessEvent, merged into one value.
            _news.postValue(
                postRepository.deletePost(t.post.id.toLong())
                    .mapL(DeleteFailureToast).map(DeleteSuccessEvent).mergeFold()
            )
        }
    }

    /**
     * content holds the renderer adapter's items. The post is expected first, followed by
     * CommentUi entries matched by id.
     */
    data class State(
        val content: List<ViewModel> = emptyList(),
        val activeCommentPosition: Int? = null,
        val isLoading: Boolean = false
    ) {
        data class CommentUi(
            val id: Long,
            val userAvatarUrl: String?,
            val userName: String,
            val commentTime: String,
            val text: String,
            val likes: Int,
            val userId: Long,
            val isLiked: Boolean,
            val hasReported: Boolean = false,
            val isUserAuthor: Boolean,
            val online: Boolean,
            val isMyPost: Boolean
        ) : ViewModel
    }

    sealed class Event {
        object ClearInput : Event()
        data class ToastMsg(val msg: Either<String, Int>) : Event()
        data class CommentWasReported(val position: Int) : Event()
        object PostDeleted : Event()
    }
}
