/*
 * Describes the JSON of a profile reply so Moshi can parse it. GetProfileResponseV2 is the outer
 * envelope, with an integer status, an optional Response body and an optional FlopiResponse.Error,
 * and it fills the three members FlopiResponse declares, typed on the nested Response. Response
 * holds the profile with lists of PhotoAlbum and Gift entries and an optional Invites block. Each
 * class gets a Moshi adapter generated at compile time, so parsing follows the @Json keys, not the
 * property names.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generated adapters, a non-null property such as status fails parsing with a
 * JsonDataException when its key is missing or null, while response and error may be absent and
 * then come out as null.
 */
@JsonClass(generateAdapter = true)
data class GetProfileResponseV2(
    @Json(name = "status")
    override val status: Int,
    @Json(name = "response")
    override val response: Response?,
    @Json(name = "error")
    override val error: FlopiResponse.Error?
) : FlopiResponse<GetProfileResponseV2.Response>() {
    /**
     * The same rule holds here: keys like uid, nik, name, avatar and gifts must be present and
     * non-null, while mail, rating, lat, lon, photo_album and the trailing relation fields may be
     * absent. The JSON key followers_count is read into unconfirmedFriendsCount, and this inner
     * status is a String, apart from the envelope's Int status.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "uid")
        val uid: Long,
        @Json(name = "nik")
        val nik: String,
        @Json(name = "mail")
        val mail: String?,
        @Json(name = "privacy_settings")
        val privacySettings: Int,
        @Json(name = "profile_visible_only_to_friends")
        val profileVisibleOnlyToFriends: Int?,
        @Json(name = "name")
        val name: String,
        @Json(name = "city_id")
        val cityId: Long,
        @Json(name = "country_id")
        val countryId: Long,
        @Json(name = "avatar")
        val avatar: String,
        @Json(name = "avatar_small")
        val avatarSmall: String,
        @Json(name = "avatar_date")
        val avatarDate: Long,
        @Json(name = "birthday")
        val birthday: Long,
        @Json(name = "status")
        val status: String,
        @Json(name = "sex")
        val sex: Long,
        @Json(name = "following_count")
        val followingCount: Long,
        @Json(name = "followers_count")
        val unconfirmedFriendsCount: Long,
        @Json(name = "rating")
        val rating: Long?,
        @Json(name = "posts_count")
        val postsCount: Long,
        @Json(name = "checkin_count")
        val checkinCount: Long,
        @Json(name = "show_on_map")
        val showOnMap: Long,
        @Json(name = "online")
        val online: Long,
        @Json(name = "lat")
        val lat: Double?,
        @Json(name = "lon")
        val lon: Double?,
        @Json(name = "admin")
        val admin: Long,
        @Json(name = "verified")
        val verified: Long,
        @Json(name = "vip")
        val vip: Long,
        @Json(name = "vip_bg")
        val vipBg: Long,
        @Json(name = "identity")
        val identity: String,
        @Json(name = "popularity")
        val popularity: Long?,
        @Json(name = "city_name")
        val cityName: String?,
        @Json(name = "country_name")
        val countryName: String?,
        @Json(name = "country_currency")
        val countryCurrency: String?,
        @Json(name = "is_visible")
        val isVisible: Int,
        @Json(name = "photo_album")
        val photoAlbum: List<PhotoAlbum>?,
        @Json(name = "deleted_status")
        val deletedStatus: Long?,
        @Json(name = "deleted_date")
        val deletedDate: Long?,
        @Json(name = "gifts")
        val gifts: List<Gift>,
        @Json(name = "liked")
        val liked: Long?,
        @Json(name = "is_friend")
        val isFriend: Int?,
        @Json(name = "complain")
        val complain: Int?,
        @Json(name = "block")
        val block: Int?,
        @Json(name = "invites")
        val invites: Invites?
    ) {
        // One album photo, whose small and big keys must both be present as strings.
        @JsonClass(generateAdapter = true)
        data class PhotoAlbum(
            @Json(name = "id")
            val id: Long,
            @Json(name = "small")
            val small: String,
            @Json(name = "big")
            val big: String
        )

        // One gift. Only id_from may be missing or null, every other key is required, and ids are
        // read as strings.
        @JsonClass(generateAdapter = true)
        data class Gift(
            @Json(name = "id_gift")
            val idGift: String,
            @Json(name = "type")
            val type: String,
            @Json(name = "id_from")
            val idFrom: String?,
            @Json(name = "id_whom")
            val idWhom: String,
            @Json(name = "text")
            val text: String,
            @Json(name = "avatar")
            val avatar: String,
            @Json(name = "name")
            val name: String,
            @Json(name = "image_url")
            val imageUrl: String,
            @Json(name = "small_image_url")
            val smallImageUrl: String
        )

        // Both fields are nullable, so an empty invites object parses to Invites(null, null).
        @JsonClass(generateAdapter = true)
        data class Invites(
            @Json(name = "count")
            val count: Int?,
            @Json(name = "link")
            val link: String?
        )
    }
}
