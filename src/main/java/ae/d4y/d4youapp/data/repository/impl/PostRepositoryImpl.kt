/*
 * Connects the remote post API with the local Room post cache, covering posts, likes, comments and
 * paging. Every remote call uses a token rebuilt from preferences. Successful writes are copied
 * into the posts table so the cached feed shows them without a refetch. getPosts feeds two pagers:
 * postsPaging reads the network directly, while feedPaging reads Room and lets PostRemoteMediator
 * fill it with filtered pages.
 */
package ae.d4y.d4youapp.data.repository.impl

import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.api.encapsulated.Success
import ae.d4y.d4youapp.api.encapsulated.model.Comment
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.api.encapsulated.model.UpdatePost
import ae.d4y.d4youapp.api.response.GetCommentsForPostResponseItem
import ae.d4y.d4youapp.data.paging.LikePagingSource
import ae.d4y.d4youapp.data.paging.PostPagingSource
import ae.d4y.d4youapp.data.paging.PostsRemoteSource
import ae.d4y.d4youapp.data.paging.post.PostRemoteMediator
import ae.d4y.d4youapp.data.persistence.LocalDB
import ae.d4y.d4youapp.data.repository.FilterRepository
import ae.d4y.d4youapp.data.repository.PostRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.getApiKey
import ae.d4y.d4youapp.model.room.PostEntity
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.map
import ae.d4y.d4youapp.util.extensions.epochSecondToZonedTime
import ae.d4y.d4youapp.util.timberHandler
import ae.d4y.d4youapp.util.recycler.paging.PostType

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.room.withTransaction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class PostRepositoryImpl @Inject constructor(
    val preferences: PreferencesRepository,
    private val encapsulatedApi: Api,
    val db: LocalDB,
    private val filterRepository: FilterRepository,
) : PostRepository {

    /**
     * The key is read again from preferences on each access, so a changed key takes effect at
     * once; the !! throws when no key is stored, and every method that uses apiKey needs one.
     */
    private val apiKey get() = FlopiToken(preferences.getApiKey()!!)

    override suspend fun getPosts(
        pageSize: Int,
        pageIndex: Int,
        userId: Long?,
        applyFilters: Boolean,
    ): Either<Failure<Unit>, List<Post>> =
        withContext(Dispatchers.IO + timberHandler) {
            // The filter is always loaded, but only sent when filters are requested
            val filter = filterRepository.getFilter().takeIf { applyFilters }
            // The API takes an item offset rather than a page number, so the offset is pageIndex *
            // pageSize; for example, page 2 with size 10 asks for items starting at 20.
            encapsulatedApi.getAllPosts(apiKey, (pageIndex * pageSize), pageSize, userId, filter)
                .map { post ->
                    post.map {
                        // When profile info is not loaded yet, the id falls back to 0, so only
                        // posts whose author id is 0 would be flagged as the user's own.
                        if (it.author.id == (preferences.profileInfo.value?.userId ?: 0)) {
                            it.copy(isUserAuthor = true)
                        } else it
                    }
                }
        }

    override suspend fun getPost(postId: Long, postType: PostType) =
        withContext(Dispatchers.IO + timberHandler) {
            // This applies the same own-post marking as getPosts, for a single post.
            encapsulatedApi.getPost(apiKey, postId, postType).map {
                if (it.author.id == (preferences.profileInfo.value?.userId ?: 0)) {
                    it.copy(isUserAuthor = true)
                } else it
            }
        }

    override suspend fun likePost(id: Long): Either<Failure<Unit>, Success> {
        // This is only the remote call; it neither touches the cache nor switches dispatcher.
        return encapsulatedApi.likePost(apiKey, id)
    }

    // Likes the post remotely and mirrors the new like state into the cached post
    override suspend fun likePostUpdateCache(post: Post): Either<Failure<Unit>, Success> =
        likePost(post.id.toLong()).apply {
            // The cache is written only when the remote like succeeded. post.isLiked and
            // post.likesCount are stored exactly as passed in, so the caller must pass the post
            // with the new like state already applied.
            if (this is Either.Right) {
                // A Moshi instance and adapter are built on each call to serialise the liker list
                // into likesJson.
                val moshi =
                    Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                val type =
                    Types.newParameterizedType(List::class.java, Post.User::class.java)
                val adapter: JsonAdapter<List<Post.User>> = moshi.adapter(type)

                val whoLikes = post.likesUsers.toMutableList()

                // When liked, the current user is put first in the list. The !! on profileInfo
                // throws if profile info has not loaded.
                if (post.isLiked) {
                    whoLikes.add(
                        0, Post.User(
                            id = preferences.profileInfo.value!!.userId,
                            imageUrl = preferences.profileData.value?.avatar?.smallImageUrl,
                            name = preferences.profileInfo.value!!.name,
                            userPostType = null,
                            isEdgar = false,
                            isVip = false,
                        )
                    )
                } else {
                    // Every entry with the current user's id is removed, not just the first match.
                    whoLikes.removeIf {
                        it.id == preferences.profileInfo.value!!.userId
                    }
                }

                // The summary holds at most three names, with "..." appended when there are more.
                // For example, five likers A to E give dropLast(2), which yields "A, B, C...". An
                // empty list gives "".
                val whoLikesNames =
                    if (whoLikes.size > 0) {
                        var whoLikesString =
                            if (whoLikes.size > 3) whoLikes.dropLast(whoLikes.size - 3)
                                .joinToString(", ") { it.name } else whoLikes.joinToString(", ") { it.name }
                        if (whoLikes.size > 3) whoLikesString += "..."
                        whoLikesString
                    } else ""

                db.posts().updatePostLikes(
                    id = post.id,
                    isLiked = post.isLiked,
                    likesCount = post.likesCount,
                    likesString = whoLikesNames,
                    likesJson = adapter.toJson(whoLikes),
                )
            }
        }

    override suspend fun deletePost(id: Long): Either<Failure<Unit>, Success> {
        // The local row and its paging remote key are deleted only after the remote removal
        // succeeds. Both deletes share one transaction so the feed never holds one without the
        // other.
        val response = encapsulatedApi.removePost(apiKey, id)
        if (response is Either.Right) {
            db.withTransaction {
                db.posts().delete(id.toInt())
                db.postsRemoteKeys().delete(id)
            }
        }
        return response
    }

    override suspend fun create(
        text: String,
        images: ByteArray?,
        commentPermission: Boolean,
    ): Either<Failure<Unit>, Post> {
        // On success, the post returned by the server is inserted into the cache. Its liker list
        // is stored as JSON in the same format that likePostUpdateCache writes.
        val creationResult = encapsulatedApi.createPost(apiKey, text, images, commentPermission)
        if (creationResult is Either.Right) {

            val moshi =
                Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val type =
                Types.newParameterizedType(List::class.java, Post.User::class.java)
            val adapter: JsonAdapter<List<Post.User>> = moshi.adapter(type)

            db.posts().insert(
                PostEntity(
                    id = creationResult.b.id.toLong(),
                    authorId = creationResult.b.author.id,
                    authorImage = creationResult.b.author.imageUrl,
                    authorName = creationResult.b.author.name,
                    userPostType = creationResult.b.author.userPostType,
                    date = creationResult.b.date,
                    imageUrl = creationResult.b.imageUrl,
                    likesCount = creationResult.b.likesCount,
                    commentsCount = creationResult.b.commentsCount,
                    whoLikesNames = creationResult.b.whoLikesNames,
                    link = creationResult.b.link,
                    content = creationResult.b.content,
                    isLiked = creationResult.b.isLiked,
                    isUserAuthor = creationResult.b.isUserAuthor,
                    videoUrl = creationResult.b.videoUrl,
                    isAllowComment = creationResult.b.isAllowComment,
                    dateUpdate = creationResult.b.dateUpdate,
                    likesJson = adapter.toJson(creationResult.b.likesUsers),
                    isEdgar = creationResult.b.author.isEdgar,
                    isVip = creationResult.b.author.isVip,
                )
            )
        }
        return creationResult
    }

    // Loads comments in pages of 25 until an empty page (or a failure) comes back
    override suspend fun getComments(postId: Long): Flow<List<Comment>> = flow {
        val results = mutableListOf<Comment>()
        // The first request uses offset 0. Each later offset is the number of comments collected
        // so far.
        var response = encapsulatedApi.getCommentsForPost(apiKey, postId, results.size, 25)

        // fold turns a failure into an empty list, so a failed request ends the loop just as an
        // empty page does. Comments already gathered are kept either way.
        while (response.fold(
                { listOf() },
                { it.toDomain() }
            ).apply { results.addAll(this) }.isNotEmpty()
        ) {
            // Emits a snapshot copy of the growing list after every non-empty page.
            emit(results.toList())
            response = encapsulatedApi.getCommentsForPost(apiKey, postId, results.size, 25)
        }
        // The final emit repeats the last snapshot. For example, pages of 25 and then 10 emit
        // lists of 25, 35 and 35 again. When the first page is empty or fails, only an empty list
        // is emitted.
        emit(results)
    }

    /**
     * The comment is sent remotely only; the cached comment count is updated separately through
     * updateCommentsCountForCachedPost.
     */
    override suspend fun commentPost(postId: Long, text: String, replyForUserId: Long?) =
        encapsulatedApi.addCommentInPost(apiKey, postId, text, replyForUserId)

    /**
     * Unlike deletePost, this drops the result and leaves the local cache untouched.
     */
    override suspend fun removePost(postId: Long) {
        encapsulatedApi.removePost(apiKey, postId)
    }

    /**
     * The result is dropped, so callers cannot tell whether the like succeeded.
     */
    override suspend fun likeComment(commentId: Long) {
        encapsulatedApi.likeCommentInPost(apiKey, commentId)
    }

    override suspend fun removeComment(commentId: Long) {
        encapsulatedApi.removeComment(apiKey, commentId)
    }

    override suspend fun updatePost(
        postId: Long,
        text: String?,
        images: ByteArray?,
        commentPermission: Boolean,
    ): Either<Failure<Unit>, UpdatePost> {
        // On success, only content, image, comment permission, video and update date are rewritten
        // in the cached row. Likes and comment counts stay as they were.
        val updateResult = encapsulatedApi.updatePost(apiKey, postId, text, images, commentPermission)
        if (updateResult is Either.Right) {
            db.posts().updatePost(
                updateResult.b.id,
                updateResult.b.content,
                updateResult.b.ImageUrl,
                updateResult.b.isAllowComment,
                updateResult.b.videoUrl,
                updateResult.b.dateUpdate,
            )
        }
        return updateResult
    }

    override suspend fun complaint(postId: Long): Either<Failure<Unit>, Success> =
        encapsulatedApi.complaintPost(apiKey, postId)

    override suspend fun complaintComment(commentId: Long): Either<Failure<Unit>, Success> =
        encapsulatedApi.complaintPostComment(apiKey, commentId)

    /**
     * This changes only the cached row and makes no remote call.
     */
    override suspend fun updateCommentsCountForCachedPost(post: Post, count: Int) {
        db.posts().updatePostCommentsCount(post.id, count)
    }

    /**
     * The factory runs for every new paging source, so apiKey is read again each time the likes
     * list is invalidated.
     */
    override fun getLikesList(id: Int): Flow<PagingData<Post.User>> = Pager(
        config = PagingConfig(pageSize = 10, enablePlaceholders = false),
        pagingSourceFactory = { LikePagingSource(encapsulatedApi, apiKey, id) }
    ).flow

    override fun postsPaging(
        forUser: Long?,
        applyFilters: Boolean
    ): Pager<Int, Post> = Pager(
        config = PagingConfig(pageSize = 10, enablePlaceholders = false),
        pagingSourceFactory = {
            PostPagingSource(object : PostsRemoteSource {
                // Filters apply only to the general list. For example, with forUser = 5
                // applyFilters becomes false even when true was requested.
                override suspend fun getPosts(
                    loadSize: Int,
                    pageKey: Int
                ): Either<Failure<Unit>, List<Post>> =
                    this@PostRepositoryImpl.getPosts(
                        pageSize = loadSize,
                        pageIndex = pageKey,
                        userId = forUser,
                        applyFilters = applyFilters && forUser == null
                    )
            })
        }
    )

    /**
     * Room is the single source the UI pages from; the mediator writes network pages into it, and
     * the database paging source then picks them up.
     */
    @OptIn(ExperimentalPagingApi::class)
    override fun feedPaging(): Pager<Int, PostEntity> = Pager(
        config = PagingConfig(pageSize = 10, enablePlaceholders = false),
        remoteMediator = buildPostRemoteMediator(),
        pagingSourceFactory = { db.posts().paging() }
    )

    private fun buildPostRemoteMediator() =
        PostRemoteMediator(
            db,
            object : PostsRemoteSource {
                // The cached feed always asks for all users' posts with filters applied.
                override suspend fun getPosts(
                    loadSize: Int,
                    pageKey: Int
                ): Either<Failure<Unit>, List<Post>> =
                    this@PostRepositoryImpl.getPosts(
                        pageSize = loadSize,
                        pageIndex = pageKey,
                        userId = null,
                        applyFilters = true
                    )
            }
        )

    private fun List<GetCommentsForPostResponseItem>.toDomain() =
        map { it.toDomain() }

    /**
     * like == 1 marks the comment as liked. Author matching converts the profile user id to Int to
     * compare it with uid, and falls back to 0 when no profile is loaded.
     */
    private fun GetCommentsForPostResponseItem.toDomain() =
        Comment(
            id = commentId,
            user = user.toDomain(),
            date = date.epochSecondToZonedTime(),
            text = text,
            likesCount = likes,
            isLiked = like == 1,
            isUserAuthor = user.uid == (preferences.profileInfo.value?.userId ?: 0).toInt(),
        )

    /**
     * online == 1 maps to true, and any other value maps to false.
     */
    private fun GetCommentsForPostResponseItem.User.toDomain() = Comment.User(
        id = uid.toLong(),
        name = name,
        avatarUrl = avatarSmall,
        online = online == 1,
    )

}
