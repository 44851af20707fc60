/*
 * Describes the JSON shape of a likes-list reply: an integer status, an optional list of like
 * entries and an optional error. Each entry maps its snake_case JSON keys to Kotlin properties
 * through @Json names.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetLikesListResponse(
    override val status: Int,
    override val response: List<Response>?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<List<GetLikesListResponse.Response>>() {

    /**
     * Every field of an entry is non-null and has no default, so a null or missing key in any one
     * entry makes the whole reply fail to parse.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "date")
        val date: Long,
        @Json(name = "id")
        val id: Long,
        @Json(name = "liking")
        val liking: Int,
        @Json(name = "name")
        val name: String,
        @Json(name = "online")
        val online: Int,
        @Json(name = "priority")
        val priority: Int,
        @Json(name = "sort_list")
        val sortList: Int,
        @Json(name = "vip")
        val vip: Int,
        @Json(name = "vip_bg")
        val vipBg: String,
        @Json(name = "who")
        val who: Long,
        @Json(name = "whom")
        val whom: Long,
        @Json(name = "small_avatar")
        val smallAvatar: String,
        @Json(name = "big_avatar")
        val bigAvatar: String
    )
}
