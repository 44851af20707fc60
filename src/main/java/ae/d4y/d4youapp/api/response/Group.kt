/*
 * Describes a group record and maps snake_case JSON keys such as id_group and date_create onto
 * Kotlin properties.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Group(
		@Json(name = "id_group") val id: Int,
		@Json(name = "date_create") val data: String?,
		@Json(name = "title") val title: String?,
		@Json(name = "description") val description: String?,
		@Json(name = "picture") val picture: String?,
		@Json(name = "country_id") val countryId: Int?,
		@Json(name = "city_id") val cityId: Int?,
		@Json(name = "group_type") val groupType: Int?,
		@Json(name = "post_permission") val postPermission: Int?,
		@Json(name = "user_is_admin") val isAdmin: Int?,
		@Json(name = "count") val count: Int?,
		@Json(name = "who_invite") val whoInvite: String?
)
