/*
 * Holds a post JSON payload that Moshi reads into immutable values, with the post author as a
 * nested User object. Each JSON key is mapped to a Kotlin property through @Json, so renaming a
 * property does not change the key that is read. A property with a non-null type needs its key
 * present and non-null in the JSON, or parsing fails. Nullable properties take null when the key
 * is absent.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi codegen builds this class's adapter at compile time instead of
 * reflecting at runtime. Flag-like fields such as complaint and isAllowEdit stay as raw Int
 * values.
 */
@JsonClass(generateAdapter = true)
data class PostData(
    @Json(name = "comment_count")
    val commentCount: Int,
    @Json(name = "comment_permission")
    val commentPermission: Int,
    @Json(name = "complaint")
    val complaint: Int,
    @Json(name = "date")
    val date: Long,
    @Json(name = "date_update")
    val dateUpdate: Long?,
    @Json(name = "file_type")
    val fileType: Int?,
    @Json(name = "image")
    val image: String?,
    @Json(name = "image_aspect")
    val imageAspect: Double?,
    @Json(name = "image_small")
    val imageSmall: String?,
    @Json(name = "is_allow_edit")
    val isAllowEdit: Int,
    @Json(name = "like")
    val like: Int,
    @Json(name = "likes")
    val likes: Int,
    @Json(name = "post_id")
    val postId: Int,
    @Json(name = "text")
    val text: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "type")
    val type: Int,
    @Json(name = "video_url")
    val videoUrl: String?,
    @Json(name = "user")
    val user: User,
    @Json(name = "likes_user")
    val likesUser: List<LikesUserDetails>?
) {
    /**
     * Has its own generated adapter. Parsing a post fails if user is missing, or if its name,
     * online, uid or verified keys are absent.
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
        @Json(name = "online")
        val online: Int,
        @Json(name = "vip")
        val vip: Int?,
        @Json(name = "uid")
        val uid: Long,
        @Json(name = "verified")
        val verified: Int,
        @Json(name = "user_post_type")
        val userPostType: Int?
    )
}
