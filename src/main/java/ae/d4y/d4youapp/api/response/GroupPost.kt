/*
 * Holds one group post as read from a JSON response by Moshi, which maps the server's snake_case
 * keys onto Kotlin properties.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupPost(
    @Json(name = "id_post")
    val id: Int,
    @Json(name = "title")
    val title: String,
    @Json(name = "text")
    val content: String,
    @Json(name = "image")
    val imageUrl: String?,
    @Json(name = "comment_count")
    val commentsCount: Int,
    @Json(name = "comment_permission")
    val commentPermission: Int,
    @Json(name = "likes")
    val likesCount: Int,
    @Json(name = "author_name")
    val authorName: String,
    @Json(name = "author_avatar")
    val authorAvatar: String?,
    @Json(name = "like")
    val isLiked: Boolean,
    @Json(name = "likes_user")
    val likesUser: List<LikesUserDetails>?,
    @Json(name = "id_author")
    val authorId: Long,
    @Json(name="date_update")
    val dateUpdate: Long?,
    @Json(name="date")
    val date: Long,
    @Json(name = "video_url")
    val videoUrl:String?,
    val isUserAuthor: Boolean = false,
    @Json(name = "user_post_type")
    val userPostType: Int?,
    @Json(name = "verified")
    val isEdgar: Int,
    @Json(name = "is_online")
    val online: Int,
    @Json(name = "vip")
    val vip: Int?
)
