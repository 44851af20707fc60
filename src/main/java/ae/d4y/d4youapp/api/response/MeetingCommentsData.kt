/*
 * Holds one meeting comment read from JSON, with each property bound to its snake_case key through
 * @Json.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * isLiked is the only nullable property, so it alone may be null or absent, while every other key
 * must carry a value.
 */
@JsonClass(generateAdapter = true)
data class MeetingCommentsData(
    @Json(name = "event_id")
    val eventId: Long,

    @Json(name = "id")
    val id: Long,

    @Json(name = "user_id")
    val userId: Long,

    @Json(name = "comment")
    val comment: String,

    @Json(name = "count_likes")
    val countLikes: Int,

    @Json(name = "user")
    val user: MeetingCommentsUserData,

    @Json(name = "is_like")
    val isLiked: Int?,

    @Json(name = "date")
    val date: Long,
)
