/*
 * Keeps the black list for a screen: it loads the list from the repository once when created, and
 * on a delete action it asks the repository to remove the entry, then removes it locally. Each
 * change replaces State with a copy.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.response.BlackListData
import ae.d4y.d4youapp.data.repository.BlackListRepository
import ae.d4y.d4youapp.util.Either
import javax.inject.Inject

class BlackListViewModel @Inject constructor(
    private val blackListRepository: BlackListRepository
) : StateViewModel<BlackListViewModel.State, BlackListViewModel.Event, BlackListViewModel.UiAction>(
    State()
) {

    init {
        ioCoroutine {
            // The first fold branch is empty, so that outcome leaves the default empty list in
            // place.
            blackListRepository.blackList().fold({}) { response ->
                _state.value = _state.value.copy(
                    blackList = response
                )
            }
        }
    }

    override fun accept(t: UiAction) {
        when (t) {
            is UiAction.DeleteFromList -> {
                ioCoroutine {
                    // The local list changes only in the second fold branch, so the other outcome
                    // keeps the entry shown.
                    blackListRepository.removeFromBlackList(t.uid).fold({}) {
                        val list = state.value.blackList.toMutableList()
                        // Drops every entry with that uid, including duplicates. An unknown uid
                        // leaves the list unchanged.
                        list.removeIf { it.uid == t.uid }
                        _state.value = _state.value.copy(
                            blackList = list
                        )
                    }
                }
            }
        }
    }

    data class State(
        val blackList: List<BlackListData> = emptyList()
    )

    sealed class Event {
        data class ToastMsg(
            val msg: Either<String, Int>
        ) : Event()

        object NavBack : Event()
    }

    sealed class UiAction {
        data class DeleteFromList(
            val uid: Int
        ) : UiAction()
    }
}
