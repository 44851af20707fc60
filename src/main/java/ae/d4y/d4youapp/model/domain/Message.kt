/*
 * Defines the chat message model and converts between the server payload, the Room entities and
 * this model. Server MessageData becomes a flat MessageEntity plus UserLikesEntity rows. Entities
 * are turned back into Message after setReadMessage adjusts read flags and sorts by date, and the
 * flattened market columns are rebuilt into a MarketChat with a nested MarketUser. Message itself
 * is Parcelable, so writeToParcel and CREATOR must keep the same field order.
 */
package ae.d4y.d4youapp.model.domain

import ae.d4y.d4youapp.model.room.MessageEntity
import ae.d4y.d4youapp.model.room.UserLikesEntity
import ae.d4y.d4youapp.util.extensions.epochSecondToZonedTime
import android.os.Parcel
import android.os.Parcelable
import com.drabetro.chat.amqp.AmqpEvent
import com.drabetro.chat.api.model.FleaMarketItem
import com.drabetro.chat.api.model.common.MessageData
import com.drabetro.chat.api.model.common.UserLikes
import org.threeten.bp.ZonedDateTime

data class Message(val id: String, val buddyId: Long,
    val isMyMessage: Boolean, val time: ZonedDateTime, val text: String?, val imageUrl: String?, val
    readStatus: Int, val paid: Int?,
                   val typeMessage: Int, val voiceUrl: String?, val isLike: Int, val usersLikes: List<UserLikesDomain>, val market: MarketChat?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(buddyId)
        parcel.writeInt(if (isMyMessage) 1 else 0)
        // The time is written as a Serializable object and cast back to ZonedDateTime on read.
        parcel.writeSerializable(time)
        parcel.writeString(text)
        parcel.writeString(imageUrl)
        parcel.writeInt(readStatus)
        paid?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(typeMessage)
        parcel.writeString(voiceUrl)
        parcel.writeInt(isLike)
        // The like list is prefixed with its size, so the reader knows how many UserLikesDomain
        // entries to rebuild; an empty list writes just 0.
        parcel.writeInt(usersLikes.size)
        usersLikes.forEach { it.writeToParcel(parcel, flags) }
        // The market uses a 1/0 presence flag ahead of its own parcel data.
        market?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Message> = object : Parcelable.Creator<Message> {
            override fun createFromParcel(parcel: Parcel): Message {
                // The id is read with !! because writeToParcel always writes a non-null id.
                return Message(
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readSerializable() as ZonedDateTime,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    mutableListOf<UserLikesDomain>().also {
                        repeat(parcel.readInt()) { _ -> it.add(UserLikesDomain.CREATOR.createFromParcel(parcel)) }
                    },
                    if (parcel.readInt() != 0) MarketChat.CREATOR.createFromParcel(parcel) else null

                )
            }

            override fun newArray(size: Int): Array<Message?> =
                arrayOfNulls(size)
        }

        /**
         * Builds an outgoing own message with id "-1", the current time, read status 0, and no
         * likes, voice or market.
         */
        fun fromText(text: String, buddyId: Long, imageUrl: String?): Message = Message(
            id = "-1",
            buddyId = buddyId,
            isMyMessage = true,
            time = ZonedDateTime.now(),
            text = text,
            imageUrl = imageUrl,
            readStatus = 0,
            typeMessage = 0,
            paid = null,
            voiceUrl = null,
            isLike = 0,
            usersLikes = emptyList(),
            market = null
        )
    }
}

/**
 * Runs setReadMessage first, so the result is sorted by dt; every message receives the same
 * usersLikes list unchanged.
 */
fun List<MessageEntity>.toDomain(usersLikes: List<UserLikesDomain>): List<Message> {
    return setReadMessage(this).map { it.toDomain(usersLikes) }
}

fun UserLikesEntity.toDomain(): UserLikesDomain {
    return UserLikesDomain(
        id = idUsr,
        msgId = msgId,
        likeType = likeType,
        avatarUrl = avatarUrl,
    )
}

fun List<UserLikesEntity>.toDomain(): List<UserLikesDomain> = map { it.toDomain() }

/**
 * isLike is parsed with toInt, so a non-numeric string throws NumberFormatException. The market is
 * built only when hasMarket is true, with null counting as false, and its fields come from the
 * flattened market and user columns.
 */
fun MessageEntity.toDomain(usersLikes: List<UserLikesDomain>): Message {
    return Message(
        id = id,
        buddyId = buddyId,
        isMyMessage = isMyMessage,
        time = dt,
        text = text,
        imageUrl = imageUrl,
        readStatus = readStatus,
        paid = paid,
        typeMessage = typeMessage,
        voiceUrl = voiceUrl,
        isLike = isLike.toInt(),
        usersLikes = usersLikes,
        market = if (hasMarket == true) MarketChat(
            id = marketId,
            title = marketTitle,
            desc = marketDesc,
            address = marketAddress,
            price = marketPrice,
            currency = marketCurrency,
            photo = marketPhoto,
            smallPhoto = marketSmallPhoto,
            user = MarketUser(
                avatarChangedAt = userAvatarChangedAt,
                avatarUrl = userAvatarUrl,
                id = userId,
                isOnline = userIsOnline,
                name = userName,
                sex = userSex,
                smallAvatarUrl = userSmallAvatarUrl,
                vip = userVip,
                vipBg = userVipBg
            )
        ) else null
    )
}

// Resets readStatus to 0 on own messages whose following own message has a non-zero status,
// then merges them with the other messages, sorted by date.
fun setReadMessage(items: List<MessageEntity>): List<MessageEntity> {
    // Own messages keep the order they have in items, so the next-message check follows input
    // order, not date. For example, own statuses [1, 1, 0] become [0, 1, 0], because only the
    // first has a following non-zero status.
    val lIdx = items.toMutableList()
    lIdx.removeAll { !it.isMyMessage }

    lIdx.forEachIndexed { index, messageContainer ->
        if ((index != lIdx.size -1) && lIdx[index+1].readStatus != 0) {
            // This mutates the entity objects themselves, which are the same references held by
            // items.
            messageContainer.readStatus = 0
        }
    }
    val rd = items.toMutableList()
    rd.removeAll { it.isMyMessage }
    // Messages from other users pass through unchanged before the combined list is sorted by dt.
    return (lIdx + rd).sortedBy { it.dt }
}

/**
 * Uses messId when present, otherwise id, as the entity id. Any non-zero dir marks the message as
 * own, isLike and likes default to "0", and only the first market photo is kept.
 */
fun MessageData.toRoomEntity(buddyId: Long, paid: Int?, market: FleaMarketItem?): MessageEntity {
    return MessageEntity(
        id = (messId ?: id).toString(),
        buddyId = buddyId,
        isMyMessage = dir != 0,
        dt = date.epochSecondToZonedTime(),
        text = body,
        imageUrl = imageUrl,
        readStatus = readState,
        paid = paid,
        voiceUrl = voice,
        typeMessage = messType.toInt(),
        isLike = isLike ?: "0",
        likes = likes ?: "0",
        hasMarket = market != null,
        marketId = market?.id,
        marketTitle = market?.title,
        marketDesc = market?.descr,
        marketAddress = market?.address,
        marketPrice = market?.price,
        marketCurrency = market?.currency,
        marketPhoto = market?.photos?.firstOrNull()?.photo,
        marketSmallPhoto = market?.photos?.firstOrNull()?.smallPhoto,
        userAvatarChangedAt = market?.user?.avatarChangedAt,
        userAvatarUrl = market?.user?.avatarUrl,
        userId = market?.user?.id,
        userIsOnline = market?.user?.isOnline,
        userName = market?.user?.name,
        userSex = market?.user?.sex,
        userSmallAvatarUrl = market?.user?.smallAvatarUrl,
        userVip = market?.user?.vip,
        userVipBg = market?.user?.vipBg
    )
}

/**
 * Returns an empty list when usersLikes is null. Each like is tied to messId or, failing that, id,
 * matching the id chosen in toRoomEntity; likeType defaults to 6 and avatarUrl to an empty string.
 */
fun MessageData.toUserLikesEntity(): List<UserLikesEntity> {
    return usersLikes?.map {
        UserLikesEntity(
            idUsr = it.id.toString(),
            msgId = messId?.toString() ?: id.toString(),
            likeType = it.likeType ?: 6,
            avatarUrl = it.avatarUrl ?: ""
        )
    }.orEmpty()
}

/**
 * Applies the same mapping to likes arriving as an AMQP event, using the event's msgId as is.
 */
fun AmqpEvent.AmqpLikeMessage.toUserLikesEntity(): List<UserLikesEntity> = likeUsers.map {
    UserLikesEntity(
        idUsr = it.id.toString(),
        msgId = msgId,
        likeType = it.likeType ?: 6,
        avatarUrl = it.avatarUrl ?: ""
    )
}

/**
 * Maps a single like for a known message id, with the same defaults.
 */
fun UserLikes.toRoom(msgId: Long) = UserLikesEntity(
    idUsr = id.toString(),
    msgId = msgId.toString(),
    likeType = likeType ?: 6,
    avatarUrl = avatarUrl ?: ""
)
