/*
 * Maps the JSON of one post from the API onto Kotlin data classes that Moshi can parse.
 * GetPostData holds the post's fields and nests a User for its author.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPostData(

    @Json(name = "comment_count")
    val commentCount: Int,

    @Json(name = "comment_permission")
    val commentPermission: Int,

    @Json(name = "complaint")
    val complaint: Int,

    @Json(name = "date")
    val date: Long,

    @Json(name = "file_type")
    val fileType: Int?,

    @Json(name = "is_allow_edit")
    val isAllowEdit: Int,

    @Json(name = "like")
    val like: Int,

    @Json(name = "likes")
    val likes: Int,

    @Json(name = "image_small")
    val imageSmall: String?,

    @Json(name = "date_update")
    val dateUpdate: Long?,

    @Json(name = "likes_user")
    val likesUser: List<LikesUserDetails>?,

    @Json(name = "post_id")
    val postId: Int,

    @Json(name = "text")
    val text: String,

    @Json(name = "title")
    val title: String,

    @Json(name = "type")
    val type: Int,

    @Json(name = "user")
    val user: User,

    @Json(name = "video_url")
    val videoUrl:String?,

) {
    /**
     * Only the avatar fields, name, vip and userPostType may be null; online, uid and verified
     * must be present.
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
        val name: String?,

        @Json(name = "online")
        val online: Int,

        @Json(name = "uid")
        val uid: Int,

        @Json(name = "verified")
        val verified: Int,
        @Json(name = "vip")
        val vip: Int?,
        @Json(name = "user_post_type")
        val userPostType: Int?,
    )

    /**
     * Unlike User, every field here is non-nullable, so each key, nik included, must be present.
     */
    @JsonClass(generateAdapter = true)
    data class LikesUser(
        @Json(name = "avatar")
        val avatar: String,

        @Json(name = "avatar_date")
        val avatarDate: Int,

        @Json(name = "avatar_small")
        val avatarSmall: String,

        @Json(name = "name")
        val name: String,

        @Json(name = "nik")
        val nik: String,

        @Json(name = "online")
        val online: Int,

        @Json(name = "uid")
        val uid: Int
    )
}
