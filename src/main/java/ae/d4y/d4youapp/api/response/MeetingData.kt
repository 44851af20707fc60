package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An event ("meeting"). isAdmin tells whether the current user created it.
 */
@JsonClass(generateAdapter = true)
data class MeetingData(
    @Json(name = "count_subscribers") val countSubscribers: Int,
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String,
    @Json(name = "date_start") val dateStart: Long,
    @Json(name = "time_start") val timeStart: Long,
    @Json(name = "location") val location: String,
    @Json(name = "lat") val lat: Double?,
    @Json(name = "lon") val lon: Double?,
    @Json(name = "image") val image: ImageMeeting?,
    @Json(name = "allow_comments") val allowComments: Int,
    @Json(name = "status") val statusJoined: Int,
    @Json(name = "user_id") val userId: Long,
    @Json(name = "isAdmin") val isAdmin: Boolean = false,
    @Json(name = "user") val user: UserMeeting
)
