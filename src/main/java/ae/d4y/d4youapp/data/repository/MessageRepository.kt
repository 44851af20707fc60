/*
 * Declares the chat layer: a paged list of dialogs, a per-buddy message flow, sending text, voice
 * and attachments, likes, reads and deletions. Chats are keyed by buddyId, and most message calls
 * carry a from offset. Like updates arrive as AmqpEvent values, and sending reports its outcome
 * through SendMessageResult rather than an Either.
 */
package ae.d4y.d4youapp.data.repository

import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.api.encapsulated.Success
import ae.d4y.d4youapp.api.encapsulated.model.Profile
import ae.d4y.d4youapp.data.repository.data.TypeMessage
import ae.d4y.d4youapp.model.domain.MarketChat
import ae.d4y.d4youapp.model.domain.Message
import ae.d4y.d4youapp.model.ui.ChatItemUi
import ae.d4y.d4youapp.util.Either
import androidx.paging.PagingData
import com.drabetro.chat.amqp.AmqpEvent
import java.io.File
import kotlinx.coroutines.flow.Flow

interface MessageRepository {
    val dialogs: Flow<PagingData<ChatItemUi>>

    /**
     * Streams a chat's messages from the given offset, and reports a lost connection through the
     * onNoConnection callback passed in here.
     */
    fun chat(buddyId: Long, from: Int, onNoConnection: () -> Unit): Flow<List<Message>>

    fun disconnectDialog()

    fun asyncDeleteDialog(buddyId: Long)

    suspend fun updateLikesMessage(event: AmqpEvent.AmqpLikeMessage)

    /**
     * count defaults to 100 when the caller leaves it out.
     */
    suspend fun updateChatWith(buddyId: Long, count: Int = 100, from: Int)

    suspend fun loadMessages(buddyId: Long, from: Int)

    /**
     * Message type, attachment URL and voice file are all nullable, so this one method covers
     * plain text, attachment and voice sends.
     */
    suspend fun send(
        buddyId: Long,
        text: String,
        typeMessage: TypeMessage?,
        attachmentUrl: String?,
        from: Int,
        voice: File?
    ): SendMessageResult

    suspend fun uploadPhotoAttachment(bytes: ByteArray): Either<Failure<Unit>, String>
    suspend fun readDialog(buddyId: Long)
    suspend fun deleteAll()
    suspend fun deleteChat(buddyId: Long)
    suspend fun deleteMessage(messageId: Long): Either<Failure<Unit>, Success>
    suspend fun get(userId: Long): Profile?
    suspend fun likeMessage(messageId: Long, likeType: Int, buddyId: Long, from: Int)
    /**
     * Both halves of the pair are nullable, so callers must handle either one missing.
     */
    suspend fun getPaidMessages(buddyId: Long, count: Int, from: Int): Pair<Int?, MarketChat?>

    /**
     * A closed set of send outcomes, so a when over it needs no else branch but must change
     * whenever a case is added.
     */
    sealed class SendMessageResult {
        object Success : SendMessageResult()
        object VipNeeded : SendMessageResult()
        object WaitUserReply : SendMessageResult()
        object YouBlock : SendMessageResult()
        object Error : SendMessageResult()
    }
}
