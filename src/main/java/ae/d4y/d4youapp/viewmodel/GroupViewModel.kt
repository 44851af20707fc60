/*
 * Holds one group's details and turns screen actions into group and post repository calls. The
 * group is loaded by the saved "id" when the view model is created. Results go to State, which
 * holds the group data and a needToUpdate flag. One-off outcomes such as toasts, a deleted row
 * position or a complaint confirmation go out as Event values through _news. RememberNeedToUpdate
 * lets the screen mark the data stale, and a later reset reloads it once. The file also maps a
 * GroupPost to the Post model that the post repository works with.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.api.response.GroupDetails
import ae.d4y.d4youapp.api.response.GroupPost
import ae.d4y.d4youapp.data.repository.GroupRepository
import ae.d4y.d4youapp.data.repository.PostRepository
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.extensions.epochSecondToZonedTime
import ae.d4y.d4youapp.util.map
import ae.d4y.d4youapp.util.mapL
import ae.d4y.d4youapp.util.mergeFold

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.launch

class GroupViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val groupRepository: GroupRepository,
    val postRepository: PostRepository,
    @ApplicationContext val context: Context,
) : StateViewModel<GroupViewModel.State, GroupViewModel.Event, GroupViewModel.UiAction>(State()) {
    /**
     * The saved "id" is read as Number and narrowed with toInt. A missing key throws.
     */
    private val groupId: Int = savedStateHandle.get<Number>("id")!!.toInt()

    data class State(
        val data: GroupDetails? = null,
        val needToUpdate: Boolean = false,
    )

    sealed class Event {
        object NavBack : Event()
        data class Toast(val msg: Either<String, Int>) : Event()
        data class ToastMsg(val msg: String) : Event()

        object PostComplainted : Event()
        class PostDeleted(val position: Int) : Event()
    }

    sealed class UiAction {
        class RememberNeedToUpdate(val needToUpdate: Boolean) : UiAction()
        object Refresh : UiAction()

        class Sub(val isSub: Boolean) : UiAction()
        class LikePost(val post: GroupPost) : UiAction()
        class DeletePost(val post: GroupPost, val position: Int) : UiAction()

        class ComplaintPost(val post: GroupPost, val position: Int) : UiAction()
        object Complaint : UiAction()
    }

    init {
        // The first load starts at creation, so State.data stays null until getGroup succeeds.
        refresh()
    }

    /**
     * A failed load is ignored and State keeps whatever data it already had.
     */
    private fun refresh() {
        ioCoroutine {
            groupRepository.getGroup(id = groupId).fold(
                fnL = {
                },
                fnR = {
                    _state.value = _state.value.copy(
                        data = it
                    )
                }
            )
        }
    }

    override fun accept(t: UiAction) {
        when (t) {
            UiAction.Refresh -> refresh()

            is UiAction.Sub -> viewModelScope.launch {
                // On success needToUpdate is also reset, because the group has just been reloaded.
                groupRepository.subGroup(
                    idGroup = groupId,
                    isSub = t.isSub
                ).fold(
                    fnL = {
                        _news.value = Event.ToastMsg(it.message ?: "Error")
                    },
                    fnR = {
                        // keep the already loaded posts, the response only refreshes the group itself
                        _state.value = _state.value.copy(
                            data = it.copy(
                                posts = _state.value.data?.posts ?: emptyList()
                            ),
                            needToUpdate = false
                        )
                    }
                )
            }

            is UiAction.RememberNeedToUpdate -> {
                // A true value only records that the data is stale. A false value reloads only if
                // a true value was recorded before, and otherwise it does nothing.
                if (t.needToUpdate) {
                    _state.value = _state.value.copy(
                        needToUpdate = t.needToUpdate
                    )
                } else {
                    if (state.value.needToUpdate) {
                        ioCoroutine {
                            // The flag is cleared only on success. After a failed reload it stays
                            // true, so the next false retries the load.
                            groupRepository.getGroup(id = groupId).fold(
                                fnL = { err ->
                                    _news.postValue(Event.ToastMsg(err.message ?: "Error"))
                                },
                                fnR = { data ->
                                    _state.value = _state.value.copy(
                                        data = data,
                                        needToUpdate = false
                                    )
                                }
                            )
                        }
                    }
                }
            }

            is UiAction.LikePost -> ioCoroutine {
                // The like is toggled before the call: a liked post with 5 likes is sent as not
                // liked with 4, and an unliked post with 5 is sent as liked with 6. The result of
                // the call is not checked here.
                postRepository.likePostUpdateCache(
                    post = t.post.copy(
                        likesCount = if (t.post.isLiked) t.post.likesCount - 1 else t.post.likesCount + 1,
                        isLiked = !t.post.isLiked
                    ).toPost()
                )
            }

            is UiAction.DeletePost -> ioCoroutine {
                // Sent only when delGroupPost succeeds, so the list can drop the row at once; a
                // failure shows a toast instead. The refresh then reloads the group.
                groupRepository.delGroupPost(
                    id = t.post.id,
                    idGroup = groupId,
                ).fold(
                    { _news.postValue(Event.ToastMsg(it.message ?: "Error")) },
                    { _news.postValue(Event.PostDeleted(t.position)) }
                )
                // Runs after both outcomes, so the group is reloaded even when the delete failed.
                refresh()
            }

            is UiAction.ComplaintPost -> ioCoroutine {
                // Both branches produce an Event, so exactly one event is posted for each
                // complaint.
                _news.postValue(
                    postRepository.complaint(postId = t.post.id.toLong()).mapL {
                        // A failure becomes a Toast carrying the parsed message as an Either.
                        Event.Toast(it.parsedMessageOrUnknown)
                    }.map {
                        Event.PostComplainted
                    }.mergeFold()
                )
            }

            // Success shows the post_complainted string as a toast, while failure shows the error
            // message.
            UiAction.Complaint -> viewModelScope.launch {
                groupRepository.complaintGroup(id = groupId).fold({
                    _news.value = Event.ToastMsg(it.message ?: "Error")
                }, {
                    _news.value = Event.ToastMsg(context.getString(R.string.post_complainted))
                })
            }
        }
    }
}

/**
 * The flags vip and commentPermission count as true only when they equal 1. The date is converted
 * from epoch seconds, and dateUpdate stays null when it is absent.
 */
fun GroupPost.toPost(): Post {
    return Post(
        id = id,
        author = Post.User(
            id = authorId,
            imageUrl = authorAvatar,
            name = authorName,
            userPostType = userPostType,
            isVip = vip == 1,
        ),
        date = date.epochSecondToZonedTime(),
        imageUrl = imageUrl,
        likesCount = likesCount,
        commentsCount = commentsCount,
        whoLikesNames = likesUser?.takeIf { it.isNotEmpty() }?.let { list ->
            val splitList = if (list.size > 3) {
                // Only the first three likers are named. Five likers A to E give "A, B, C...";
                // exactly three give "A, B, C" with no dots; a null or empty list gives "".
                list.dropLast(list.size - 3)
            } else list
            splitList.joinToString(", ") + if (list.size > 3) "..." else ""
        } ?: "",
        "",
        content = content,
        isLiked = isLiked,
        isUserAuthor = isUserAuthor,
        videoUrl = videoUrl,
        isAllowComment = commentPermission == 1,
        dateUpdate = dateUpdate?.epochSecondToZonedTime(),
        likesUsers = likesUser?.map {
            // Each liker keeps its uid, avatar and whoLikesNames, and gets a fixed userPostType of
            // -1 and isVip false.
            Post.User(
                id = it.uid,
                imageUrl = it.avatar,
                name = it.whoLikesNames,
                userPostType = -1,
                isVip = false
            )
        } ?: listOf(),
    )
}
