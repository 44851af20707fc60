/*
 * Drives the invite-friends screen for one group: it keeps a set of selected user ids in state and
 * sends them to the repository as one comma-joined string. When an existing group id is given, the
 * group's details are loaded into state. The UI sends actions through accept, which updates the
 * selection, forwards search text to the use case or starts the send. The send's result becomes an
 * event: a toast with the failure message, or navigation back on success.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.data.repository.GroupRepository
import ae.d4y.d4youapp.data.usecase.GroupUseCase
import ae.d4y.d4youapp.ui.groups.edits.MakingGroupModel
import ae.d4y.d4youapp.ui.groups.friend.GroupFriend
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class InviteFriendViewModel @Inject constructor(
    private val groupUseCase: GroupUseCase,
    private val groupRepository: GroupRepository,
    private val savedStateHandle: SavedStateHandle,
) : StateViewModel<InviteFriendViewModel.State, InviteFriendViewModel.Event, InviteFriendViewModel.UiAction>(State()) {

    data class State(
        val invite: MutableSet<String> = mutableSetOf(),
        val data: MakingGroupModel = MakingGroupModel()
    ) {
        /**
         * Joins the selected ids with commas, so a set holding "5" and "9" becomes "5,9" in
         * insertion order.
         */
        val listOfInvite: String
            get() = invite.joinToString(",") { it }
    }

    /**
     * The !! makes construction throw if no "id" was saved; init and friend both read this value.
     */
    val groupId: Int = savedStateHandle.get<Int>("id")!!

    init {
        ioCoroutine {
            // -1 means there is no group to load, so state keeps its default MakingGroupModel.
            if (groupId == -1) return@ioCoroutine

            // A failed load is ignored; the copy maps groupType and postPermission to true only
            // when they equal 1.
            groupRepository.getGroup(groupId).fold({ }) { response ->
                val value = _state.value
                _state.value = value.copy(
                    data = MakingGroupModel(
                        groupId,
                        response.title,
                        Uri.parse(response.picture),
                        response.description,
                        response.groupType == 1,
                        false,
                        false,
                        response.postPermission == 1
                    )
                )
            }
        }
    }
    /**
     * StartSearch passes true as isInstantSearch and QueryChange passes false.
     */
    private fun onSearchSubmit(query: String,isInstantSearch:Boolean) {
        this.query = query
        viewModelScope.launch {
            groupUseCase.friendOnDataSubmit(query, isInstantSearch)
        }
    }
    sealed class Event {
        data class ToastMsg(val msg: String?) : Event()

        object NavBack : Event()
    }

    sealed class UiAction {
        data class StartSearch(val query: String) : UiAction()

        data class QueryChange(val query: String) : UiAction()
        data class Invite(val uid: Long) : UiAction()
        data class RemoveInvite(val uid: Long) : UiAction()
        object InviteSave : UiAction()
    }

    override fun accept(t: UiAction) {
        when (t) {
            is UiAction.StartSearch -> {
                onSearchSubmit(t.query, true)
            }
            is UiAction.QueryChange -> {
                onSearchSubmit(t.query, false)
            }
            is UiAction.Invite -> {
                // A new set is needed so the state flow sees a changed value
                val value = _state.value
                _state.value = value.copy(invite = (value.invite + t.uid.toString()).toMutableSet())
            }
            UiAction.InviteSave -> {
                viewModelScope.launch {
                    // The id list is read from state when the coroutine runs, so it reflects the
                    // selection at that moment.
                    groupRepository.groupSendInvite(
                        groupId,
                        state.value.listOfInvite,
                    ).fold({ failure ->
                        _news.value = Event.ToastMsg(failure.message)
                    }) {
                        _news.value = Event.NavBack
                    }
                }
            }

            is UiAction.RemoveInvite -> {
                val value = _state.value
                // Removing an id that is not in the set still yields a new set, so state is
                // reassigned even though its contents are unchanged.
                _state.value = value.copy(invite = (value.invite - t.uid.toString()).toMutableSet())
            }

        }
    }

    /**
     * The map runs after cachedIn, so each collector converts the cached pages to GroupFriend
     * again.
     */
    val friend: Flow<PagingData<GroupFriend>> = groupUseCase.getSearchChangeFriend(groupId)
        .cachedIn(viewModelScope)
        .map { data ->
            data.map {
                GroupFriend(
                    it.uid,
                    it.name,
                    it.invited,
                    it.avatarSmall

                )
            }
        }
    private var query: String = ""

}
