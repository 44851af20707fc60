/*
 * Converts the profile payload between JSON and GetProfileResponseV2.Response with Moshi. The
 * constructor resolves one delegate adapter per value type from the given Moshi instance, and both
 * directions reuse them. fromJson walks the object's keys in whatever order they arrive and
 * matches each against the options table. It keeps each value in a local nullable variable, then
 * builds the Response: 25 keys must be present and non-null, and 17 may be absent or null. toJson
 * writes all 42 keys back in the same fixed order as the options table.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetProfileResponseV2_ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetProfileResponseV2.Response>() {

    /**
     * Key table for selectName, which returns the position of the matched key, so "uid" is 0 and
     * "invites" is 41. Each position must stay in step with the branch of the same number in
     * fromJson's when; inserting or reordering a key here without updating the branches would
     * route values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uid",
        "nik",
        "mail",
        "privacy_settings",
        "profile_visible_only_to_friends",
        "name",
        "city_id",
        "country_id",
        "avatar",
        "avatar_small",
        "avatar_date",
        "birthday",
        "status",
        "sex",
        "following_count",
        "followers_count",
        "rating",
        "posts_count",
        "checkin_count",
        "show_on_map",
        "online",
        "lat",
        "lon",
        "admin",
        "verified",
        "vip",
        "vip_bg",
        "identity",
        "popularity",
        "city_name",
        "country_name",
        "country_currency",
        "is_visible",
        "photo_album",
        "deleted_status",
        "deleted_date",
        "gifts",
        "liked",
        "is_friend",
        "complain",
        "block",
        "invites"
    )

    /**
     * Long::class.java is the primitive long type, so this adapter backs every required Long
     * property and is used for all of them, not only uid; the third argument just labels the
     * lookup.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "uid"
    )

    /**
     * Shared by every required String property (nik, name, avatar, avatar_small, status,
     * identity), even though it is looked up under the label nik.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "nik"
    )

    /**
     * Nullable String adapter for mail, city_name, country_name and country_currency, where a JSON
     * null simply leaves the value null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "mail"
    )

    /**
     * Primitive int adapter for the two required Int properties, privacy_settings and is_visible.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "privacySettings"
    )

    /**
     * Boxed Int type, so this adapter can yield null; it backs profile_visible_only_to_friends,
     * is_friend, complain and block.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "profileVisibleOnlyToFriends"
    )

    /**
     * Boxed Long adapter for the optional numeric keys rating, popularity, deleted_status,
     * deleted_date and liked.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "rating"
    )

    /**
     * Boxed Double adapter shared by lat and lon, which both stay null when absent.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "lat"
    )

    /**
     * List type built at runtime with Types.newParameterizedType, because a List class literal
     * cannot carry its element type; the elements are read by whatever adapter Moshi supplies for
     * PhotoAlbum.
     */
    private val nullableListOfPhotoAlbumAdapter: JsonAdapter<List<GetProfileResponseV2.Response.PhotoAlbum>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                GetProfileResponseV2.Response.PhotoAlbum::class.java
            ),
            emptySet(),
            "photoAlbum"
        )

    /**
     * Adapter for the gift list; its result is treated as required in fromJson, unlike the photo
     * album list.
     */
    private val listOfGiftAdapter: JsonAdapter<List<GetProfileResponseV2.Response.Gift>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                GetProfileResponseV2.Response.Gift::class.java
            ),
            emptySet(),
            "gifts"
        )

    /**
     * Adapter for the nested Invites object, used only for the optional invites key.
     */
    private val nullableInvitesAdapter: JsonAdapter<GetProfileResponseV2.Response.Invites?> =
        moshi.adapter(
            GetProfileResponseV2.Response.Invites::class.java,
            emptySet(),
            "invites"
        )

    /**
     * The capacity 51 is exactly the length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 29 for the class name, and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("GetProfileResponseV2.Response").append(')')
    }

    /**
     * Reads one JSON object and returns a fully built Response, or throws. The reader must be
     * positioned at the start of an object, because beginObject is called first.
     */
    override fun fromJson(reader: JsonReader): GetProfileResponseV2.Response {
        reader.beginObject()
        // Every local starts as null so that, after the loop, null means either the key never
        // appeared or, for the optional keys, it carried a JSON null.
        var uid: Long? = null
        var nik: String? = null
        var mail: String? = null
        var privacySettings: Int? = null
        var profileVisibleOnlyToFriends: Int? = null
        var name: String? = null
        var cityId: Long? = null
        var countryId: Long? = null
        var avatar: String? = null
        var avatarSmall: String? = null
        var avatarDate: Long? = null
        var birthday: Long? = null
        var status: String? = null
        var sex: Long? = null
        var followingCount: Long? = null
        var followersCount: Long? = null
        var rating: Long? = null
        var postsCount: Long? = null
        var checkinCount: Long? = null
        var showOnMap: Long? = null
        var online: Long? = null
        var lat: Double? = null
        var lon: Double? = null
        var admin: Long? = null
        var verified: Long? = null
        var vip: Long? = null
        var vipBg: Long? = null
        var identity: String? = null
        var popularity: Long? = null
        var cityName: String? = null
        var countryName: String? = null
        var countryCurrency: String? = null
        var isVisible: Int? = null
        var photoAlbum: List<GetProfileResponseV2.Response.PhotoAlbum>? = null
        var deletedStatus: Long? = null
        var deletedDate: Long? = null
        var gifts: List<GetProfileResponseV2.Response.Gift>? = null
        var liked: Long? = null
        var isFriend: Int? = null
        var complain: Int? = null
        var block: Int? = null
        var invites: GetProfileResponseV2.Response.Invites? = null
        // Keys can come in any order. If a key repeats, its later value overwrites the earlier
        // one, since each branch just reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For required keys, a JSON null fails at once with an exception naming both the
                // Kotlin property and the JSON key, rather than waiting until the Response is
                // built.
                0 -> uid =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "uid",
                        "uid",
                        reader
                    )

                1 -> nik =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "nik",
                        "nik",
                        reader
                    )

                // Optional keys take the nullable adapter's result as is, so an explicit null and
                // a missing key produce the same Response.
                2 -> mail = nullableStringAdapter.fromJson(reader)
                3 -> privacySettings =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "privacySettings",
                        "privacy_settings",
                        reader
                    )

                4 -> profileVisibleOnlyToFriends = nullableIntAdapter.fromJson(reader)
                5 -> name =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )

                6 -> cityId =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cityId",
                        "city_id",
                        reader
                    )

                7 -> countryId =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "countryId",
                        "country_id",
                        reader
                    )

                8 -> avatar =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "avatar",
                        "avatar",
                        reader
                    )

                9 -> avatarSmall =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "avatarSmall",
                        "avatar_small",
                        reader
                    )

                10 -> avatarDate =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "avatarDate",
                        "avatar_date",
                        reader
                    )

                11 -> birthday =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "birthday",
                        "birthday",
                        reader
                    )

                12 -> status =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader
                    )

                13 -> sex =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sex",
                        "sex",
                        reader
                    )

                14 -> followingCount =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "followingCount",
                        "following_count",
                        reader
                    )

                // The JSON key followers_count is stored in the Kotlin property
                // unconfirmedFriendsCount. That property name is what appears in the error, and it
                // is also the constructor argument used below.
                15 -> followersCount =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "unconfirmedFriendsCount",
                        "followers_count",
                        reader
                    )

                16 -> rating = nullableLongAdapter.fromJson(reader)
                17 -> postsCount =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "postsCount",
                        "posts_count",
                        reader
                    )

                18 -> checkinCount =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "checkinCount",
                        "checkin_count",
                        reader
                    )

                19 -> showOnMap =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "showOnMap",
                        "show_on_map",
                        reader
                    )

                20 -> online =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "online",
                        "online",
                        reader
                    )

                21 -> lat = nullableDoubleAdapter.fromJson(reader)
                22 -> lon = nullableDoubleAdapter.fromJson(reader)
                23 -> admin =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "admin",
                        "admin",
                        reader
                    )

                24 -> verified =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "verified",
                        "verified",
                        reader
                    )

                25 -> vip =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "vip",
                        "vip",
                        reader
                    )

                26 -> vipBg =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "vipBg",
                        "vip_bg",
                        reader
                    )

                27 -> identity =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "identity",
                        "identity",
                        reader
                    )

                // popularity, like rating, may be absent or null even though most other counters
                // in this object are required.
                28 -> popularity = nullableLongAdapter.fromJson(reader)
                29 -> cityName = nullableStringAdapter.fromJson(reader)
                30 -> countryName = nullableStringAdapter.fromJson(reader)
                31 -> countryCurrency = nullableStringAdapter.fromJson(reader)
                32 -> isVisible =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isVisible",
                        "is_visible",
                        reader
                    )

                // A missing or null photo_album leaves the list null rather than empty.
                33 -> photoAlbum = nullableListOfPhotoAlbumAdapter.fromJson(reader)
                34 -> deletedStatus = nullableLongAdapter.fromJson(reader)
                35 -> deletedDate = nullableLongAdapter.fromJson(reader)
                // Unlike photo_album, gifts must be present and non-null; an empty JSON array is
                // still accepted as an empty list.
                36 -> gifts =
                    listOfGiftAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gifts",
                        "gifts",
                        reader
                    )

                37 -> liked = nullableLongAdapter.fromJson(reader)
                38 -> isFriend = nullableIntAdapter.fromJson(reader)
                39 -> complain = nullableIntAdapter.fromJson(reader)
                40 -> block = nullableIntAdapter.fromJson(reader)
                // Index 41 is the last entry in options, so every key up to invites has a branch
                // here.
                41 -> invites = nullableInvitesAdapter.fromJson(reader)
                -1 -> {
                    // -1 means the key is not in options. The name and its whole value, including
                    // any nested object or array, are skipped so the reader stays aligned for the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, so the reader is left just past this object for
        // whoever reads next.
        reader.endObject()
        // Required properties are checked in constructor-argument order, so when several are
        // missing the exception names the first one, starting from uid. Optional properties are
        // passed through as null.
        return GetProfileResponseV2.Response(
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
            nik = nik ?: throw Util.missingProperty("nik", "nik", reader),
            mail = mail,
            privacySettings = privacySettings
                ?: throw Util.missingProperty("privacySettings", "privacy_settings", reader),
            profileVisibleOnlyToFriends = profileVisibleOnlyToFriends,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            cityId = cityId ?: throw Util.missingProperty("cityId", "city_id", reader),
            countryId = countryId ?: throw Util.missingProperty("countryId", "country_id", reader),
            avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
            avatarSmall = avatarSmall
                ?: throw Util.missingProperty("avatarSmall", "avatar_small", reader),
            avatarDate = avatarDate
                ?: throw Util.missingProperty("avatarDate", "avatar_date", reader),
            birthday = birthday ?: throw Util.missingProperty("birthday", "birthday", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            sex = sex ?: throw Util.missingProperty("sex", "sex", reader),
            followingCount = followingCount
                ?: throw Util.missingProperty("followingCount", "following_count", reader),
            unconfirmedFriendsCount = followersCount
                ?: throw Util.missingProperty(
                    "unconfirmedFriendsCount",
                    "followers_count",
                    reader
                ),
            rating = rating,
            postsCount = postsCount
                ?: throw Util.missingProperty("postsCount", "posts_count", reader),
            checkinCount = checkinCount
                ?: throw Util.missingProperty("checkinCount", "checkin_count", reader),
            showOnMap = showOnMap
                ?: throw Util.missingProperty("showOnMap", "show_on_map", reader),
            online = online ?: throw Util.missingProperty("online", "online", reader),
            lat = lat,
            lon = lon,
            admin = admin ?: throw Util.missingProperty("admin", "admin", reader),
            verified = verified ?: throw Util.missingProperty("verified", "verified", reader),
            vip = vip ?: throw Util.missingProperty("vip", "vip", reader),
            vipBg = vipBg ?: throw Util.missingProperty("vipBg", "vip_bg", reader),
            identity = identity ?: throw Util.missingProperty("identity", "identity", reader),
            popularity = popularity,
            cityName = cityName,
            countryName = countryName,
            countryCurrency = countryCurrency,
            isVisible = isVisible
                ?: throw Util.missingProperty("isVisible", "is_visible", reader),
            photoAlbum = photoAlbum,
            deletedStatus = deletedStatus,
            deletedDate = deletedDate,
            gifts = gifts ?: throw Util.missingProperty("gifts", "gifts", reader),
            liked = liked,
            isFriend = isFriend,
            complain = complain,
            block = block,
            invites = invites,
        )
    }

    /**
     * Writes every property under its JSON key, in the same order as the options table. Nullable
     * properties are handed to their nullable adapters, so whether a null is written or dropped
     * along with its name depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: GetProfileResponseV2.Response?) {
        if (value == null) {
            // A null Response itself is rejected; callers must wrap this adapter with nullSafe()
            // to write a nullable value.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // No key is skipped on the way out, so a round trip through fromJson and toJson keeps all
        // 42 known keys, but drops any unknown keys that fromJson skipped.
        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, value.uid)
        writer.name("nik")
        stringAdapter.toJson(writer, value.nik)
        writer.name("mail")
        nullableStringAdapter.toJson(writer, value.mail)
        writer.name("privacy_settings")
        intAdapter.toJson(writer, value.privacySettings)
        writer.name("profile_visible_only_to_friends")
        nullableIntAdapter.toJson(writer, value.profileVisibleOnlyToFriends)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("city_id")
        longAdapter.toJson(writer, value.cityId)
        writer.name("country_id")
        longAdapter.toJson(writer, value.countryId)
        writer.name("avatar")
        stringAdapter.toJson(writer, value.avatar)
        writer.name("avatar_small")
        stringAdapter.toJson(writer, value.avatarSmall)
        writer.name("avatar_date")
        longAdapter.toJson(writer, value.avatarDate)
        writer.name("birthday")
        longAdapter.toJson(writer, value.birthday)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("sex")
        longAdapter.toJson(writer, value.sex)
        writer.name("following_count")
        longAdapter.toJson(writer, value.followingCount)
        // Writes unconfirmedFriendsCount back under followers_count, mirroring the mapping used
        // when reading.
        writer.name("followers_count")
        longAdapter.toJson(writer, value.unconfirmedFriendsCount)
        writer.name("rating")
        nullableLongAdapter.toJson(writer, value.rating)
        writer.name("posts_count")
        longAdapter.toJson(writer, value.postsCount)
        writer.name("checkin_count")
        longAdapter.toJson(writer, value.checkinCount)
        writer.name("show_on_map")
        longAdapter.toJson(writer, value.showOnMap)
        writer.name("online")
        longAdapter.toJson(writer, value.online)
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value.lat)
        writer.name("lon")
        nullableDoubleAdapter.toJson(writer, value.lon)
        writer.name("admin")
        longAdapter.toJson(writer, value.admin)
        writer.name("verified")
        longAdapter.toJson(writer, value.verified)
        writer.name("vip")
        longAdapter.toJson(writer, value.vip)
        writer.name("vip_bg")
        longAdapter.toJson(writer, value.vipBg)
        writer.name("identity")
        stringAdapter.toJson(writer, value.identity)
        writer.name("popularity")
        nullableLongAdapter.toJson(writer, value.popularity)
        writer.name("city_name")
        nullableStringAdapter.toJson(writer, value.cityName)
        writer.name("country_name")
        nullableStringAdapter.toJson(writer, value.countryName)
        writer.name("country_currency")
        nullableStringAdapter.toJson(writer, value.countryCurrency)
        writer.name("is_visible")
        intAdapter.toJson(writer, value.isVisible)
        // The photo list goes under photo_album. A null list is passed to the nullable list
        // adapter rather than being turned into an empty array.
        writer.name("photo_album")
        nullableListOfPhotoAlbumAdapter.toJson(writer, value.photoAlbum)
        writer.name("deleted_status")
        nullableLongAdapter.toJson(writer, value.deletedStatus)
        writer.name("deleted_date")
        nullableLongAdapter.toJson(writer, value.deletedDate)
        // gifts is non-nullable in the Response, so the plain list adapter is used here.
        writer.name("gifts")
        listOfGiftAdapter.toJson(writer, value.gifts)
        writer.name("liked")
        nullableLongAdapter.toJson(writer, value.liked)
        writer.name("is_friend")
        nullableIntAdapter.toJson(writer, value.isFriend)
        writer.name("complain")
        nullableIntAdapter.toJson(writer, value.complain)
        writer.name("block")
        nullableIntAdapter.toJson(writer, value.block)
        writer.name("invites")
        nullableInvitesAdapter.toJson(writer, value.invites)
        // Closes the object opened by beginObject above. The begin and end calls must stay paired,
        // or the writer will reject the next write.
        writer.endObject()
    }
}
