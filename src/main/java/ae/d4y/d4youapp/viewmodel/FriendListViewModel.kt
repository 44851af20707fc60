/*
 * Drives a friend and subscription list screen by turning UI actions into paged search requests
 * and repository calls. The search text, the current filters, and the uid and isConfirmed values
 * read from saved state are combined into a FriendSearchModel and submitted to the search use
 * case. That use case's paged result stream is exposed as friend. The last query is kept so that a
 * filter change reruns the same search. Deleting a subscription emits UpdateList through the
 * second fold branch so the screen can refresh.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.data.repository.FriendRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.usecase.FriendSearchUseCase
import ae.d4y.d4youapp.model.domain.Friend
import ae.d4y.d4youapp.model.domain.SubStatus
import ae.d4y.d4youapp.model.ui.FiltersFriends
import ae.d4y.d4youapp.model.ui.FriendSearchModel
import ae.d4y.d4youapp.util.Either
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class FriendListViewModel @Inject constructor(
    private val friendSearchUseCase: FriendSearchUseCase,
    private val friendRepository: FriendRepository,
    private val savedStateHandle: SavedStateHandle,
    private val preferencesRepository: PreferencesRepository,
) : StateViewModel<FriendListViewModel.State, FriendListViewModel.Event, FriendListViewModel.UiAction>(State()) {
    /**
     * cachedIn keeps the loaded pages in viewModelScope, so new collectors share them instead of
     * restarting paging.
     */
    val friend: Flow<PagingData<Friend>> = friendSearchUseCase.getSearchChange().cachedIn(viewModelScope)

    private val _filters = FiltersFriends()

    var isFilter: Boolean = false

    var filters: FiltersFriends = _filters

    /**
     * Falls back to -1 when saved state has no uid, and that value is still sent in search
     * requests.
     */
    val uid: Long get() = savedStateHandle["uid"] ?: -1L

    val isConfirmed: Boolean
        get() = savedStateHandle["isConfirmed"] ?: false

    /**
     * Holds the last submitted query, which updateFilters reuses. It is empty until the first
     * search.
     */
    private var query: String = ""
    private fun onSearchSubmit(query: String, isInstantSearch: Boolean) {
        this.query = query
        viewModelScope.launch {
            friendSearchUseCase.onDataSubmit(
                FriendSearchModel(
                    query = query,
                    type = if (query.isBlank()) {
                        if (isConfirmed) SubStatus.FRIEND else SubStatus.SUB
                    } else {
                        if (isConfirmed) SubStatus.NOBODY else SubStatus.SUB
                    },
                    filters = filters,
                    uid = uid
                ), isInstantSearch = isInstantSearch
            )
        }
    }

    override fun accept(t: UiAction) {
        when (t) {
            is UiAction.StartSearch -> {
                // StartSearch passes isInstantSearch true and QueryChange passes false. The use
                // case decides what that flag changes.
                onSearchSubmit(t.query, true)

            }
            is UiAction.QueryChange -> {
                onSearchSubmit(t.query, false)
            }
            is UiAction.AddSub -> {
                subscribe(t.uid)
            }
            is UiAction.RemoveSub -> {
                unsubscribe(t.uid)
            }
            is UiAction.UpdateFilters -> {
                updateFilters(t.filers)
            }
            is UiAction.DeleteSub -> {
                viewModelScope.launch {
                    // The first fold branch does nothing. Only the second one emits UpdateList.
                    friendRepository.deleteSub(t.id).fold({}) {
                        _news.value = Event.UpdateList
                    }
                }
            }
            is UiAction.PermitSub -> {
                viewModelScope.launch {
                    // The result of approveSub is dropped, and no event is emitted afterwards.
                    friendRepository.approveSub(t.id)
                }
            }
        }
    }

    private fun updateFilters(filers: FiltersFriends) {
        filters = filers
        // Resubmits the stored query as an instant search so the new filters take effect at once.
        onSearchSubmit(query, true)
    }


    private fun subscribe(uid: Long) {
        ioCoroutine {
            // Both fold branches are empty, so the outcome is not reported to the screen.
            friendRepository.addFriend(uid).fold({}) {
            }
        }
    }

    private fun unsubscribe(uid: Long) {
        ioCoroutine {
            friendRepository.unsubscribe(uid).fold({}) {
            }
        }
    }

    fun isMyProfile(): Boolean {
        // Returns false when no profile info is loaded yet.
        return (preferencesRepository.profileInfo.value)?.let { user ->
            uid == user.userId
        } ?: false
    }

    data class State(val st: Boolean = false)

    sealed class Event {
        object NavBack : Event()

        data class ToastMsg(val msg: Either<String, Int>) : Event()

        object UpdateList : Event()
    }

    sealed class UiAction {
        data class StartSearch(val query: String) : UiAction()

        data class QueryChange(val query: String) : UiAction()

        data class AddSub(val uid: Long) : UiAction()

        data class RemoveSub(val uid: Long) : UiAction()

        data class UpdateFilters(val filers: FiltersFriends) : UiAction()

        data class DeleteSub(val id: Long) : UiAction()

        data class PermitSub(val id: Long) : UiAction()

    }
}
