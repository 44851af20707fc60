/*
 * Maps the repository's paged feed into Post objects for the screen and handles the screen's
 * actions on single posts. The posts flow rebuilds each cached record as a Post, parsing its likes
 * JSON into a user list. accept routes each UiAction. Delete and complaint run in ioCoroutine and
 * report their outcome as one-off events on _news. A like writes the toggled post into the
 * repository cache, and the update flag is kept in state.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.api.encapsulated.model.Post.User
import ae.d4y.d4youapp.data.repository.PostRepository
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.map
import ae.d4y.d4youapp.util.mapL
import ae.d4y.d4youapp.util.mergeFold
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FeedViewModel @Inject constructor(
    private val postRepository: PostRepository
): StateViewModel<FeedViewModel.State, FeedViewModel.Event, FeedViewModel.UiAction>(State()) {

    data class State(
        /** Надо ли обновить ленту постов */
        val needToUpdate: Boolean = false
    )

    sealed class Event {
        class Toast(val msg: Either<String, Int>): Event()
        /**
         * position is copied unchanged from the DeletePost action that caused the event.
         */
        class PostDeleted(val position: Int): Event()
        object PostComplainted: Event()
    }

    sealed class UiAction {
        data class LikePost(val post: Post): UiAction()
        data class DeletePost(val post: Post, val position: Int): UiAction()
        data class RememberNeedToUpdate(val needToUpdate: Boolean): UiAction()
        data class ComplaintPost(val post: Post, val position: Int): UiAction()
    }

    /**
     * Each item is rebuilt with a new Moshi instance. A null whoLikesNames becomes an empty
     * string, and likesJson that parses to null gives an empty likesUsers list. cachedIn keeps the
     * loaded pages in viewModelScope, so a new collector receives them instead of starting paging
     * again.
     */
    val posts: Flow<PagingData<Post>> = postRepository.feedPaging().flow.map {
        it.map { cPost ->
            Post(
                id = cPost.id.toInt(),
                author = User(
                    id = cPost.authorId,
                    imageUrl = cPost.authorImage,
                    name = cPost.authorName,
                    userPostType = cPost.userPostType,
                    isVip = cPost.isVip
                ),
                date = cPost.date,
                imageUrl = cPost.imageUrl,
                likesCount = cPost.likesCount,
                commentsCount = cPost.commentsCount,
                whoLikesNames = cPost.whoLikesNames ?: "",
                link = cPost.link,
                content = cPost.content,
                isLiked = cPost.isLiked,
                isUserAuthor = cPost.isUserAuthor,
                videoUrl = cPost.videoUrl,
                isAllowComment = cPost.isAllowComment,
                dateUpdate = cPost.dateUpdate,
                likesUsers = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter<List<User>>(Types.newParameterizedType(List::class.java, User::class.java))
                    .fromJson(cPost.likesJson) ?: emptyList()
            )
        }
    }.cachedIn(viewModelScope)

    override fun accept(action: UiAction) {
        when(action) {
            is UiAction.DeletePost -> ioCoroutine {
                // Posted only when deletePost succeeds; a failed delete sends a Toast instead. The
                // position lets the list drop that row.
                postRepository.deletePost(action.post.id.toLong()).fold(
                    { _news.postValue(Event.Toast(it.parsedMessageOrUnknown)) },
                    { _news.postValue(Event.PostDeleted(position = action.position)) }
                )
            }
            is UiAction.LikePost -> ioCoroutine {
                // Both fields come from the old isLiked. A liked post with 5 likes becomes unliked
                // with 4, and an unliked post with 5 becomes liked with 6.
                val newPost = action.post.copy(
                    isLiked = !action.post.isLiked,
                    likesCount = if(action.post.isLiked) action.post.likesCount-1 else action.post.likesCount+1
                )
                // Only the cache is written, and no event is posted for a like.
                postRepository.likePostUpdateCache(newPost)
            }
            is UiAction.RememberNeedToUpdate -> _state.value = _state.value.copy(needToUpdate = action.needToUpdate)

            is UiAction.ComplaintPost -> ioCoroutine {
                // The error side becomes a Toast and success becomes PostComplainted. mergeFold
                // collapses both sides into one Event, so exactly one value is posted. The
                // action's position is not used.
                _news.postValue(
                    postRepository.complaint(
                        postId = action.post.id.toLong(),
                    ).mapL {
                        Event.Toast(it.parsedMessageOrUnknown)
                    }.map {
                        Event.PostComplainted
                    }.mergeFold()
                )
            }
        }
    }
}
