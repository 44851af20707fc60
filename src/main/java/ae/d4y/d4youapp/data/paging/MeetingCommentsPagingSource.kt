package ae.d4y.d4youapp.data.paging

import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.viewmodel.UIModel
import androidx.paging.PagingSource
import androidx.paging.PagingState

/**
 * Pages comments of the meeting id and maps them to UI rows. userId marks which comments are the
 * viewer's own.
 */
class MeetingCommentsPagingSource(
    private val encapsulatedApi: Api,
    private val key: FlopiToken,
    private val id: Long,
    private val userId: Long
) : PagingSource<Int, UIModel>() {

    companion object {
        private const val STARTING_PAGE_INDEX = 0

        private const val LOADING_PAGE_SIZE = 25
    }

    /**
     * The refresh key is used for subsequent calls to PagingSource.Load after the initial load.
     */
    override fun getRefreshKey(state: PagingState<Int, UIModel>): Int? {
        // We need to get the previous key (or next key if previous is null) of the page
        // that was closest to the most recently accessed index.
        // Anchor position is the most recently accessed index.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UIModel> {
        val currentPage = params.key ?: STARTING_PAGE_INDEX

        // Here the size comes before the offset: key 2 sends limit 25, offset 50.
        return when (val result = encapsulatedApi.meetingCommentsGet(
            key,
            id,
            LOADING_PAGE_SIZE,
            currentPage * LOADING_PAGE_SIZE
        )) {
            is Either.Left -> {
                // A "Not found" error, in any letter case, ends the list with an empty page
                // instead of an error. prevKey is kept so earlier pages stay reachable.
                if (result.a.message.equals("Not found", ignoreCase = true)) { // "Not found" means there are no more comments
                    LoadResult.Page(
                        data = emptyList(),
                        prevKey = if (currentPage == STARTING_PAGE_INDEX) null else currentPage - 1,
                        nextKey = null // Конец списка
                    )
                } else {
                    // Any other failure becomes an error carrying only the message text.
                    LoadResult.Error(RuntimeException(result.a.message))
                }
            }

            is Either.Right -> {
                // isLiked is a number, and only 1 counts as liked. hasReported always starts false.
                val modelData = result.b.map {
                    UIModel.MeetingCommentUi(
                        eventId = it.eventId,
                        id = it.id,
                        userId = it.userId,
                        comment = it.comment,
                        countLikes = it.countLikes,
                        isLiked = it.isLiked == 1,
                        date = it.date,
                        isAuthor = it.userId == userId,
                        name = it.user.name,
                        avatar = it.user.avatar,
                        hasReported = false
                    )
                }
                LoadResult.Page(
                    data = modelData,
                    prevKey = if (currentPage == STARTING_PAGE_INDEX) null else currentPage - 1,
                    nextKey = if (result.b.isEmpty()) null else currentPage + 1
                )
            }
        }
    }
}
