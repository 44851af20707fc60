/*
 * Holds one map event as it is read from JSON, including its coordinates, start time, status and
 * subscriber count.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MapEventData(
    @Json(name = "avatar") val avatar: String?,
    @Json(name = "address") val address: String,
    @Json(name = "avatar_small") val avatarSmall: String?,
    @Json(name = "date_start") val dateStart: Long,
    @Json(name = "lat") val lat: Double,
    @Json(name = "lon") val lon: Double,
    @Json(name = "name") val name: String,
    @Json(name = "status") val status: String,
    @Json(name = "id") val id: Long,
    @Json(name = "count_subscribers") val countSubscribers: Long
)
