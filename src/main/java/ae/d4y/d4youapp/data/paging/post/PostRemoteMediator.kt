/*
 * Connects a remote post source to the local Room database for paging. Each load picks a page
 * number, fetches that many posts, and stores them together with their page keys.
 * calculatePageIndex turns the load type and the paging state into either a page number or an
 * immediate result. The helper lookups read the stored keys back for the first item, the last item
 * or the anchor item. Later loads depend on those keys, so keys and posts are written in one
 * transaction.
 */
package ae.d4y.d4youapp.data.paging.post

import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.data.paging.PostsRemoteSource
import ae.d4y.d4youapp.data.persistence.LocalDB
import ae.d4y.d4youapp.model.room.PostEntity
import ae.d4y.d4youapp.model.room.PostRemoteKeys
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.asLeft
import ae.d4y.d4youapp.util.asRight

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import javax.inject.Inject

@OptIn(ExperimentalPagingApi::class)
class PostRemoteMediator @Inject constructor(
    internal val db: LocalDB,
    private val postRepo: PostsRemoteSource,
) : RemoteMediator<Int, PostEntity>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, PostEntity>, //<Int Page number and item Type>
    ): MediatorResult {

        // A Left result means there is nothing to load for this load type
        val pageIndex = when (val pageResult = calculatePageIndex(loadType, state)) {
            is Either.Left -> return pageResult.a
            is Either.Right -> pageResult.b
        }

        val pagingSize = state.config.pageSize

        val remotePosts = when (val postsResult = postRepo.getPosts(pagingSize, pageIndex)) {
            is Either.Left -> return MediatorResult.Error(
                postsResult.a.exception ?: RuntimeException(postsResult.a.message)
            )
            is Either.Right -> postsResult.b
        }
        // A short page ends paging. For example, with pageSize 20, a reply of 13 posts means no
        // next key is stored.
        val endOfPagination = remotePosts.size < pagingSize

        db.withTransaction {
            //if load type is refresh must be cleared first
            if (loadType == LoadType.REFRESH) {
                // Clearing inside the same transaction as the insert means observers never see the
                // tables empty between the two steps.
                db.postsRemoteKeys().clearAll()
                db.posts().clearAll()
            }

            // Page 3 stores prev 2 and next 4, unless it was the last page. Page 0 has no previous
            // page.
            val prevKey = if (pageIndex == 0) null else pageIndex.dec()
            val nextKey = if (endOfPagination) null else pageIndex.inc()

            // Every post on a page gets the same keys, so any one post's keys identify its page.
            db.postsRemoteKeys().insert(remotePosts.map { post ->
                PostRemoteKeys(post.id.toLong(), prevKey, nextKey)
            })
            db.posts().insert(remotePosts.map { post -> post.toRoom() })
        }

        return MediatorResult.Success(endOfPagination)
    }

    private suspend fun calculatePageIndex(loadType: LoadType, state: PagingState<Int, PostEntity>)
            : Either<MediatorResult, Int> {

        return when (loadType) {

            LoadType.REFRESH -> {
                // Reload the page that holds the item closest to the anchor, or the first page
                val closestItemToPosition =
                    getRemoteKeyClosestToCurrentPosition(state)
                (closestItemToPosition?.nextIndexPage?.dec() ?: 0).asRight()
            }

            LoadType.APPEND -> {
                val lastItem = getRemoteKeyForLastItem(state)
                // A found item with a null key means the end was already reached. With no loaded
                // item at all, the load returns success without marking the end.
                lastItem?.nextIndexPage?.asRight() ?: MediatorResult.Success(endOfPaginationReached = lastItem != null).asLeft()
            }

            LoadType.PREPEND -> {
                val firstItem = getRemoteKeyForFirstItem(state)
                    firstItem?.prevIndexPage?.asRight() ?: MediatorResult.Success(endOfPaginationReached = firstItem != null).asLeft()
            }

        }

    }

    /**
     * Trailing pages may be empty, so the search takes the last page that has data.
     */
    private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, PostEntity>): PostRemoteKeys? =
        state.pages.findLast { page -> page.data.isNotEmpty() } //jump over multiple empty page
            ?.data?.lastOrNull()
            ?.id?.let { db.postsRemoteKeys().get(it) }

    private suspend fun getRemoteKeyForFirstItem(state: PagingState<Int, PostEntity>): PostRemoteKeys? =
        state.pages.find { page -> page.data.isNotEmpty() }
            ?.data?.firstOrNull()
            ?.id?.let { db.postsRemoteKeys().get(it) }

    /**
     * anchorPosition stays null until the list has been shown, and then refresh falls back to page
     * 0.
     */
    private suspend fun getRemoteKeyClosestToCurrentPosition(state: PagingState<Int, PostEntity>): PostRemoteKeys? =
        state.anchorPosition?.let { index ->  //current post scrolled
            state.closestItemToPosition(index)?.id?.let { id ->
                db.postsRemoteKeys().get(id)
            }
        }

    /**
     * Author fields are stored flat in the entity. likesUsers is stored as a JSON string, using a
     * Moshi adapter built again on each call.
     */
    private fun Post.toRoom() = PostEntity(
        id.toLong(),
        author.id,
        author.imageUrl,
        author.name,
        author.userPostType,
        date,
        imageUrl,
        likesCount,
        commentsCount,
        whoLikesNames,
        link,
        content,
        isLiked,
        isUserAuthor,
        videoUrl,
        isAllowComment,
        dateUpdate,
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter<List<Post.User>>(
            Types.newParameterizedType(List::class.java, Post.User::class.java)
        ).toJson(likesUsers),
        author.isEdgar,
        author.isVip
    )

}
