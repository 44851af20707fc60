/*
 * Holds a post as returned by the API, with each property read from the snake_case JSON key named
 * in its @Json annotation. Moshi builds the adapters at compile time, and the nested User holds
 * the post's author.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter throws JsonDataException when a non-null property such as text or user
 * is missing or null, while nullable properties simply stay null.
 */
@JsonClass(generateAdapter = true)
data class CreatePostData(
    @Json(name = "comment_permission") val commentPermission: Int,
    @Json(name = "date") val date: Long,
    @Json(name = "file_type") val fileType: Int?,
    @Json(name = "image") val image: String?,
    @Json(name = "image_aspect") val imageAspect: Double?,
    @Json(name = "image_small") val imageSmall: String?,
    @Json(name = "is_allow_edit") val isAllowEdit: Int,
    @Json(name = "post_id") val postId: Int,
    @Json(name = "text") val text: String,
    @Json(name = "type") val type: Int,
    @Json(name = "user") val user: User,
    @Json(name = "date_update") val dateUpdate: Long?,
    @Json(name = "video_url") val videoUrl: String?,
    @Json(name = "likes_user") val likesUser: List<LikesUserDetails>?
) {
    /**
     * JSON keys id and is_online land in uid and online, so the property names differ from the
     * wire names.
     */
    @JsonClass(generateAdapter = true)
    data class User(
        @Json(name = "avatar") val avatar: String?,
        @Json(name = "avatar_date") val avatarDate: Int?,
        @Json(name = "avatar_small") val avatarSmall: String?,
        @Json(name = "name") val name: String,
        @Json(name = "is_online") val online: Int,
        @Json(name = "id") val uid: Long,
        @Json(name = "verified") val verified: Int?,
        @Json(name = "vip") val vip: Int?,
        @Json(name = "user_post_type") val userPostType: Int?
    )
}
