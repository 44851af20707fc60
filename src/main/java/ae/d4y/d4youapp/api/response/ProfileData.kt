/*
 * Describes a user profile as the server returns it, decoded by Moshi's generated adapters, with
 * nested types for gifts and album photos. Each @Json annotation ties a snake_case JSON key to a
 * property, so renaming a property leaves the wire format alone. Non-null properties must be
 * present and non-null, or parsing throws; nullable ones may be missing or null.
 */
package ae.d4y.d4youapp.api.response

import com.github.vivchar.rendererrecyclerviewadapter.ViewModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Many flags stay raw Int values, not Boolean. identity is Any?, so Moshi fills it with whatever
 * the JSON holds: a Map, List, String, Boolean or Double. photos reads the "photo_album" key and
 * may be null, while gifts must be an array, though it may be empty.
 */
@JsonClass(generateAdapter = true)
data class ProfileData(
        @Json(name = "admin") val admin: Int,
        @Json(name = "avatar") val avatar: String,
        @Json(name = "avatar_date") val avatarDate: Int,
        @Json(name = "avatar_small") val avatarSmall: String,
        @Json(name = "birthday") val birthday: Long,
        @Json(name = "bot_uid") val botUid: Int,
        @Json(name = "checkin_count") val checkinCount: Int,
        @Json(name = "city_id") val cityId: Long,
        @Json(name = "city_name") val cityName: String?,
        @Json(name = "country_name") val countryName: String?,
        @Json(name = "deleted_status") val deletedStatus: Int?,
        @Json(name = "events_visible_only_to_friends") val eventsVisibleOnlyToFriends: Int,
        @Json(name = "friends_count") val friendsCount: Int,
        @Json(name = "gifts") val gifts: List<PresentedGiftData>,
        @Json(name = "identity") val identity: Any?,
        @Json(name = "is_visible") val isVisible: Int,
        @Json(name = "lat") val lat: Double?,
        @Json(name = "lon") val lon: Double?,
        @Json(name = "mail") val mail: String,
        @Json(name = "name") val name: String,
        @Json(name = "nik") val nik: String,
        @Json(name = "online") val online: Int,
        @Json(name = "phone") val phone: String,
        @Json(name = "posts_count") val postsCount: Int,
        @Json(name = "privacy_settings") val privacySettings: Int,
        @Json(name = "profile_visible_only_to_friends") val profileVisibleOnlyToFriends: Int,
        @Json(name = "send_push") val sendPush: Int,
        @Json(name = "sex") val sex: Int,
        @Json(name = "show_on_map") val showOnMap: Int,
        @Json(name = "status") val status: String,
        @Json(name = "uid") val uid: Long,
        @Json(name = "unconfirmed_friends_count") val unconfirmedFriendsCount: Int,
        @Json(name = "verified") val verified: Int,
        @Json(name = "vip") val vip: Int,
        @Json(name = "vip_bg") val vipBg: Int,
        @Json(name = "photo_album") val photos: List<ProfilePhotoData>?,
        @Json(name = "liked") val liked: Int?
) {
    // Every field is a non-null String, ids included, so one gift missing a key fails the whole
    // profile parse.
    @JsonClass(generateAdapter = true)
    data class PresentedGiftData(
            @Json(name = "avatar") val avatar: String,
            @Json(name = "id_from") val idFrom: String,
            @Json(name = "id_gift") val idGift: String,
            @Json(name = "id_whom") val idWhom: String,
            @Json(name = "image_url") val imageUrl: String,
            @Json(name = "name") val name: String,
            @Json(name = "small_image_url") val smallImageUrl: String,
            @Json(name = "text") val text: String,
            @Json(name = "type") val type: String
    )

    // Implementing ViewModel lets these photos go straight into the renderer adapter as list
    // items.
    @JsonClass(generateAdapter = true)
    data class ProfilePhotoData(
            @Json(name = "id") val id: Long,
            @Json(name = "small") val smallImageUrl: String,
            @Json(name = "big") val bigImageUrl: String
    ) :
            ViewModel
}
