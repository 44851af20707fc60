/*
 * Keeps one-to-one chats in step between the chat REST API, a local message database and a live
 * AMQP event client. Server pages are turned into local entities and written to the database. The
 * UI observes the database, and each stored message is mapped to a domain object together with its
 * stored likes. Live events either trigger a refetch of recent messages or replace the likes of
 * one message. Every method here shares one background scope and one lazily built AMQP client, and
 * that client needs the stored profile to be set before first use. Dialog paging, sending,
 * deleting and profile lookup are also routed through the same API key lookup.
 */
package ae.d4y.d4youapp.data.repository.impl

import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.api.encapsulated.Success
import ae.d4y.d4youapp.api.encapsulated.either
import ae.d4y.d4youapp.api.encapsulated.withRecover
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.encapsulated.model.Profile
import ae.d4y.d4youapp.data.paging.DialogPagingSource
import ae.d4y.d4youapp.data.persistence.LocalDB
import ae.d4y.d4youapp.data.repository.MessageRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.getApiKey
import ae.d4y.d4youapp.data.repository.updateProfile
import ae.d4y.d4youapp.data.repository.data.TypeMessage
import ae.d4y.d4youapp.model.domain.MarketChat
import ae.d4y.d4youapp.model.domain.MarketUser
import ae.d4y.d4youapp.model.domain.Message
import ae.d4y.d4youapp.model.domain.toDomain
import ae.d4y.d4youapp.model.domain.toRoom
import ae.d4y.d4youapp.model.domain.toRoomEntity
import ae.d4y.d4youapp.model.domain.toUserLikesEntity
import ae.d4y.d4youapp.model.room.MessageEntity
import ae.d4y.d4youapp.model.room.UserLikesEntity
import ae.d4y.d4youapp.model.ui.ChatItemUi
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.timberHandler

import android.content.Context

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.drabetro.chat.amqp.AmqpEvent
import com.drabetro.chat.amqp.AmqpCredentials
import com.drabetro.chat.amqp.FlopiAmqpClient
import com.drabetro.chat.amqp.compare
import com.drabetro.chat.api.ChatRestApi
import com.drabetro.chat.api.model.FleaMarketItem
import com.squareup.moshi.Moshi

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import timber.log.Timber

/**
 * Moshi and the AMQP credentials are used only to build the AMQP client; every other dependency is
 * kept as a field.
 */
class MessageRepositoryImpl @Inject constructor(
    moshi: Moshi,
    amqpCredentials: AmqpCredentials,
    private val db: LocalDB,
    private val chatRestRepository: ChatRestApi,
    internal val preferencesRepository: PreferencesRepository,
    private val api: Api,
    @ApplicationContext private val context: Context
) : MessageRepository {

    /**
     * Children share one SupervisorJob. An uncaught failure in any of them does not cancel the
     * scope or its other children, and timberHandler receives it.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob() + timberHandler)

    /**
     * Built on first access from any method, including disconnectDialog. It throws if profileInfo
     * is still null at that moment, and it captures the userId once, so a later profile change
     * does not reach the client.
     */
    private val client by lazy {
        val preferencesRepositoryInfo = preferencesRepository.profileInfo.value

        FlopiAmqpClient(
            moshi, amqpCredentials,
            appUserId = preferencesRepositoryInfo!!.userId
        )
    }

    /**
     * Throws if no API key is stored, so every REST call here fails before any network request is
     * made.
     */
    private fun getKey() = getApiKey(preferencesRepository)!!

    /**
     * Compares sizes and then distinct elements, so duplicates are not counted: [1, 1, 2] and [1,
     * 2, 2] are reported equal.
     */
    fun <T> List<T>.equalsIgnoreOrder(other: List<T>): Boolean {
        return this.size == other.size && this.toSet() == other.toSet()
    }

    /**
     * Flow `db.messages().chat(buddyId).map` maps `Entity` to Domain entity.
     *
     * AMQP message arrives -> Db (`updateChatWith`) -> update `db.messages().chat`
     *
     */
    override fun chat(
        buddyId: Long,
        from: Int,
        onNoConnection: () -> Unit
    ): Flow<List<Message>> {
        // Each call adds a subscription in scope that lives while the returned flow is collected.
        // Only like events can be dropped as duplicates, and only when the next one compares equal
        // by compare. Message events always pass.
        val messagesJob = client
            .messages()
            .distinctUntilChanged() { a, b ->
                a is AmqpEvent.AmqpLikeMessage && b is AmqpEvent.AmqpLikeMessage && a.compare(b)
            }
            .onEach {
                // Any message event refetches the newest 100 messages of this chat, whatever chat
                // the event came from. A like event only rewrites the likes of the one message it
                // names.
                when (it) {
                    is AmqpEvent.AmqpMessageEvent -> updateChatWith(buddyId, 100, from)
                    is AmqpEvent.AmqpLikeMessage -> updateLikesMessage(it)
                }
            }
            .launchIn(scope + timberHandler)

        // A failed connection is reported only through the callback. The returned flow still emits
        // whatever is already stored.
        scope.launch(timberHandler) {
            try {
                client.connectToChat(buddyId = buddyId)
            } catch (_: Exception) {
                onNoConnection.invoke()
            }
        }

        scope.launch(timberHandler) {
            db.messages()
                .getOffsetForChat(buddyId)
            // Pulls the whole history into the database. The returned flow re-emits as each page
            // is inserted.
            loadMessages(buddyId, from)
        }

        // Each emission is sorted by dt in ascending order and runs one likes query per message.
        // When collection stops, only the event subscription is cancelled; the AMQP connection
        // stays open until disconnectDialog is called.
        return db
            .messages()
            .chat(buddyId)
            .map { list -> list
                .sortedBy { it.dt }
                .map { it.toDomain(
                    usersLikes = getMessageLikes(it.id).toDomain()
                ) }
            }
            .onCompletion { messagesJob.cancel() }
    }

    /**
     * Fetches the newest count messages at offset 0, replaces their likes, upserts the messages
     * and then marks the dialog read. A failure in any step propagates to the caller.
     */
    override suspend fun updateChatWith(buddyId: Long, count: Int, from: Int) {

        val message = chatRestRepository
            .getMessages(getKey(), count, 0, buddyId, from)

        // A missing response or a missing list yields no likes to insert.
        val userLikes = (message.response?.list?.map { it.toUserLikesEntity() } ?: emptyList()).also {
            Timber.tag("USER_LIKE_UPDATE").d(it.toString())
        }
        // Stored likes are replaced per message, including messages whose like list comes back
        // empty.
        for (m in message.response?.list.orEmpty()){
            // The id is taken from the same conversion used for insert, so the deleted likes are
            // keyed exactly like the stored message.
            db.messages()
                .deleteLikesForMessage(
                    m.toRoomEntity(buddyId, message.response?.paid, message.response?.market).id
                )
        }
        for (u in userLikes){
            db.messages().insertLikesMessage(u)
        }

        // The list is reversed before insert, as loadMessages does. The order on screen comes from
        // the dt sort in chat, not from insert order.
        db.messages()
            .insert(
                message.response?.list.orEmpty().reversed()
                    .map { it.toRoomEntity(
                        buddyId,
                        message.response?.paid,
                        message.response?.market
                    ) }
            )

        readDialog(buddyId)
    }

    /**
     * Deleting first means likes that were removed on the server do not linger. The counters are
     * stored as strings.
     */
    override suspend fun updateLikesMessage(event: AmqpEvent.AmqpLikeMessage) {

        val list = event.toUserLikesEntity().also {
            Timber.tag("GET_LIKE").d(it.toString())
        }
        val msgId = event.msgId

        db.messages().deleteLikesForMessage(msgId)

        db
            .messages()
            .insertLikesMessage(list)

        db.
            messages().
            updateMessageLike(msgId, event.likes.toString(), event.isLike.toString())


    }

    // Pages through the history 50 messages at a time until an empty page arrives.
    override suspend fun loadMessages(buddyId: Long, from: Int) {
        // Used only to count the rows fetched so far, which becomes the next offset. With pages of
        // 50, 50 and 12, the offsets requested are 0, 50, 100 and 112, and the fourth page comes
        // back empty.
        val list = mutableListOf<MessageEntity>()
        while (true) {
            val messages = chatRestRepository.getMessages(getKey(), 50, list.size, buddyId, from)
            val messagesEntity =
                messages.response?.list
                    .orEmpty()
                    .reversed()
                    .map {
                        it.toRoomEntity(
                            buddyId,
                            messages.response?.paid,
                            messages.response?.market
                        )
                    }


            val messageLikes =
                messages.response?.list
                    ?.map {
                        it.toUserLikesEntity()
                    }

            Timber.tag("USER_LIKE_LOAD").d("${
                messages.response?.list
                    ?.map{it.toUserLikesEntity()}
            }")


            // An empty page, or a null response, ends paging before any likes are touched. A short
            // page that is not empty keeps the loop going.
            if (messagesEntity.isEmpty()) return

            list += messagesEntity

            for (m in messagesEntity){
                db.messages()
                    .deleteLikesForMessage(m.id)
            }
            // Once the empty check has passed, the list was present, so this is non-null here.
            if (messageLikes != null) {
                for (u in messageLikes){
                    db
                        .messages()
                        .insertLikesMessage(u)
                }
            }
            db
                .messages()
                .insert(messagesEntity)

        }
    }

    /**
     * The offset is fixed at 0. Inside let, count is the first component of the response and
     * shadows the parameter.
     */
    override suspend fun getPaidMessages(
        buddyId: Long,
        count: Int,
        from: Int
    ): Pair<Int?, MarketChat?> = chatRestRepository
        .getPaidMessages(getKey(), count, 0, buddyId, from)
        .let { (count, chat) -> count to chat?.toDomain() }

    /**
     * Keeps only the first photo. A null user still produces a MarketUser whose fields are all
     * null.
     */
    private fun FleaMarketItem.toDomain(
    ) = MarketChat(
        id, title, descr, address, price, currency, photos?.firstOrNull()?.photo, photos?.firstOrNull()?.smallPhoto,
        MarketUser(
            user?.avatarChangedAt,
            user?.avatarUrl,
            user?.id,
            user?.isOnline,
            user?.name,
            user?.sex,
            user?.smallAvatarUrl,
            user?.vip,
            user?.vipBg

        )
    )

    /**
     * Uses the same replace-then-update pattern as updateLikesMessage, built from the server's
     * reply. Any failure is only logged, so callers cannot tell that the like failed.
     */
    override suspend fun likeMessage(messageId: Long, likeType: Int, buddyId: Long, from: Int) {
        try {
            val message = chatRestRepository
                .likeMessage(getKey(), messageId, likeType)

            val list = message.response.usersLikes.map { it.toRoom(messageId) }
                .also { Timber.tag("LIKE_MESSAGE").d(it.toString()) }



            db
                .messages()
                .deleteLikesForMessage(messageId.toString())

            db
                .messages()
                .insertLikesMessage(list)

            db
                .messages()
                .updateMessageLike(
                    messageId.toString(),
                    message.response.likes.toString(),
                    message.response.isLike.toString()
                )
        }catch (e:Exception){
            Timber.tag("Like message").e(e.message)
        }
    }




    override suspend fun readDialog(buddyId: Long) {
        chatRestRepository
            .readDialog(getKey(), buddyId)

    }

    /**
     * The local row is removed only after the server deletion succeeds. A Left result is returned
     * unchanged.
     */
    override suspend fun deleteMessage(messageId: Long): Either<Failure<Unit>, Success> {
        val response = deleteMessageCall(messageId = messageId)
        if (response is Either.Left) return response



        db
            .messages()
            .deleteMessageById(messageId.toString())
        return response
    }

    /**
     * Fire-and-forget: failures are logged as warnings. Calling this before chat still builds the
     * client.
     */
    override fun disconnectDialog() {
        scope.launch {
            try {
                client.disconnect()
            } catch (e: Throwable) {
                Timber.tag("AMQPMessageRepositoryImpl").w("disconnectDialog() catch branch error = $e")
            }
        }
    }

    private suspend fun deleteMessageCall(messageId: Long) = withRecover({}) {
        val request = chatRestRepository.deleteMessage(
            getKey(), messageId = messageId
        )
        // Maps the success branch of the response to Success.
        request.either({ Success }, {})
    }

    /**
     * Called once per message on every emission of the chat flow.
     */
    internal suspend fun getMessageLikes(msgId: String): List<UserLikesEntity>{
        return db.messages().getMessagesLikes(msgId)
    }

    /**
     * Loads 10 dialogs per page without placeholders. The key is read again each time a new paging
     * source is created.
     */
    override val dialogs: Flow<PagingData<ChatItemUi>> = Pager(
        config = PagingConfig(pageSize = 10, enablePlaceholders = false),
        pagingSourceFactory = { DialogPagingSource(chatRestRepository, getKey(), context) }
    ).flow

    /**
     * Local messages are deleted only if the server call returns; a thrown error goes to the
     * scope's handler and leaves local data in place.
     */
    override fun asyncDeleteDialog(buddyId: Long) {
        scope.launch {
            chatRestRepository.deleteDialog(getKey(), buddyId)

            db
                .messages()
                .deleteMessagesWithBuddy(buddyId)

        }
    }


    override suspend fun send(
        buddyId: Long,
        text: String,
        typeMessage: TypeMessage?,
        attachmentUrl: String?,
        from: Int,
        voice: File?
    ): MessageRepository.SendMessageResult {
        // Text and image are sent with type code 1, and voice with type code 2 as an audio/ogg
        // multipart part.
        val response = try {
                when (typeMessage) {
                    TypeMessage.TextAndImage -> {
                        chatRestRepository.sendMessage(
                            getKey(), buddyId, text, attachmentUrl,
                            1, from, null
                        )
                    }
                    TypeMessage.Voice -> {
                        // A null voice file throws here. The throw is caught below, so the call
                        // returns Error.
                        val multipart = MultipartBody.Part.createFormData(
                            "voice", voice?.name ?: "",
                            RequestBody.create("audio/ogg".toMediaTypeOrNull(), voice!!)
                        )
                        chatRestRepository.sendMessage(
                            getKey(), buddyId, text, attachmentUrl,
                            2, from, multipart
                        )
                    }
                    // With no type nothing is sent. The null response matches none of the status
                    // checks, so the method still refreshes the chat and returns Success.
                    null -> null
                }

        } catch (e: Exception) {
            // Any exception from building or sending the request becomes Error.
            return MessageRepository.SendMessageResult.Error
        }

        if (response?.status == 4) return MessageRepository.SendMessageResult.VipNeeded
        if (response?.status == 5) return MessageRepository.SendMessageResult.WaitUserReply
        if (response?.status == 6) return MessageRepository.SendMessageResult.YouBlock
        // Status 0 is an error only without a payload. Status 0 with a payload, or any other
        // status code, goes on to the refresh.
        if (response?.status == 0 && (response?.response == null)) return MessageRepository.SendMessageResult.Error

        // This refresh is outside the try, so its failures propagate instead of becoming Error.
        updateChatWith(buddyId, 100, from)

        return MessageRepository.SendMessageResult.Success
    }


    override suspend fun uploadPhotoAttachment(bytes: ByteArray): Either<Failure<Unit>, String> =
        api.uploadMessagePhoto(FlopiToken(getKey()), bytes)

    /**
     * Clears only local messages; the server is not contacted.
     */
    override suspend fun deleteChat(buddyId: Long) {

        db.messages()
            .deleteMessagesWithBuddy(buddyId)
    }

    /**
     * Returns null on any API failure. The stored profile is overwritten only when the requested
     * id matches the signed-in user, and the call throws if no profile is stored.
     */
    override suspend fun get(userId: Long): Profile? {
        return when (val response = api
            .getProfile(FlopiToken(getKey()), userId, Locale.getDefault().language)) {
            is Either.Left -> null
            is Either.Right -> {
                val profile = response.b
                val profileInfo = preferencesRepository
                    .profileInfo
                    .value
                if (userId == profileInfo!!.userId) preferencesRepository.updateProfile(
                    profile
                )
                profile
            }
        }
    }

    /**
     * Affects only local data.
     */
    override suspend fun deleteAll(){
        db.messages().drop()
    }
}
