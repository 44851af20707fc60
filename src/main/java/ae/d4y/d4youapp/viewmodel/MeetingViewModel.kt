/*
 * Drives a meeting screen from the meeting id stored in saved state. It keeps the loaded meeting
 * in State, which refresh, the comments flow and subscription changes all overwrite. It exposes
 * comments as paged UI items with the meeting description as a header. It turns each UiAction from
 * accept into a repository call, and reports one-off results as Events through _news.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.response.MeetingCommentsData
import ae.d4y.d4youapp.api.response.MeetingData
import ae.d4y.d4youapp.data.repository.MeetingRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.map
import ae.d4y.d4youapp.util.mapL
import ae.d4y.d4youapp.util.mergeFold

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertHeaderItem

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MeetingViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    val meetingRepository: MeetingRepository,
    @ApplicationContext val context: Context,
    private val preferences: PreferencesRepository,
) :
    StateViewModel<MeetingViewModel.State, MeetingViewModel.Event, MeetingViewModel.UiAction>(
            State()
    ) {

    //--------------Data Transfer Object
    data class State(
        val data: MeetingData? = null,
        val comments: MeetingCommentsData? = null
    )

    /**
     * One-shot results for the screen. Toast carries either a text or an Int taken from the
     * error's parsedMessageOrUnknown, and PostDeleted carries the list position it came from.
     */
    sealed class Event {
        object NavBack : Event()
        data class Toast(val msg: Either<String, Int>) : Event()
        data class ToastMsg(val msg: String) : Event()
        object PostComplainted : Event()
        class PostDeleted(val position: Int) : Event()
        object ClearInput : Event()

    }

    /**
     * Inputs handled by accept. The position fields are echoed back in events, and the Long in
     * Comment is passed through unchanged as the third argument of meetingSendComment.
     */
    sealed class UiAction {
        class ComplaintPost(val post: UIModel.MeetingCommentUi, val position: Int) : UiAction()
        class LikePost(val post: UIModel.MeetingCommentUi) : UiAction()
        class DeletePost(val post: UIModel.MeetingCommentUi, val position: Int) : UiAction()

        class Sub(val isSub: Boolean) : UiAction()
        object Complaint : UiAction()
        class Comment(val comment: String?, val let: Long?) : UiAction()
        object Refresh : UiAction()

    }
    /**
     * Saved state must hold a Long under "id". If the key is absent, the !! throws while the view
     * model is being constructed.
     */
    val groupId: Long = savedStateHandle["id"]!!



    // Each page emission reloads the meeting and puts its description as a header above the comments
    val comments: Flow<PagingData<UIModel>> by lazy {
        // Because of lazy, the repository flow is built on first access, and every later read
        // returns that same Flow.
        meetingRepository
                .meetingListComments(groupId)
                .map {
                    // If getMeeting fails, the header keeps this empty description and State is
                    // left untouched.
                    var descr = ""

                    // This runs once for every PagingData emission, so each page refresh also
                    // reloads the meeting.
                    val result = meetingRepository.getMeeting(groupId)
                    result.fold(
                            fnL = {

                            },
                            fnR = {
                                _state.value = _state.value.copy(data = it)
                                descr = it.description
                            }
                    )
                    // With SOURCE_COMPLETE, the header is shown only after the source reports
                    // there is nothing more to prepend.
                    it.insertHeaderItem(
                            TerminalSeparatorType.SOURCE_COMPLETE,
                            UIModel.Header(descr)
                    )
                }
    }

    /**
     * Loads the meeting into State. Failures are ignored, so the previous data stays.
     */
    fun refresh() {
        viewModelScope.launch {
            val result = meetingRepository.getMeeting(groupId)
            result.fold(
                    fnL = {

                    },
                    fnR = {
                        _state.value = _state.value.copy(data = it)
                    }
            )
        }
    }

    override fun accept(t: UiAction) {
        when (t) {
            is UiAction.Complaint -> viewModelScope.launch {

                // Inside viewModelScope, results go out with setValue, while the ioCoroutine
                // branches below use postValue.
                meetingRepository.complaintMeeting(groupId).fold(
                        fnL = {
                            _news.setValue(Event.ToastMsg("Error"))
                        },
                        fnR = {
                            _news.setValue(Event.ToastMsg(context.getString(R.string.post_complainted)))
                        }
                )
            }
            is UiAction.Refresh -> viewModelScope.launch {
                // refresh starts its own coroutine, so this outer launch only wraps that call.
                refresh()
            }
            is UiAction.Sub -> viewModelScope.launch {
                // Failure sets the flag opposite to the request: isSub=true gives statusJoined 0,
                // false gives 1. Success sets the requested value, then reloads the meeting. When
                // data is null, both copies leave it null.
                meetingRepository.subMeeting(groupId, t.isSub).fold(
                        fnL = {
                            _state.value = _state.value.copy(data = _state.value.data?.copy(statusJoined = if (!t.isSub) 1 else 0))
                        },
                        fnR = {
                            _state.value = _state.value.copy(data = _state.value.data?.copy(statusJoined = if (t.isSub) 1 else 0))
                            viewModelScope.launch {
                                refresh()
                            }
                        }
                )
            }
            is UiAction.DeletePost ->
                ioCoroutine {
                    // Success posts PostDeleted with the position given in the action. Failure
                    // posts a generic error text.
                    meetingRepository.deleteCommentInEvent(
                        t.post.id,
                        t.post.eventId
                    ).fold(
                        {
                            _news.postValue(Event.ToastMsg("Error"))
                        },
                        {
                            _news.postValue(Event.PostDeleted(t.position))
                        }
                    )
                }
            is UiAction.LikePost -> {
                ioCoroutine {
                    // Only success produces an event, ClearInput. A failed like is silent.
                    meetingRepository.likeCommentEvent(t.post.id, t.post.eventId)
                        .fold(
                            {

                            },
                            {
                                _news.postValue(Event.ClearInput)

                            }
                        )
                }

            }
            is UiAction.ComplaintPost ->
                ioCoroutine {
                    // The error side becomes a Toast and success becomes PostComplainted.
                    // mergeFold collapses both into one Event, so exactly one event is posted
                    // either way.
                    _news.postValue(
                        meetingRepository.complaintCommentEvent(
                            t.post.id
                        ).mapL { Event.Toast(it.parsedMessageOrUnknown) }
                            .map { Event.PostComplainted }
                            .mergeFold()
                    )
                }
            is UiAction.Comment -> viewModelScope.launch {
                val result = meetingRepository
                    .meetingSendComment(groupId, t.comment.toString(), t.let)
                // Both outcomes post ClearInput. Failure first sets an error toast.
                result.fold(
                    fnL = {
                        _news.setValue(Event.ToastMsg("Error"))
                        _news.postValue(Event.ClearInput)
                    },
                    fnR = {
                        _news.postValue(Event.ClearInput)
                    }
                )
            }
        }
    }


}
