/*
 * Posts a comment on the current post and then reloads the comment list into the view model's
 * state. invoke sets the loading flag and sends the text through the repository. A failure clears
 * the flag and posts a toast. A success starts an IO coroutine that collects the comments and maps
 * them to CommentUi rows. It then rebuilds the content as the post followed by those rows, stores
 * the new count in the cache and finally posts ClearInput.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.util.extensions.formatted
import ae.d4y.d4youapp.util.mapL
import ae.d4y.d4youapp.viewmodel.PostViewModel.Event.ClearInput
import ae.d4y.d4youapp.viewmodel.PostViewModel.Event.ToastMsg
import ae.d4y.d4youapp.viewmodel.PostViewModel.State
import ae.d4y.d4youapp.viewmodel.PostViewModel.UiAction

import com.github.vivchar.rendererrecyclerviewadapter.ViewModel

internal class CommentPostAction(
    val action: UiAction,
    val viewModel: PostViewModel,
) {
    /**
     * The action must be a UiAction.Comment, or the cast throws. Null or blank text does nothing
     * at all, not even setting the loading flag.
     */
    suspend fun invoke() {
        (action as UiAction.Comment)
            .text
            ?.takeIf(String::isNotBlank)
            ?.run {
                with(viewModel) {
                    // Loading is switched on before the request, so the failure branch and the
                    // success branch must each switch it off again.
                    _state.value = _state.value.copy(isLoading = true)
                    postRepository.commentPost(
                        postId = post.id.toLong(),
                        text = this@run,
                        replyForUserId = action.replyUserId
                    ).mapL {
                        // Error path: clear loading and build a toast from the failure. fold then
                        // hands that toast to postValue on the news channel.
                        _state.value = _state.value.copy(isLoading = false)
                        ToastMsg(msg = it.parsedMessageOrUnknown)
                    }.fold(_news::postValue) {
                        ioCoroutine {
                            postRepository
                                .getComments(postId)
                                .collect { comments ->
                                    val mappedComments = ArrayList<State.CommentUi>(comments.size)
                                    // The rows keep the repository's order. isMyPost comes from
                                    // the post, so every row gets the same value.
                                    for (proto in comments) {
                                        mappedComments.add(
                                            State.CommentUi(
                                                id = proto.id,
                                                userAvatarUrl = proto.user.avatarUrl,
                                                userName = proto.user.name,
                                                commentTime = proto.date.formatted(),
                                                text = proto.text,
                                                likes = proto.likesCount,
                                                userId = proto.user.id,
                                                isLiked = proto.isLiked,
                                                isUserAuthor = proto.isUserAuthor,
                                                online = proto.user.online,
                                                isMyPost = post.isUserAuthor
                                            )
                                        )
                                    }
                                    // The count is taken from the fetched list, so 5 comments give
                                    // commentsCount 5 whatever the old count was.
                                    post = post.copy(commentsCount = mappedComments.size)
                                    // The post always sits at index 0 and comments start at 1.
                                    // CommentReportUpdater depends on this offset.
                                    val newState = buildList<ViewModel> {
                                        add(post)
                                        addAll(mappedComments)
                                    }
                                    _state.value = _state.value.copy(
                                        content = newState,
                                        isLoading = false
                                    )

                                    postRepository.updateCommentsCountForCachedPost(
                                        post,
                                        count = mappedComments.size
                                    )
                                }
                            // Posted only after collect returns, so the input is cleared once the
                            // comments have been loaded.
                            _news.postValue(ClearInput)
                        }
                    }
                }
            }
    }
}
