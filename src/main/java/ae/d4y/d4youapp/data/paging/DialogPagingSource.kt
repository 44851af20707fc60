/*
 * Loads chat dialogs one page at a time for Jetpack Paging, using a zero-based page index as the
 * key, and turns each dialog into a ChatItemUi with its last message, unread count, online flag
 * and optional market listing. load turns the index into an offset and builds the neighbouring
 * keys, while getRefreshKey picks the page to reload after invalidation.
 */
package ae.d4y.d4youapp.data.paging

import ae.d4y.d4youapp.model.ui.ChatItemUi
import ae.d4y.d4youapp.model.ui.Market
import ae.d4y.d4youapp.util.extensions.urlToDrawable
import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.drabetro.chat.api.ChatRestApi

class DialogPagingSource(
    private val chatRestRepository: ChatRestApi,
    private val key: String,
    private val context: Context
) : PagingSource<Int, ChatItemUi>() {

    companion object {
        private const val LOADING_PAGE_SIZE = 10
        private const val STARTING_PAGE_INDEX = 0
    }
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChatItemUi> {
        // The first load has no key, so it starts at page 0.
        val page: Int = params.key ?: STARTING_PAGE_INDEX
        // The offset is page times 10, so page 2 asks for items 20 to 29.
        val response = chatRestRepository.getDialogs(
            key,
            LOADING_PAGE_SIZE,
            page * LOADING_PAGE_SIZE
        )
        return LoadResult.Page(
            data = response.response.map {
                ChatItemUi(
                    it.id,
                    it.user.uid,
                    it.user.avatarSmall,
                    it.user.avatarSmall?.let { it1 -> it1.urlToDrawable(context) },
                    it.user.name,
                    it.lastMsg?.body,
                    it.lastMsg?.date,
                    it.notReadMessages,
                    it.user.online == 1,
                    it.market?.let {
                        Market(
                            it.title,
                            it.descr,
                            it.address,
                            it.price,
                            it.currency,
                            it.photos?.firstOrNull()?.photo,
                            it.photos?.firstOrNull()?.smallPhoto,
                            it.user
                        )
                    }
                )
            },
            prevKey = when (page) {
                // Page 0 has no previous page, so loading never goes below index 0.
                STARTING_PAGE_INDEX -> null
                else -> page - 1
            },
            nextKey = when {
                // Paging stops only when a page comes back empty, so a short but non-empty last
                // page still causes one more request.
                response.response.isEmpty() -> null
                else -> page + 1
            }
        )
    }

    override fun getRefreshKey(state: PagingState<Int, ChatItemUi>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Either neighbour key gives the anchor page's own index: a prevKey of 1 or a nextKey
            // of 3 both give 2.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
