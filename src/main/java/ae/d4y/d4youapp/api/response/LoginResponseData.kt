/*
 * Holds the JSON body of a login reply as Moshi model classes. The outer class carries the
 * verification flag, a timestamp, a key string and the nested user profile. Moshi fills the outer
 * class first and decodes the "user" object into the nested class with that class's own generated
 * adapter.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter matches each JSON key to the name given in its Json annotation, such as
 * "account_verified" to accountVerified. Keys that no property names are skipped. If a
 * non-nullable field such as key or user is missing or null, parsing fails with JsonDataException
 * and no object is built.
 */
@JsonClass(generateAdapter = true)
data class LoginResponseData(
    @Json(name = "account_verified")
    val accountVerified: Int,
    @Json(name = "date")
    val date: Long,
    @Json(name = "key")
    val key: String,
    @Json(name = "user")
    val user: User
) {
    /**
     * Only the properties typed with a question mark, such as avatar, identity or orientation,
     * accept a JSON null. A missing or null value for any other property, such as uid, mail or
     * phone, makes the whole login reply fail to parse.
     */
    @JsonClass(generateAdapter = true)
    data class User(
        @Json(name = "admin")
        val admin: Int,
        @Json(name = "avatar")
        val avatar: String?,
        @Json(name = "avatar_date")
        val avatarDate: Long?,
        @Json(name = "avatar_small")
        val avatarSmall: String?,
        @Json(name = "birthday")
        val birthday: Long,
        @Json(name = "bot_uid")
        val botUid: String,
        @Json(name = "checkin_count")
        val checkinCount: Long,
        @Json(name = "unconfirmed_friends_count")
        val unconfirmedFriendsCount: Long?,
        @Json(name = "city_id")
        val cityId: Long,
        @Json(name = "deleted")
        val deleted: String,
        @Json(name = "friends_count")
        val friendsCount: Long,
        @Json(name = "identity")
        val identity: String?,
        @Json(name = "is_wallet")
        val isWallet: Long,
        @Json(name = "lat")
        val lat: Double,
        @Json(name = "like_limit")
        val likeLimit: String?,
        @Json(name = "lon")
        val lon: Double,
        @Json(name = "mail")
        val mail: String,
        @Json(name = "mess_limit")
        val messLimit: String?,
        @Json(name = "name")
        val name: String,
        @Json(name = "nik")
        val nik: String,
        @Json(name = "online")
        val online: Int,
        @Json(name = "phone")
        val phone: String,
        @Json(name = "popularity")
        val popularity: Int?,
        @Json(name = "posts_count")
        val postsCount: Int,
        @Json(name = "privacy_settings")
        val privacySettings: Int,
        @Json(name = "profile_visible_only_to_friends")
        val profileVisibleOnlyToFriends: Int?,
        @Json(name = "rating")
        val rating: Int,
        @Json(name = "send_push")
        val sendPush: Int,
        @Json(name = "sex")
        val sex: Int,
        @Json(name = "show_on_map")
        val showOnMap: Int,
        @Json(name = "status")
        val status: String,
        @Json(name = "uid")
        val uid: Long,
        @Json(name = "verified")
        val verified: Int,
        @Json(name = "vip")
        val vip: String,
        @Json(name = "vip_bg")
        val vipBg: String,
        @Json(name = "vip_expires")
        val vipExpires: String?,
        @Json(name = "deleted_status")
        val deletedStatus: Long?,
        @Json(name = "deleted_date")
        val deletedDate: Long?,
        @Json(name = "orientation")
        val orientation: String?
    )
}
