/*
 * Turns search input for groups, and for friends within one group, into paged results from
 * GroupRepository. Callers push each query through onDataSubmit or friendOnDataSubmit and pick
 * instant or debounced delivery, while the matching result flow merges both paths and restarts the
 * repository call on every new query. The shared flows keep no replay, so a query submitted before
 * its result flow is collected is dropped.
 */
package ae.d4y.d4youapp.data.usecase

import ae.d4y.d4youapp.data.repository.GroupRepository
import ae.d4y.d4youapp.model.domain.GroupDomain
import ae.d4y.d4youapp.model.domain.GroupFriend
import ae.d4y.d4youapp.ui.groups.GroupsSearchModel
import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

class GroupUseCase @Inject constructor(
    private val groupRepository: GroupRepository,
) {
    private val liveSearchQueryWithDebounce = MutableSharedFlow<GroupsSearchModel>()
    private val liveSearchQueryWithInstantSearch = MutableSharedFlow<GroupsSearchModel>()

    private val friendLiveSearchQueryWithDebounce = MutableSharedFlow<String>()
    private val friendLiveSearchQueryWithInstantSearch = MutableSharedFlow<String>()


    /**
     * A debounced query reaches the repository only after 700 ms with no newer debounced input.
     * Each path filters repeats on its own, so a repeat through the other path still searches
     * again. transformLatest cancels the previous repository flow.
     */
    fun getSearchChange(): Flow<PagingData<GroupDomain>> = flowOf(
        liveSearchQueryWithInstantSearch.distinctUntilChanged(),
        liveSearchQueryWithDebounce.debounce(DEBOUNCE_INPUT_TIME).distinctUntilChanged()
    )
        .flattenMerge()
        .transformLatest { query ->
            emitAll(groupRepository.groupSearch(query))
        }
        .distinctUntilChanged()

    suspend fun onDataSubmit(data: GroupsSearchModel, isInstantSearch: Boolean) {
        if(isInstantSearch) {
            liveSearchQueryWithInstantSearch.emit(data)
        } else {
            liveSearchQueryWithDebounce.emit(data)
        }
    }

    /**
     * groupId stays fixed for this flow, but the friend query flows are shared by all collectors,
     * so every collected friend flow receives each query.
     */
    fun getSearchChangeFriend(groupId: Int): Flow<PagingData<GroupFriend>> = flowOf(
        friendLiveSearchQueryWithInstantSearch.distinctUntilChanged(),
        friendLiveSearchQueryWithDebounce.debounce(DEBOUNCE_INPUT_TIME).distinctUntilChanged()
    )
        .flattenMerge()
        .transformLatest { query ->
            emitAll(groupRepository.getFriend(groupId, query))
        }
        .distinctUntilChanged()

    suspend fun friendOnDataSubmit(data: String, isInstantSearch: Boolean) {
        if(isInstantSearch) {
            friendLiveSearchQueryWithInstantSearch.emit(data)
        } else {
            friendLiveSearchQueryWithDebounce.emit(data)
        }
    }


    companion object {
        /**
         * Debounce delay in milliseconds.
         */
        private const val DEBOUNCE_INPUT_TIME = 700L
    }
}
