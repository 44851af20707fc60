/*
 * Describes the JSON reply for events: a status, a required list of event entries and an optional
 * error, as FlopiResponse expects. Each entry records a date, text, integer type, and who and whom
 * ids, plus optional details about the sender and optional ids of related items. The @Json names
 * map snake_case keys to the Kotlin properties.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * response is declared non-null, unlike in GetCountriesResponse, so a Moshi adapter for this class
 * cannot accept a missing or null response.
 */
@JsonClass(generateAdapter = true)
data class GetEventsResponse(
    override val status: Int,
    override val response: List<Response>,
    override val error: FlopiResponse.Error?
) : FlopiResponse<List<GetEventsResponse.Response>>() {
    /**
     * Each element of the response list; only whoInfo and params may be null.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "date") val date: Long,
        @Json(name = "text") val text: String,
        @Json(name = "type") val type: Int,
        @Json(name = "who") val who: Long,
        @Json(name = "who_info") val whoInfo: WhoInfo?,
        @Json(name = "whom") val whom: Long,
        @Json(name = "params") val params: Params?
    ) {
        /**
         * Every field is nullable, so any subset of these keys can be missing without breaking
         * parsing.
         */
        @JsonClass(generateAdapter = true)
        data class WhoInfo(
            @Json(name = "avatar_changed_at") val avatarChangedAt: Long?,
            @Json(name = "avatar_url") val avatarUrl: String?,
            @Json(name = "id") val id: Long?,
            @Json(name = "is_online") val isOnline: Int?,
            @Json(name = "name") val name: String?,
            @Json(name = "sex") val sex: Int?,
            @Json(name = "small_avatar_url") val smallAvatarUrl: String?,
            @Json(name = "vip") val vip: Int?,
            @Json(name = "vip_bg") val vipBg: String?
        )

        /**
         * Params is a plain class, so equality between two Response values compares their params
         * by reference, not by these ids.
         */
        @JsonClass(generateAdapter = true)
        class Params(
            @Json(name = "post_id") val postId: Long?,
            @Json(name = "comment_id") val commentId: Long?,
            @Json(name = "event_id") val eventId: Long?
        )
    }
}
