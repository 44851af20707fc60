/*
 * Models one notification event as an immutable value, and maps the integer type numbers received
 * from the API to event kinds through the nested Kind enum. Each event carries an optional post,
 * event and comment id.
 */
package ae.d4y.d4youapp.model.domain

import ae.d4y.d4youapp.util.Either
import org.threeten.bp.ZonedDateTime

data class Event(val id: Long,
                 val name: Either<String, Int>,
                 val message: String,
                 val date: ZonedDateTime,
                 val avatarUrl: String?,
                 val blurred: Boolean,
                 val kind: Kind,
                 val who: Long,
                 val postId: Long?,
                 val eventId: Long?,
                 val commentId: Long?) {

    /**
     * Each constant stores its API type number. The numbers are unique, so fromApiInt matches at
     * most one constant. 26 to 28 are unused, and 29 is LIKE_MESSAGE.
     */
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

        LIKE_MESSAGE(29);

        companion object {
            // Unknown API type numbers fall back to LIKE
            fun fromApiInt(type: Int): Kind {
                // Scans the constants in declaration order. For example, 5 returns LIKE_POST, and
                // 27 matches nothing, so it takes the fallback.
                return values().firstOrNull { it.typeNumber == type } ?: LIKE
            }
        }

    }
}
