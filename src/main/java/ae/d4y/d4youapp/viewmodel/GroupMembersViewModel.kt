/*
 * Loads the members of one group that match a search query and publishes them as State.list.
 * StartSearch fetches at once, while QueryChange waits 700 ms first. Each fetch cancels the fetch
 * held in job before it starts, so a finished earlier request cannot overwrite a later one. A
 * failed fetch leaves the current list as it is.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.response.GroupSub
import ae.d4y.d4youapp.data.repository.GroupRepository
import ae.d4y.d4youapp.util.Either
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GroupMembersViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val groupRepository: GroupRepository
) : StateViewModel<GroupMembersViewModel.State, GroupMembersViewModel.Event, GroupMembersViewModel.UiAction>(
    GroupMembersViewModel.State()
) {

    /**
     * The key is read as Number, so either an Int or a Long stored under "id" works. A missing key
     * throws.
     */
    private val id = savedStateHandle.get<Number>("id")!!.toLong()

    private var job: Job? = null

    private fun getMembers(query: String) {
        // Cancels the previous fetch, so only the newest query can write State.
        job?.cancel()
        job = viewModelScope.launch {
            val response = groupRepository.subs(id, query)
            response.fold(
                { _ ->
                    // failures are ignored
                },
                { list ->
                    _state.value = _state.value.copy(list = list)
                }
            )
        }
    }

    override fun accept(t: UiAction) {
        when (t) {
            is UiAction.StartSearch -> getMembers(t.query)
            is UiAction.QueryChange -> {
                // This delayed coroutine is not stored in job. Each QueryChange still fetches
                // after 700 ms, and each fetch then cancels the one before it.
                viewModelScope.launch {
                    delay(700L)
                    getMembers(t.query)
                }
            }
        }
    }

    data class State(
        val list: List<GroupSub> = listOf()
    )

    sealed class Event {
        object NavBack : Event()
        data class ToastMsg(val msg: Either<String, Int>) : Event()
    }

    sealed class UiAction {
        class StartSearch(val query: String) : UiAction()
        class QueryChange(val query: String) : UiAction()
    }
}
