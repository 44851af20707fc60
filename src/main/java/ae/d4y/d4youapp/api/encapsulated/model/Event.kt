/*
 * Event record with a message, a zoned date, an optional avatar, a Kind, the id in who, and
 * optional post, event and comment ids. Kind turns the numeric API type into an enum through
 * fromApiInt.
 */
package ae.d4y.d4youapp.api.encapsulated.model

import org.threeten.bp.ZonedDateTime

data class Event(
    val id: Long,
    val name: String?,

    val message: String,
    val date: ZonedDateTime,
    val avatarUrl: String?,

    val kind: Kind,
    val who: Long,

    val postId: Long?,
    val eventId: Long?,
    val commentId: Long?
) {
    // todo maybe mapping from typeInt to kind separately?!
    enum class Kind(val typeNumber: Int) {
        SOMEONE_LEAVE_COMMENT_FOR_YOUR_POST(1),
        SOMEONE_REPLY_COMMENT(2),
        SOMEONE_LEAVE_COMMENT(3),
        LIKE_COMMENT(4),
        LIKE_POST(5),
        SUCCESS_VIP_PROLONGATION(6),
        VIP_EXPIRED(7),
        VIP_WAS_GIFTED_FOR_YOU(8),
        GIFT(9),
        YOU_ARE_JOINED_GROUP(10),
        FRIEND_INVITE(11),
        GROUP_INVITE(12),
        LIKE(13),
        SYMPATHY(14),
        MEW_MSG(15),
        FRIEND(16),
        DELETE_FRIEND(17),
        SUB_ON_YOU(18),
        DEL_FRIEND(19),
        ACCEPT_SUB(20),
        DECLIP_SUB(21),
        UNSUB(22),
        SUB_MEETING(23),
        LIKE_COM_MEETING(24),
        ADD_COM_MEETING(25),
        /**
         * Numbering skips 26 to 28, so typeNumber, not the ordinal, must match the API integer.
         */
        LIKE_MESSAGE(29);

        companion object {
            // Unknown type numbers fall back to LIKE
            fun fromApiInt(type: Int): Kind {
                // Scans all values on each call. For example, 29 gives LIKE_MESSAGE, while 26, 27
                // and 28 have no entry and so become LIKE.
                return values().find { it.typeNumber == type } ?: LIKE
            }
        }
    }
}
