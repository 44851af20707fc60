/*
 * Describes one comment entry decoded by a Moshi-generated adapter, and @Json maps snake_case JSON
 * keys to camelCase properties. The nested ReplyForUser and User types carry person details.
 * Within an item, replyForUser is the only nullable field.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCommentsForPostResponseItem(
    @Json(name = "comment_id")
    val commentId: Long,
    @Json(name = "complaint")
    val complaint: Int,
    @Json(name = "date")
    val date: Long,
    @Json(name = "like")
    val like: Int,
    @Json(name = "likes")
    val likes: Int,
    @Json(name = "reply_for_user")
    val replyForUser: ReplyForUser?,
    @Json(name = "text")
    val text: String,
    @Json(name = "user")
    val user: User
) {
    /**
     * The person being replied to has the same shape as User but without verified and vipBg, so
     * those keys are ignored here if they are sent.
     */
    @JsonClass(generateAdapter = true)
    data class ReplyForUser(
        @Json(name = "avatar")
        val avatar: String?,
        @Json(name = "avatar_date")
        val avatarDate: Int?,
        @Json(name = "avatar_small")
        val avatarSmall: String?,
        @Json(name = "name")
        val name: String,
        @Json(name = "nik")
        val nik: String,
        @Json(name = "online")
        val online: Int,
        @Json(name = "uid")
        val uid: Int,
    )

    /**
     * This is the comment author. The avatar fields may be null, but a missing or null name, nik,
     * online, uid, verified or vipBg makes decoding fail.
     */
    @JsonClass(generateAdapter = true)
    data class User(
        @Json(name = "avatar")
        val avatar: String?,
        @Json(name = "avatar_date")
        val avatarDate: Int?,
        @Json(name = "avatar_small")
        val avatarSmall: String?,
        @Json(name = "name")
        val name: String,
        @Json(name = "nik")
        val nik: String,
        @Json(name = "online")
        val online: Int,
        @Json(name = "uid")
        val uid: Int,
        @Json(name = "verified")
        val verified: Int,
        @Json(name = "vip_bg")
        val vipBg: String
    )
}
