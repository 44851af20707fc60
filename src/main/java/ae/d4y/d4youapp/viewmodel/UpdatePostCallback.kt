/*
 * Invoked with a loaded post, it stores the post on the view model and shows it alone, then
 * collects its comments on an IO coroutine, republishing the post followed by comment rows and a
 * scroll position on each emission.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.util.extensions.formatted
import ae.d4y.d4youapp.viewmodel.PostViewModel.State.CommentUi

internal class UpdatePostCallback(private val model: PostViewModel) : (Post) -> Unit {
    override fun invoke(post: Post) {
        model.post = post
        val flow = model._state
        // Only the post is shown until the first comment list arrives.
        flow.value = flow.value.copy(
            listOf(model.post)
        )
        model.ioCoroutine {
            // Every emission replaces the whole list, so repeated emissions never duplicate rows.
            model.postRepository.getComments(model.postId).collect { list ->
                val commentUis = list.map { comment ->
                    CommentUi(
                        id = comment.id,
                        userAvatarUrl = comment.user.avatarUrl,
                        userName = comment.user.name,
                        commentTime = comment.date.formatted(),
                        text = comment.text,
                        likes = comment.likesCount,
                        userId = comment.user.id,
                        isLiked = comment.isLiked,
                        isUserAuthor = comment.isUserAuthor,
                        online = comment.user.online,
                        isMyPost = model.post.isUserAuthor
                    )
                }
                // The post stays at index 0, so the matching row in items is one past scrollIndex.
                val items = listOf(model.post).plus(commentUis)
                // Position of the requested comment among the comments, or -1 if absent
                val scrollIndex = commentUis.indexOfFirst { it.id == model.commentId }
                flow.value = flow.value.copy(items, scrollIndex)
            }
        }
    }
}
