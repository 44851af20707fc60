/*
 * Drives a screen that creates a new group or edits an existing one. The saved "id" decides the
 * mode: -1 keeps the default MakingGroupModel, and any other id loads that group into State at
 * construction. Title and description edits are each delayed 500 ms in their own job, while
 * toggles and photo picks apply at once. Save waits for those pending jobs and then calls
 * editGroup or groupCreate. Outcomes come back as one-off Events: a toast on failure, or NavBack
 * on success.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.data.repository.GroupRepository
import ae.d4y.d4youapp.ui.groups.edits.MakingGroupModel
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MakingGroupViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val groupRepository: GroupRepository,
) : StateViewModel<MakingGroupViewModel.State, MakingGroupViewModel.Event, MakingGroupViewModel.UiAction>(
    State()
) {

    /**
     * Inputs from the screen; each subclass is handled by one branch of accept.
     */
    sealed class UiAction {
        data class TitleChange(val title: String) : UiAction()
        class DescriptionChange(val desc: String) : UiAction()
        class AllowPostChange(val isAllow: Boolean) : UiAction()
        class SetOpen(val isOpen: Boolean) : UiAction()
        class AddPhoto(val uri: List<Uri>) : UiAction()
        object Delete : UiAction()
        object Save : UiAction()
    }

    sealed class Event {
        /**
         * isDel is true only after a successful Delete and false after a successful Save.
         */
        data class NavBack(val isDel : Boolean) : Event()
        data class ToastMsg(val msg : String) : Event()
    }

    data class State(
        val data : MakingGroupModel = MakingGroupModel()
    )

    /** gen job and use cancel to set delay for call **/
    private var job: Job? = null

    /** pending description update, kept apart from the title one **/
    private var descJob: Job? = null

    /** true when the existing group could not be loaded **/
    @Volatile
    private var isLoadFailed = false

    /** when > -1 = edit group **/
    val groupId = savedStateHandle.get<Number>("id")!!.toInt()

    init {
        ioCoroutine {
            // -1 means a new group, so there is nothing to load. If loading fails, an error is
            // shown and save is refused.
            if (groupId == -1) return@ioCoroutine
            // On success, groupType and postPermission map to true only when they equal 1, so any
            // other value reads as false; isNewImage starts false, so the loaded picture counts as
            // unchanged until AddPhoto.
            groupRepository.getGroup(groupId).fold(
                fnL = { ex ->
                    isLoadFailed = true
                    _news.postValue(Event.ToastMsg(ex.message ?: "Error"))
                },
                fnR = { group ->
                    _state.value = _state.value.copy(
                        data = MakingGroupModel(
                            id = groupId,
                            title = group.title,
                            image = Uri.parse(group.picture),
                            description = group.description,
                            isOpen = group.groupType == 1,
                            isNew = false,
                            isNewImage = false,
                            isPostAllow = group.postPermission == 1
                        )
                    )
                }
            )
        }
    }

    override fun accept(t: UiAction) {
        when (t) {
            is UiAction.TitleChange -> {
                // Cancelling the previous job restarts the 500 ms wait, so only the last text in a
                // burst applies; typing "a" and then "ab" 200 ms later drops "a" and stores "ab"
                // 500 ms after the second call.
                job?.cancel()
                job = viewModelScope.launch {
                    delay(500)
                    // Comparing first avoids emitting an identical state when the text did not
                    // change.
                    if (_state.value.data.title != t.title) {
                        _state.value = _state.value.copy(
                            data = _state.value.data.copy(title = t.title)
                        )
                    }
                }
            }
            is UiAction.DescriptionChange -> {
                // Same 500 ms restart as the title, using its own job.
                descJob?.cancel()
                descJob = viewModelScope.launch {
                    delay(500)
                    if (_state.value.data.description != t.desc) {
                        _state.value = _state.value.copy(
                            data = _state.value.data.copy(description = t.desc)
                        )
                    }
                }
            }
            is UiAction.AllowPostChange -> {
                // Toggles skip the delay and write only when the value differs.
                if (_state.value.data.isPostAllow != t.isAllow) {
                    _state.value = _state.value.copy(
                        data = _state.value.data.copy(isPostAllow = t.isAllow)
                    )
                }
            }
            is UiAction.SetOpen -> {
                if (_state.value.data.isOpen != t.isOpen) {
                    _state.value = _state.value.copy(
                        data = _state.value.data.copy(isOpen = t.isOpen)
                    )
                }
            }
            UiAction.Save -> {
                // A group whose load failed cannot be saved, which avoids sending a mostly default
                // model over it.
                if (isLoadFailed) {
                    _news.value = Event.ToastMsg("Error")
                    return
                }
                viewModelScope.launch {
                    // Joining both delay jobs makes sure the latest typed title and description
                    // are in the state before it is read; an already finished job returns at once.
                    job?.join()
                    descJob?.join()
                    // The mode again comes from groupId: -1 creates and any other id edits, both
                    // using the current model.
                    if (groupId != -1) {
                        groupRepository.editGroup(_state.value.data)
                    } else {
                        groupRepository.groupCreate(_state.value.data)
                    }.fold(
                        fnL = { ex ->
                            _news.value = Event.ToastMsg(ex.message ?: "Error")
                        },
                        fnR = {
                            _news.value = Event.NavBack(false)
                        }
                    )
                }
            }
            is UiAction.AddPhoto -> {
                // Only the first URI of the list is used, and isNewImage marks the picture as
                // replaced.
                _state.value = _state.value.copy(
                    data = _state.value.data.copy(
                        image = t.uri[0],
                        isNewImage = true
                    )
                )
            }
            UiAction.Delete -> {
                // A successful delete sends NavBack(true), and a failure shows the exception
                // message or "Error".
                viewModelScope.launch {
                    groupRepository.delGroup(groupId).fold(
                        fnL = { ex ->
                            _news.value = Event.ToastMsg(ex.message ?: "Error")
                        },
                        fnR = {
                            _news.value = Event.NavBack(true)
                        }
                    )
                }
            }
        }
    }
}
