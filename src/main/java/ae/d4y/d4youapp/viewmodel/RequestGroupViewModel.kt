/*
 * Manages a friend list for one group: it reads a group id from saved state, loads that group's
 * entries through the repository's requestGroup call, and lets the user accept or cancel each
 * entry. Search text arrives through accept as either QueryChange, which waits 700 ms first, or
 * StartSearch, which runs at once. Each new search cancels the previous job. Accept and Cancel
 * both call confirmRequestGroup, passing 1 or 2, and on success remove that friend from the list.
 * Any failure is sent as a ToastMsg event.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.data.repository.GroupRepository
import ae.d4y.d4youapp.model.domain.Friend
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class RequestGroupViewModel @Inject constructor(
    private val groupRepository: GroupRepository,
    private val savedStateHandle: SavedStateHandle,
) : StateViewModel<RequestGroupViewModel.State, RequestGroupViewModel.Event, RequestGroupViewModel.UiAction>(
    State()
) {
    private var job: Job? = null
    /**
     * The "id" argument must be in saved state, or construction throws. It is read as a Number so
     * that either an Int or a Long works.
     */
    private val groupId: Int = savedStateHandle.get<Number>("id")!!.toInt()
    private var query: String = ""


    private fun onSearchSubmit(query: String, isInstantSearch: Boolean) {
        this.query = query
        // Cancelling the pending job stops an earlier typed query during its delay. For example,
        // typing three letters within 700 ms sends only one request.
        job?.cancel()
        job = viewModelScope.launch {
            // debounce typed queries; explicit searches run at once
            if (!isInstantSearch) delay(700L)
            groupRepository.requestGroup(groupId.toLong(),query)
                .fold({ failure ->
                    _news.value = Event.ToastMsg(failure.message)
                }, { response ->
                    _state.value = _state.value.copy(friend = response)
                })

        }
    }

    /**
     * The list stays empty until the first successful search.
     */
    data class State(val friend: List<Friend> = listOf())

    sealed class Event {
        object NavBack: Event()
        data class ToastMsg(val msg: String?):Event()

    }

    sealed class UiAction() {
        data class StartSearch(val query: String) : UiAction()
        data class QueryChange(val query: String) : UiAction()
        data class Accept(val item: Friend) : UiAction()
        data class Cancel(val item: Friend) : UiAction()
    }

    override fun accept(t: UiAction) {
        when (t) {
            is UiAction.StartSearch -> onSearchSubmit(t.query, true)
            is UiAction.QueryChange -> onSearchSubmit(t.query, false)
            is UiAction.Accept -> {
                viewModelScope.launch {
                    groupRepository.confirmRequestGroup(groupId.toLong(),t.item.uid.toLong(),1)
                        .fold(
                            { failure ->
                                _news.value = Event.ToastMsg(failure.message)
                            },
                            {
                                // Removes the first element equal to the item from a copy of the
                                // list, then publishes the copy. If the item is already gone, the
                                // state is published again unchanged.
                                state.value.friend.toMutableList().run {
                                    remove(t.item)
                                    _state.value = _state.value.copy(friend = this)
                                }
                            }
                        )
                }
            }
            is UiAction.Cancel -> {
                viewModelScope.launch {
                    // Passes 2 where Accept passes 1; the success path is the same.
                    groupRepository.confirmRequestGroup(groupId.toLong(),t.item.uid.toLong(),2)
                        .fold(
                            { failure ->
                                _news.value = Event.ToastMsg(failure.message)
                            },
                            {
                                state.value.friend.toMutableList().run {
                                    remove(t.item)
                                    _state.value = _state.value.copy(friend = this)
                                }
                            }
                        )
                }
            }

        }
    }


}
