/*
 * Defines the Room row for one chat message in table "messages", keyed by the string msg_id and
 * tied to a conversation by chat_with; alongside text, image and voice content it stores flattened
 * market and user fields, so one row holds everything kept for a message.
 */
package ae.d4y.d4youapp.model.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.ZonedDateTime

/**
 * Room has no built-in mapping for ZonedDateTime, so the database needs a type converter for the
 * ts column; readStatus and paid are var, so callers can change them on an existing instance.
 */
@Entity(tableName = "messages")
data class MessageEntity(
    @PrimaryKey @ColumnInfo(name = "msg_id") val id: String,
    @ColumnInfo(name = "chat_with") val buddyId: Long,
    val isMyMessage: Boolean,
    @ColumnInfo(name = "ts") val dt: ZonedDateTime,
    val text: String?,
    val imageUrl: String?,
    var readStatus: Int,
    var paid: Int?,
    val voiceUrl: String?,
    val typeMessage: Int,
    val likes: String,
    val isLike: String,
    val hasMarket: Boolean?,
    val marketId: Int?,
    val marketTitle: String?,
    val marketDesc: String?,
    val marketAddress: String?,
    val marketPrice: String?,
    val marketCurrency: String?,
    val marketPhoto: String?,
    val marketSmallPhoto: String?,
    val userAvatarChangedAt: Long?,
    val userAvatarUrl: String?,
    val userId: Long?,
    val userIsOnline: Int?,
    val userName: String?,
    val userSex: Int?,
    val userSmallAvatarUrl: String?,
    val userVip: Int?,
    val userVipBg: String?,
    // MessageDao.getOffsetForChat reads it; nothing writes it yet.
    val offset: Int? = null
)
