/*
 * Drives a paged group list filtered by text and by list type. UI actions enter through accept,
 * which combines the stored query with the list type into a GroupsSearchModel and submits it to
 * GroupUseCase in viewModelScope. Results come back through groups.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.data.usecase.GroupUseCase
import ae.d4y.d4youapp.model.domain.GroupDomain
import ae.d4y.d4youapp.ui.groups.GroupListType
import ae.d4y.d4youapp.ui.groups.GroupsSearchModel
import ae.d4y.d4youapp.util.Either
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class GroupsMainViewModel @Inject constructor(
    private val groupUseCase: GroupUseCase
) : StateViewModel<GroupsMainViewModel.State, GroupsMainViewModel.Event, GroupsMainViewModel.UiAction>(State()) {

    /**
     * Cached in viewModelScope so collectors share one paging stream, and its loaded pages survive
     * configuration changes.
     */
    val groups: Flow<PagingData<GroupDomain>> = groupUseCase.getSearchChange()
        .cachedIn(viewModelScope)

    /**
     * Last submitted text; it is empty at first, so an early type switch searches with no text.
     */
    private var query: String = ""

    override fun accept(t: UiAction) {
        when (t) {
            is UiAction.SetGroupState -> {
                // Stored first so that later query submits read it. For example, INVITES gives
                // isMy false and isInvite true, and ALL gives both false.
                _state.value = _state.value.copy(listType = t.type)
                viewModelScope.launch {
                    groupUseCase.onDataSubmit(
                        GroupsSearchModel(
                            query = query,
                            isMy = t.type == GroupListType.MY,
                            isInvite = t.type == GroupListType.INVITES
                        ), true
                    )
                }
            }
            is UiAction.QueryChange -> {
                // Unchanged text is ignored, and only this action passes false as the second
                // argument to onDataSubmit.
                if (this.query != t.query) {
                    query = t.query
                    viewModelScope.launch {
                        groupUseCase.onDataSubmit(
                            GroupsSearchModel(
                                query = t.query,
                                isMy = state.value.listType == GroupListType.MY,
                                isInvite = state.value.listType == GroupListType.INVITES
                            ), false
                        )
                    }
                }

            }
            is UiAction.StartSearch -> {
                // There is no equality check here, so an explicit search resubmits even unchanged
                // text.
                query = t.query
                viewModelScope.launch {
                    groupUseCase.onDataSubmit(
                        GroupsSearchModel(
                            query = t.query,
                            isMy = state.value.listType == GroupListType.MY,
                            isInvite = state.value.listType == GroupListType.INVITES
                        ), true
                    )
                }
            }
        }
    }

    sealed class Event {
        object NavBack : Event()
        data class ToastMsg(val msg: Either<String, Int>) : Event()
    }

    sealed class UiAction {
        data class SetGroupState(val type: GroupListType) : UiAction()
        class QueryChange(val query: String) : UiAction()
        class StartSearch(val query: String) : UiAction()
    }

    /**
     * Defaults to ALL, so isMy and isInvite stay false until SetGroupState changes it.
     */
    data class State(val listType: GroupListType = GroupListType.ALL)
}
