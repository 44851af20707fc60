/*
 * Loads pages of user events for Jetpack Paging with the same zero-based page and offset scheme as
 * the dialog source, and maps each API event into a domain Event. Values read from
 * PreferencesRepository decide whether avatars are blurred and which avatar to use when an event
 * has none. A failed API call is returned as an error page instead of being thrown.
 */
package ae.d4y.d4youapp.data.paging

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.model.domain.Event
import ae.d4y.d4youapp.util.Either
import androidx.paging.PagingSource
import androidx.paging.PagingState

class EventPagingSource(
    private val api: Api,
    private val key: FlopiToken,
    val preferencesRepository: PreferencesRepository
) : PagingSource<Int, Event>() {

    companion object {
        private const val LOADING_PAGE_SIZE = 10
        private const val STARTING_PAGE_INDEX = 0
    }
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Event> {
        val page: Int = params.key ?: STARTING_PAGE_INDEX
        // Avatars are blurred when profile info is missing or hasVip is not true.
        val shouldEventsAvatarBeBlurred = preferencesRepository.profileInfo.value?.hasVip != true
        // A failed request yields an error result, so paging can report it and retry.
        var failure: Any? = null
        // The failure branch stores its value and yields null, and the null then takes the elvis
        // return below.
        val response = api.getEvents(
            key,
            LOADING_PAGE_SIZE,
            page * LOADING_PAGE_SIZE
        ).fold({ failure = it; null }, { response-> response.map { event ->
            val name = event.name?.let { Either.Left(it) } ?: Either.Right(R.string.notification)
            Event(
                id = event.id,
                name = name,
                message = event.message,
                date = event.date,
                avatarUrl = event.avatarUrl ?: preferencesRepository.profileData.value?.avatar?.bigImageUrl,
                blurred = event.name != null && shouldEventsAvatarBeBlurred,
                kind = Event.Kind.fromApiInt(event.kind.typeNumber),
                who = event.who,
                postId = event.postId,
                eventId = event.eventId,
                commentId = event.commentId
            )
        } }) ?: return LoadResult.Error(failure as? Throwable ?: Exception(failure.toString()))
        return LoadResult.Page(
            data = response,
            prevKey = when (page) {
                STARTING_PAGE_INDEX -> null
                else -> page - 1
            },
            nextKey = when {
                // Loading ends at the first empty page.
                response.isEmpty() -> null
                else -> page + 1
            }
        )
    }

    override fun getRefreshKey(state: PagingState<Int, Event>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Either neighbour key gives back the anchor page's own index.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
