package ae.d4y.d4youapp.model.domain

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.ZonedDateTime

/**
 * createFromParcel passes its reads positionally to this constructor, so they must follow the
 * write order in writeToParcel.
 */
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
        // time is written as a Serializable and cast back to ZonedDateTime when read.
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
        // Likes are written as a count followed by each element inline. An empty list writes only
        // 0, and the reader repeats exactly that count.
        parcel.writeInt(usersLikes.size)
        usersLikes.forEach { it.writeToParcel(parcel, flags) }
        // market uses a 1/0 flag followed by its own fields nested in the same parcel, so
        // MarketChat's layout must stay in step too.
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
         * Builds an own message stamped with the current time, with id "-1", zero status, type and
         * like fields, and no likes or market.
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
