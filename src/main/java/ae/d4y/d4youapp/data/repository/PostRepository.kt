/*
 * Declares post and comment operations: paged listings, creating, updating and deleting posts,
 * likes, complaints and comments. Post listings come back as Pager objects, likes as a PagingData
 * flow, and most one-shot actions return Either with Failure on the left.
 */
package ae.d4y.d4youapp.data.repository

import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.api.encapsulated.Success
import ae.d4y.d4youapp.api.encapsulated.model.Comment
import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.api.encapsulated.model.UpdatePost
import ae.d4y.d4youapp.model.room.PostEntity
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.recycler.paging.PostType
import androidx.paging.Pager
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

interface PostRepository {
    /**
     * forUser is nullable, so the same pager can list posts with or without a user filter, and
     * applyFilters switches extra filtering on or off.
     */
    fun postsPaging(forUser: Long?, applyFilters: Boolean): Pager<Int, Post>
    /**
     * The feed pages PostEntity rows rather than Post models.
     */
    fun feedPaging(): Pager<Int, PostEntity>
    suspend fun likePost(id: Long): Either<Failure<Unit>, Success>
    suspend fun complaint(postId: Long): Either<Failure<Unit>, Success>
    suspend fun create(text: String, images: ByteArray?, commentPermission: Boolean): Either<Failure<Unit>, Post>
    suspend fun getComments(postId: Long): Flow<List<Comment>>
    /**
     * Unlike likePost, this takes the whole Post object instead of an id.
     */
    suspend fun likePostUpdateCache(post: Post): Either<Failure<Unit>, Success>
    fun getLikesList(id: Int): Flow<PagingData<Post.User>>
    /**
     * removeComment, likeComment and removePost return nothing, so their failures are not reported
     * to the caller through a result.
     */
    suspend fun removeComment(commentId: Long)
    suspend fun commentPost(postId: Long, text: String, replyForUserId: Long?): Either<Failure<Unit>, Success>
    suspend fun likeComment(commentId: Long)
    suspend fun complaintComment(commentId: Long): Either<Failure<Unit>, Success>
    suspend fun removePost(postId: Long)
    /**
     * Text and images are nullable, so an update can leave either out, but commentPermission must
     * always be given.
     */
    suspend fun updatePost(postId: Long, text: String?, images: ByteArray?, commentPermission: Boolean): Either<Failure<Unit>, UpdatePost>
    suspend fun deletePost(id: Long): Either<Failure<Unit>, Success>
    suspend fun updateCommentsCountForCachedPost(post: Post, count: Int)
    suspend fun getPost(postId: Long, postType: PostType): Either<Failure<Unit>, Post>
    /**
     * Fetches one page by explicit size and index and returns a plain list instead of a Pager.
     */
    suspend fun getPosts(pageSize: Int, pageIndex: Int, userId: Long?, applyFilters: Boolean): Either<Failure<Unit>, List<Post>>
}
