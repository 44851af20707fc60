/*
 * Drives one chat screen: it loads the chat's paid-message info and participant avatars, then
 * streams the chat's messages as UI items into a state flow. User actions arrive through accept,
 * which calls MessageRepository for sending, deleting, uploading and reading, and reports results
 * through screen state and one-shot events. Voice recording and playback are handed to an
 * AudioManager whose LiveData the screen observes directly. The chat id and optional market id
 * come from saved navigation arguments and are reused by every repository call.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.data.repository.MessageRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.data.TypeMessage
import ae.d4y.d4youapp.model.domain.MarketChat
import ae.d4y.d4youapp.model.domain.Message
import ae.d4y.d4youapp.ui.chat.MessageUIItem
import ae.d4y.d4youapp.ui.chat.VoiceMessageUpdating
import ae.d4y.d4youapp.ui.chat.toUiItem
import ae.d4y.d4youapp.ui.chat.voice.AudioManager
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.asRight
import ae.d4y.d4youapp.util.timberHandler
import ae.d4y.d4youapp.util.map as mapEither
import ae.d4y.d4youapp.util.mapL
import ae.d4y.d4youapp.util.mergeFold
import ae.d4y.d4youapp.util.toBytes

import android.content.Context
import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/**
 * The initial State has empty avatar and name strings; the init coroutine fills them in before any
 * messages are emitted.
 */
@HiltViewModel
class ChatViewModel @Inject constructor(
    private val messageRepository: MessageRepository,
    private val preferencesRepository: PreferencesRepository,
    private val savedStateHandle: SavedStateHandle,
    @ApplicationContext private val context: Context,
) : StateViewModel<ChatViewModel.State, ChatViewModel.Event, ChatViewModel.UiAction>(State("", "", "")) {


    /**
     * Both fields stay null until the first repository call in init returns, so readers must allow
     * for that.
     */
    var market: MarketChat? = null
    var paid: Int? = null

    /**
     * A chatId argument is required: the non-null assertion makes construction fail when it is
     * missing. Reading it as Number accepts either an Int or a Long argument.
     */
    private val chatId = savedStateHandle.get<Number>("chatId")!!.toLong()

    /**
     * Null means the message stream has not emitted yet, which is different from an empty chat (an
     * empty list).
     */
    private val _chat = MutableStateFlow<List<MessageUIItem>?>(null)
    val chat: StateFlow<List<MessageUIItem>?> = _chat
    /**
     * Any negative id counts as no market. For example, -1 becomes null here, and each repository
     * call then receives 0 through marketId ?: 0.
     */
    val marketId: Int? = savedStateHandle.get<Int>("marketId")?.takeIf { it > -1 }
    /**
     * Built with the application context, so it does not hold on to the screen. The voice property
     * below exposes its LiveData, letting the view observe playback and recording updates.
     */
    private val audioManager = AudioManager(context)
    val voice: MutableLiveData<VoiceMessageUpdating>
        get() = audioManager.voice


    /**
     * The steps run in order: the paid info, then the avatars into state, then the stream. emitAll
     * suspends for as long as the repository flow runs, so no code placed after it in this
     * coroutine would run.
     */
    init {
        viewModelScope.launch {
            val pm = messageRepository.getPaidMessages(chatId, 0, marketId ?: 0)
            paid = pm.first
            market = pm.second

            var buddyAvatar = withContext(Dispatchers.IO + timberHandler) { savedStateHandle.get<String>("buddyAvatar") ?: "" }
            var buddyName = withContext(Dispatchers.IO + timberHandler) { savedStateHandle.get<String>("buddyName") ?: "" }
            val userAvatar = withContext(Dispatchers.IO + timberHandler) {
                preferencesRepository.profileData.value?.avatar?.smallImageUrl ?: ""
            }

            // Buddy info missing from the arguments: take it from the chat's profile
            if (buddyAvatar.isEmpty() || buddyName.isEmpty()) {
                // Both values are replaced even when only one was missing. For example, a known
                // name with an empty avatar gets both taken from the repository, falling back to
                // empty strings when it returns null.
                val currentBuddy = messageRepository.get(chatId)
                buddyAvatar = currentBuddy?.data?.avatar?.smallImageUrl ?: ""
                buddyName = currentBuddy?.info?.name ?: ""
                _state.value = _state.value.copy(
                    buddyAvatar = buddyAvatar,
                    buddyName = buddyName,
                    userAvatar = userAvatar
                )
            } else {
                _state.value = _state.value.copy(
                    buddyAvatar = buddyAvatar,
                    buddyName = buddyName,
                    userAvatar = userAvatar
                )
            }

            // Each emitted message list is turned into UI items. Own messages get the user's
            // avatar and all others get the buddy's. The two avatars are captured once here, so
            // later profile changes do not reach already-built items.
            _chat.emitAll(
                messageRepository.chat(chatId,
                    marketId ?: 0,
                ) { }
                    .map {
                        it.map {
                            it.toUiItem(if (it.isMyMessage) userAvatar else buddyAvatar)
                        }
                    })
        }
    }

    /**
     * Each action is handled in one branch. Network work runs in ioCoroutine, while purely local
     * changes update state or post events right away.
     */
    override fun accept(t: UiAction) = when (t) {
        UiAction.Read -> ioCoroutine {
            messageRepository.readDialog(chatId)
        }

        UiAction.BackClicked -> {
            audioManager.clearData()
            _news.postValue(Event.NavBack)
        }

        is UiAction.SendMessage -> {
            // The loading flag and the attachment are read on the caller's side before the
            // coroutine starts. Only the first attachment is sent, and null is passed when there
            // is none.
            _state.value = _state.value.copy(isLoading = true)
            val attachment = _state.value.attachments.getOrNull(0)
            ioCoroutine {
                // The input field is cleared before the send result is known, so a failed text is
                // not kept in the field.
                _news.postValue(Event.ClearField)
                when (messageRepository.send(chatId,
                    t.text,
                    TypeMessage.TextAndImage,
                    attachment,
                    marketId ?: 0, null
                )) {
                    is MessageRepository.SendMessageResult.Success -> {

                    }
                    is MessageRepository.SendMessageResult.VipNeeded -> {
                        // Limit carries a Message rebuilt from the same text, chat id and
                        // attachment.
                        _news.postValue(Event.Limit(Message.fromText(t.text, chatId, attachment)))
                        delay(100)
                    }
                    is MessageRepository.SendMessageResult.WaitUserReply -> {
                        _news.postValue(Event.ToastMsg(R.string.error_send_message_wait_user_reply.asRight()))
                    }
                    is MessageRepository.SendMessageResult.YouBlock ->{
                        _news.postValue(Event.ToastMsg(R.string.be_block.asRight()))
                    }
                    is MessageRepository.SendMessageResult.Error -> {
                        _news.postValue(Event.ToastMsg(R.string.error_send_message.asRight()))
                    }
                }
                // Runs after every result, including failures, so the attachment is always dropped
                // once a send is attempted.
                _state.value = _state.value.copy(isLoading = false, attachments = emptyList())
            }

        }
        is UiAction.DeleteMessage -> ioCoroutine {
            _state.value = _state.value.copy(isLoading = true)
            // The repository Either is folded into a single Event: success becomes
            // MessageWasDeleted and failure becomes MessageDeletionFailed. Both carry the adapter
            // position back to the list.
            val result = messageRepository.deleteMessage(t.id).mapEither<Event, _, _> {
                Event.MessageWasDeleted(t.adapterPosition)
            }.mapL {
                Event.MessageDeletionFailed(it.parsedMessageOrUnknown, t.adapterPosition)
            }.mergeFold()
            _news.postValue(result)
            _state.value = _state.value.copy(isLoading = false)
        }

        // The same button toggles: with no attachment it opens the picker dialog, and with one it
        // asks to delete it.
        UiAction.AddPhotoClicked -> when (_state.value.attachments.isEmpty()) {
            true -> _news.postValue(Event.ShowAddAttachmentDialog)
            false -> _news.postValue(Event.ShowDeleteAttachmentConfirm)
        }

        is UiAction.AttachmentPicked -> ioCoroutine {
            // If the Uri cannot be read into bytes, nothing happens and the loading flag is left
            // unchanged.
            t.uri.toBytes(context)?.run {
                _state.value = _state.value.copy(isLoading = true)
                // On success the returned string replaces any earlier attachment, so the list
                // never holds more than one. On failure the error becomes a toast.
                val result = messageRepository.uploadPhotoAttachment(this).mapL {
                    Event.ToastMsg(it.parsedMessageOrUnknown)
                }
                when (result) {
                    is Either.Left -> {
                        _news.postValue(result.a)
                        _state.value = _state.value.copy(isLoading = false)
                    }
                    is Either.Right -> {
                        _state.value = _state.value.copy(isLoading = false, attachments = listOf(result.b))
                    }
                }
            }
        }
        UiAction.DeleteAttachment -> {
            _state.value = _state.value.copy(attachments = emptyList())
        }
        // Sets the state flag, posts the event and then starts the recorder.
        UiAction.StartRecordingVoice -> {
            _state.value=_state.value.copy(isRecordingVoice = true)
            _news.postValue(Event.StartRecordingVoice)
            audioManager.startRecordAudio()

        }
        is UiAction.EndRecordingVoice ->{
            // Recording is stopped before deciding whether to send. A cancelled recording is
            // discarded through clearRecordAudio.
            _news.postValue(Event.EndRecordingVoice)
            audioManager.stopRecordAudio()
            _state.value=_state.value.copy(isRecordingVoice = false)
            when(t.isSendVoice){
                true->{
                    val attachment = _state.value.attachments.getOrNull(0)
                    ioCoroutine {
                        // The recorded audio is sent as a voice message with empty text and any
                        // pending photo attachment. Unlike text sending, this path does not touch
                        // isLoading.
                        val body=audioManager.getVoice()

                        when (messageRepository.send(chatId,
                            "",
                            TypeMessage.Voice,
                            attachment,
                            marketId ?: 0, body
                        )) {
                            is MessageRepository.SendMessageResult.Success -> {
                            }
                            is MessageRepository.SendMessageResult.VipNeeded -> {
                                _news.postValue(Event.Limit(Message.fromText("", chatId, attachment)))
                                delay(100)
                            }
                            is MessageRepository.SendMessageResult.WaitUserReply -> {
                                _news.postValue(Event.ToastMsg(R.string.error_send_message_wait_user_reply.asRight()))
                            }
                            is MessageRepository.SendMessageResult.Error -> {
                                _news.postValue(Event.ToastMsg(R.string.error_send_message.asRight()))
                            }
                            is MessageRepository.SendMessageResult.YouBlock -> {
                                _news.postValue(Event.ToastMsg(R.string.be_block.asRight()))
                            }
                        }
                        _state.value = _state.value.copy(attachments = emptyList())
                    }
                }
                false->audioManager.clearRecordAudio()
            }
        }
        is UiAction.UpdateTimeRecording ->_news.postValue(Event.UpdateTimeRecording(t.timeRecording))
        is UiAction.StartPlayVoice -> {
            // Looks the message up in the current list. If the chat has not loaded yet or the id
            // is not found, an empty URL is passed on.
            val voiceUrl=_chat.value?.find { it.id == t.msgId }?.voiceUrl
            audioManager.setVoiceUrl(voiceUrl ?: "",t.msgId)
            audioManager.startPlayVoice()
        }
        UiAction.StopPlayVoice -> audioManager.stopPlayVoice()

        UiAction.CalllapsRecordingVoice ->_news.postValue(Event.CallapsRecordingVoice)
        is UiAction.GetCurrentVoiceState -> audioManager.getCurrentVoiceState(t.msgId)
        is UiAction.LikeMessage -> ioCoroutine{ messageRepository.likeMessage(t.msgId,6,chatId,marketId?:0) }
    }

    /**
     * Disconnects the repository's dialog before the base cleanup, since this view model is the
     * owner of that dialog session.
     */
    override fun onCleared() {
        messageRepository.disconnectDialog()
        super.onCleared()
    }

    /**
     * Long-lived screen state. Each change is made through copy on _state, so only the fields that
     * are set change.
     */
    data class State(
        val buddyAvatar: String,
        val buddyName: String,
        val userAvatar: String,
        val isLoading: Boolean = false,
        val isRecordingVoice:Boolean=false,
        val attachments: List<String> = emptyList(),
    )

    /**
     * One-shot events posted to _news, each meant to be handled once by the screen.
     */
    sealed class Event {
        object NavBack : Event()
        data class Limit(val msgToSend: Message) : Event()
        /**
         * Right holds a string resource id, as in the asRight calls above, and Left holds
         * ready-made text.
         */
        data class ToastMsg(val msg: Either<String, Int>) : Event()
        object ClearField : Event()
        object ShowAddAttachmentDialog : Event()
        object ShowDeleteAttachmentConfirm : Event()
        object StartRecordingVoice:Event()
        object EndRecordingVoice:Event()
        data class UpdateTimeRecording(val timeRecording:String):Event()
        data class MessageWasDeleted(val adapterPosition: Int) : Event()
        data class MessageDeletionFailed(val reason: Either<String, Int>, val adapterPosition: Int) : Event()
        object CallapsRecordingVoice:Event()
    }

    /**
     * Everything the screen can ask of accept. Each subclass matches exactly one branch there.
     */
    sealed class UiAction {
        object BackClicked : UiAction()
        object Read : UiAction()
        data class SendMessage(val text: String) : UiAction()
        /**
         * The adapter position is not used by the repository; it is only echoed back in the
         * deletion events.
         */
        class DeleteMessage(val id: Long, val adapterPosition: Int) : UiAction()
        object AddPhotoClicked : UiAction()
        class AttachmentPicked(val uri: Uri) : UiAction()
        object DeleteAttachment : UiAction()
        object StartRecordingVoice:UiAction()
        /**
         * False cancels the recording, and true sends it as a voice message.
         */
        data class EndRecordingVoice(val isSendVoice:Boolean):UiAction()
        data class UpdateTimeRecording(val timeRecording:String):UiAction()
        class StartPlayVoice(val msgId:Long):UiAction()
        object StopPlayVoice:UiAction()

        class GetCurrentVoiceState(val msgId:Long):UiAction()
        data class LikeMessage(val msgId: Long): UiAction()
        object CalllapsRecordingVoice:UiAction()
    }
}
