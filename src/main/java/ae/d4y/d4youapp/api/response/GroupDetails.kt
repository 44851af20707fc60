/*
 * Holds one group's details as they are decoded from JSON, with each property bound to its
 * snake_case key. Only myRequest and posts may be null or absent.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter rejects null for every other property.
 */
@JsonClass(generateAdapter = true)
data class GroupDetails(
    @Json(name = "id_group") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "image") val picture: String,
    @Json(name = "count_users") val countUsers: Int,
    @Json(name = "my_request") val myRequest: Int?,
    @Json(name = "group_type") val groupType: Int,
    @Json(name = "post_permission") val postPermission: Int,
    @Json(name = "user_is_admin") val isAdmin: Boolean,
    @Json(name = "user_status") val userStatus: Int,
    @Json(name = "subscribe") val subscribe: Int,
    @Json(name = "posts") val posts: List<GroupPost>?
)
