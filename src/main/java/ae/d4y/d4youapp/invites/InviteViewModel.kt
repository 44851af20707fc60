/*
 * Drives the invite screen by loading invite history and an invite link from the repository,
 * exposing the results as screen state, one-off events and a separate link-loading flag. The first
 * history load starts at construction; after that, accept routes each UI action to a reload or a
 * link fetch. A history result attaches a cached paging flow only when the first response has
 * entries. Failures on either path become toast events posted to _news.
 */
package ae.d4y.d4youapp.invites

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.response.InviteHistory
import ae.d4y.d4youapp.data.repository.InviteRepository
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.asRight
import ae.d4y.d4youapp.util.mapL
import ae.d4y.d4youapp.viewmodel.StateViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class InviteViewModel @Inject constructor(
    private val inviteRepository: InviteRepository
) : StateViewModel<InviteViewModel.State, InviteViewModel.Event, InviteViewModel.UiAction>(
    State()
) {

    /**
     * True from the start of loadLink until getInviteLink returns, on both the error and success
     * branches.
     */
    val linkLoadingState = MutableStateFlow(false)

    init {
        loadData()
    }

    data class State(
        val count: Int = 0,
        val isLoadingLink: Boolean = false,
        val isLoading: Boolean = true,
        val showList: Boolean = false,
        val paging: Flow<PagingData<InviteHistory>>? = null,
        val error: Boolean = false
    )

    sealed class Event {
        data class ToastMsg(val msg: Either<String, Int>) : Event()
        data class Link(val link: String) : Event()
    }

    sealed class UiAction {
        object Refresh : UiAction()
        object GetLink : UiAction()
    }

    /**
     * Refresh repeats the same load that init runs.
     */
    override fun accept(t: UiAction) {
        when (t) {
            UiAction.GetLink -> {
                loadLink()
            }
            UiAction.Refresh -> {
                loadData()
            }
        }
    }

    /**
     * Sets isLoading first so that a refresh shows progress again; mapL turns an error into a
     * toast event before fold picks the error or success state.
     */
    private fun loadData() = ioCoroutine {
        _state.value = _state.value.copy(
            isLoading = true
        )
        inviteRepository.getInviteHistory()
            .mapL {
                Event.ToastMsg(it.parsedMessageOrUnknown)
            }.fold(
                {
                    _news.postValue(Event.ToastMsg(it.msg))
                    // copy changes only isLoading and error, so the earlier count, showList and
                    // paging stay as they were.
                    _state.value = _state.value.copy(isLoading = false, error = true)
                },
                {
                    // The paged history is only loaded when the first page has entries
                    if (it.result.isNotEmpty()) {
                        // Each non-empty result builds a new paging flow, and cachedIn keeps its
                        // pages for as long as viewModelScope lasts.
                        _state.value = _state.value.copy(
                            isLoading = false,
                            showList = true,
                            count = it.countAvailable,
                            paging = inviteRepository
                                .getHistory()
                                .cachedIn(viewModelScope),
                            error = false
                        )
                    } else {
                        // paging is left untouched here, so an earlier flow stays in state while
                        // showList is false.
                        _state.value = _state.value.copy(
                            isLoading = false,
                            showList = false,
                            count = it.countAvailable,
                            error = false
                        )
                    }
                }
            )
    }

    private fun loadLink() {
        viewModelScope.launch {
            linkLoadingState.emit(true)
            inviteRepository.getInviteLink().let {
                when (it) {
                    is Either.Left -> {
                        linkLoadingState.emit(false)
                        _news.postValue(Event.ToastMsg(it.a.parsedMessageOrUnknown))
                    }
                    is Either.Right -> {
                        linkLoadingState.emit(false)
                        // A Right holding a null link is reported as a server_internal_error toast
                        // instead of a Link event.
                        _news.postValue(
                            it.b?.let {
                                link -> Event.Link(link)
                            } ?: Event.ToastMsg(R.string.server_internal_error.asRight())
                        )
                    }
                }
            }
        }
    }
}
