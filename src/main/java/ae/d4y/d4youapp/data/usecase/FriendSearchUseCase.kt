/*
 * Turns friend search models submitted by callers into a stream of paged friends. It merges an
 * instant channel with one debounced by 700 ms and restarts the repository query whenever a newer
 * model arrives.
 */
package ae.d4y.d4youapp.data.usecase

import ae.d4y.d4youapp.data.repository.FriendRepository
import ae.d4y.d4youapp.model.domain.Friend
import ae.d4y.d4youapp.model.ui.FriendSearchModel
import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf

class FriendSearchUseCase @Inject constructor(
    private val friendRepository: FriendRepository,
) {

    companion object {
        private const val DEBOUNCE_INPUT_TIME = 700L
    }

    private val liveSearchQueryWithDebounce = MutableSharedFlow<FriendSearchModel>()
    private val liveSearchQueryWithInstantSearch = MutableSharedFlow<FriendSearchModel>()

    /**
     * The model is split into query, type, filters and uid for the repository. The sources have no
     * replay, so a collector sees only models submitted after it subscribes.
     */
    fun getSearchChange(): Flow<PagingData<Friend>> {
        return flowOf(
            liveSearchQueryWithInstantSearch.distinctUntilChanged(),
            liveSearchQueryWithDebounce
                .debounce(DEBOUNCE_INPUT_TIME)
                .distinctUntilChanged(),
        )
            .flattenMerge()
            .flatMapLatest { model ->
                friendRepository.getPagingData(model.query, model.type, model.filters, model.uid)
            }.distinctUntilChanged()
    }

    /**
     * Emit suspends while a collector is still handling a previous value; with no collector the
     * model is discarded.
     */
    suspend fun onDataSubmit(data: FriendSearchModel, isInstantSearch: Boolean) {
        if (isInstantSearch) {
            liveSearchQueryWithInstantSearch.emit(data)
        } else {
            liveSearchQueryWithDebounce.emit(data)
        }
    }

}
