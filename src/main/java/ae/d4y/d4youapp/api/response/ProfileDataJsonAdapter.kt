/*
 * Converts between a JSON profile object and ProfileData in both directions through Moshi. The
 * constructor asks the supplied Moshi for one delegate adapter per field type, and fromJson and
 * toJson send each field through the matching delegate. fromJson matches incoming names against
 * the options table by index and gathers values into local variables. It builds ProfileData only
 * after the whole object is read, so a missing required field is reported only once every name has
 * been seen. toJson writes the same 37 names in table order, so photos travels under photo_album
 * in both directions.
 */
package ae.d4y.d4youapp.api.response

import ae.d4y.d4youapp.api.response.ProfileData.PresentedGiftData
import ae.d4y.d4youapp.api.response.ProfileData.ProfilePhotoData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Holds no state between calls beyond the options table and the delegate adapters fixed at
 * construction, so one instance can serve repeated reads and writes.
 */
public class ProfileDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileData>() {
    /**
     * Position in this list is the index selectName returns, and the when branches in fromJson are
     * numbered to match: admin is 0, photo_album is 35 and liked is 36. Inserting or reordering a
     * name here without renumbering those branches would send values into the wrong fields. The
     * JSON name photo_album feeds the photos property, the only entry whose JSON spelling differs
     * from its property by more than snake case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("admin",
        "avatar", "avatar_date", "avatar_small", "birthday", "bot_uid", "checkin_count", "city_id",
        "city_name", "country_name", "deleted_status", "events_visible_only_to_friends",
        "friends_count", "gifts", "identity", "is_visible", "lat", "lon", "mail", "name", "nik",
        "online", "phone", "posts_count", "privacy_settings",
        "profile_visible_only_to_friends", "send_push", "sex", "show_on_map", "status", "uid",
        "unconfirmed_friends_count", "verified", "vip", "vip_bg", "photo_album", "liked")

    /**
     * Int::class.java is the primitive int, so this one delegate serves every non-nullable Int
     * field; the string argument only labels the lookup. A number that cannot be held exactly in
     * 32 bits, such as 3000000000 under avatar_date, fails here, while the same value under
     * birthday reads through longAdapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "admin")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "avatar")

    /**
     * Serves birthday, city_id and uid, the three fields read as Long rather than Int.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "birthday")

    /**
     * Uses the same String::class.java as stringAdapter. The difference lies in fromJson: a null
     * result is stored as is for city_name and country_name instead of raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cityName")

    /**
     * Int::class.javaObjectType is the boxed Integer, so a JSON null can come back as null for
     * deleted_status and liked instead of being rejected the way the primitive intAdapter rejects
     * it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "deletedStatus")

    /**
     * Types.newParameterizedType builds List<PresentedGiftData> so that Moshi can find an element
     * adapter. Because gifts is required, an empty array is accepted, but a null or absent gifts
     * value is not.
     */
    private val listOfPresentedGiftDataAdapter: JsonAdapter<List<PresentedGiftData>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PresentedGiftData::class.java),
        emptySet(), "gifts")

    /**
     * Reading through the Any adapter keeps identity in Moshi's untyped form, such as maps, lists,
     * strings, doubles and booleans, so whatever shape arrives is passed on without a schema.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java,
        emptySet(), "identity")

    /**
     * Uses the boxed Double, so lat and lon may each be null or absent on its own; nothing here
     * checks that both are present together.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")

    /**
     * Nullable counterpart of the gifts adapter, used for the photo_album list, which may be null
     * or missing.
     */
    private val nullableListOfProfilePhotoDataAdapter: JsonAdapter<List<ProfilePhotoData>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProfilePhotoData::class.java),
        emptySet(), "photos")

    /**
     * The capacity 33 equals the length of the built text: 21 characters for GeneratedJsonAdapter(
     * plus 11 for ProfileData plus 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ProfileData").append(')') }

    /**
     * The reader must be positioned at the start of an object, and on return it sits just after
     * the closing brace. Exceptions arise in two places: while reading, when a required name
     * carries a null, and after reading, when a required name never appeared.
     */
    public override fun fromJson(reader: JsonReader): ProfileData {
        // Every field starts as null to mean not seen yet, including the required ones, which is
        // why all of them are declared nullable. The required ones are unwrapped only when
        // ProfileData is built.
        var admin: Int? = null
        var avatar: String? = null
        var avatarDate: Int? = null
        var avatarSmall: String? = null
        var birthday: Long? = null
        var botUid: Int? = null
        var checkinCount: Int? = null
        var cityId: Long? = null
        var cityName: String? = null
        var countryName: String? = null
        var deletedStatus: Int? = null
        var eventsVisibleOnlyToFriends: Int? = null
        var friendsCount: Int? = null
        var gifts: List<PresentedGiftData>? = null
        var identity: Any? = null
        var isVisible: Int? = null
        var lat: Double? = null
        var lon: Double? = null
        var mail: String? = null
        var name: String? = null
        var nik: String? = null
        var online: Int? = null
        var phone: String? = null
        var postsCount: Int? = null
        var privacySettings: Int? = null
        var profileVisibleOnlyToFriends: Int? = null
        var sendPush: Int? = null
        var sex: Int? = null
        var showOnMap: Int? = null
        var status: String? = null
        var uid: Long? = null
        var unconfirmedFriendsCount: Int? = null
        var verified: Int? = null
        var vip: Int? = null
        var vipBg: Int? = null
        var photos: List<ProfilePhotoData>? = null
        var liked: Int? = null
        reader.beginObject()
        // Names may arrive in any order. If a name repeats, the later value overwrites the earlier
        // one, so lat 1.5 followed by lat null leaves lat null.
        while (reader.hasNext()) {
            // selectName compares the next name with the options table and returns its index on a
            // match, or returns -1 when nothing matches, which sends control to the skipping
            // branch.
            when (reader.selectName(options)) {
                // A required field fails as soon as its value is null. The exception names both
                // the Kotlin property and the JSON name, so a failure under avatar_date points at
                // avatarDate.
                0 -> admin = intAdapter.fromJson(reader) ?: throw unexpectedNull("admin", "admin",
                        reader)
                1 -> avatar = stringAdapter.fromJson(reader) ?: throw unexpectedNull("avatar",
                        "avatar", reader)
                2 -> avatarDate = intAdapter.fromJson(reader) ?: throw unexpectedNull("avatarDate",
                        "avatar_date", reader)
                3 -> avatarSmall = stringAdapter.fromJson(reader) ?: throw unexpectedNull("avatarSmall",
                        "avatar_small", reader)
                4 -> birthday = longAdapter.fromJson(reader) ?: throw unexpectedNull("birthday",
                        "birthday", reader)
                5 -> botUid = intAdapter.fromJson(reader) ?: throw unexpectedNull("botUid", "bot_uid",
                        reader)
                6 -> checkinCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("checkinCount",
                        "checkin_count", reader)
                7 -> cityId = longAdapter.fromJson(reader) ?: throw unexpectedNull("cityId",
                        "city_id", reader)
                // Optional names store whatever the adapter returns, so a JSON null and a missing
                // city_name both leave cityName null.
                8 -> cityName = nullableStringAdapter.fromJson(reader)
                9 -> countryName = nullableStringAdapter.fromJson(reader)
                10 -> deletedStatus = nullableIntAdapter.fromJson(reader)
                11 -> eventsVisibleOnlyToFriends =
                    intAdapter.fromJson(reader) ?: throw unexpectedNull("eventsVisibleOnlyToFriends",
                        "events_visible_only_to_friends", reader)
                12 -> friendsCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("friendsCount",
                        "friends_count", reader)
                // An empty array passes this check and becomes an empty list; only null is
                // rejected.
                13 -> gifts = listOfPresentedGiftDataAdapter.fromJson(reader) ?: throw
                        unexpectedNull("gifts", "gifts", reader)
                14 -> identity = nullableAnyAdapter.fromJson(reader)
                15 -> isVisible = intAdapter.fromJson(reader) ?: throw unexpectedNull("isVisible",
                        "is_visible", reader)
                16 -> lat = nullableDoubleAdapter.fromJson(reader)
                17 -> lon = nullableDoubleAdapter.fromJson(reader)
                18 -> mail = stringAdapter.fromJson(reader) ?: throw unexpectedNull("mail", "mail",
                        reader)
                19 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                        reader)
                20 -> nik = stringAdapter.fromJson(reader) ?: throw unexpectedNull("nik", "nik",
                        reader)
                21 -> online = intAdapter.fromJson(reader) ?: throw unexpectedNull("online", "online",
                        reader)
                22 -> phone = stringAdapter.fromJson(reader) ?: throw unexpectedNull("phone", "phone",
                        reader)
                23 -> postsCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("postsCount",
                        "posts_count", reader)
                24 -> privacySettings = intAdapter.fromJson(reader) ?: throw
                        unexpectedNull("privacySettings", "privacy_settings", reader)
                25 -> profileVisibleOnlyToFriends =
                    intAdapter.fromJson(reader) ?: throw unexpectedNull("profileVisibleOnlyToFriends",
                        "profile_visible_only_to_friends", reader)
                26 -> sendPush = intAdapter.fromJson(reader) ?: throw unexpectedNull("sendPush",
                        "send_push", reader)
                27 -> sex = intAdapter.fromJson(reader) ?: throw unexpectedNull("sex", "sex", reader)
                28 -> showOnMap = intAdapter.fromJson(reader) ?: throw unexpectedNull("showOnMap",
                        "show_on_map", reader)
                29 -> status = stringAdapter.fromJson(reader) ?: throw unexpectedNull("status",
                        "status", reader)
                30 -> uid = longAdapter.fromJson(reader) ?: throw unexpectedNull("uid", "uid", reader)
                31 -> unconfirmedFriendsCount = intAdapter.fromJson(reader) ?: throw
                        unexpectedNull("unconfirmedFriendsCount", "unconfirmed_friends_count", reader)
                32 -> verified = intAdapter.fromJson(reader) ?: throw unexpectedNull("verified",
                        "verified", reader)
                33 -> vip = intAdapter.fromJson(reader) ?: throw unexpectedNull("vip", "vip", reader)
                34 -> vipBg = intAdapter.fromJson(reader) ?: throw unexpectedNull("vipBg", "vip_bg",
                        reader)
                // photo_album lands in photos. A null array and an absent name both give null,
                // while an empty array gives an empty list.
                35 -> photos = nullableListOfProfilePhotoDataAdapter.fromJson(reader)
                36 -> liked = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue must follow skipName because the value is still unread; without
                    // it, the next loop pass would try to read that value as a name.
                    reader.skipValue()
                }
            }
        }
        // Closes the object opened by beginObject. It has to follow the loop, since hasNext turns
        // false only at the closing brace.
        reader.endObject()
        // Required values are checked in constructor argument order, so when several are missing,
        // the exception names the first one in that order, admin before avatar and so on. The
        // eight optional fields, cityName, countryName, deletedStatus, identity, lat, lon, photos
        // and liked, pass through as null when absent.
        return ProfileData(
            admin = admin ?: throw missingProperty("admin", "admin", reader),
            avatar = avatar ?: throw missingProperty("avatar", "avatar", reader),
            avatarDate = avatarDate ?: throw missingProperty("avatarDate", "avatar_date", reader),
            avatarSmall = avatarSmall ?: throw missingProperty("avatarSmall", "avatar_small", reader),
            birthday = birthday ?: throw missingProperty("birthday", "birthday", reader),
            botUid = botUid ?: throw missingProperty("botUid", "bot_uid", reader),
            checkinCount = checkinCount ?: throw missingProperty("checkinCount", "checkin_count",
                    reader),
            cityId = cityId ?: throw missingProperty("cityId", "city_id", reader),
            cityName = cityName,
            countryName = countryName,
            deletedStatus = deletedStatus,
            eventsVisibleOnlyToFriends = eventsVisibleOnlyToFriends ?: throw
                    missingProperty("eventsVisibleOnlyToFriends", "events_visible_only_to_friends",
                    reader),
            friendsCount = friendsCount ?: throw missingProperty("friendsCount", "friends_count",
                    reader),
            gifts = gifts ?: throw missingProperty("gifts", "gifts", reader),
            identity = identity,
            isVisible = isVisible ?: throw missingProperty("isVisible", "is_visible", reader),
            lat = lat,
            lon = lon,
            mail = mail ?: throw missingProperty("mail", "mail", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            nik = nik ?: throw missingProperty("nik", "nik", reader),
            online = online ?: throw missingProperty("online", "online", reader),
            phone = phone ?: throw missingProperty("phone", "phone", reader),
            postsCount = postsCount ?: throw missingProperty("postsCount", "posts_count", reader),
            privacySettings = privacySettings ?: throw missingProperty("privacySettings",
                    "privacy_settings", reader),
            profileVisibleOnlyToFriends = profileVisibleOnlyToFriends ?: throw
                    missingProperty("profileVisibleOnlyToFriends", "profile_visible_only_to_friends",
                    reader),
            sendPush = sendPush ?: throw missingProperty("sendPush", "send_push", reader),
            sex = sex ?: throw missingProperty("sex", "sex", reader),
            showOnMap = showOnMap ?: throw missingProperty("showOnMap", "show_on_map", reader),
            status = status ?: throw missingProperty("status", "status", reader),
            uid = uid ?: throw missingProperty("uid", "uid", reader),
            unconfirmedFriendsCount = unconfirmedFriendsCount ?: throw
                    missingProperty("unconfirmedFriendsCount", "unconfirmed_friends_count", reader),
            verified = verified ?: throw missingProperty("verified", "verified", reader),
            vip = vip ?: throw missingProperty("vip", "vip", reader),
            vipBg = vipBg ?: throw missingProperty("vipBg", "vip_bg", reader),
            photos = photos,
            liked = liked
        )
    }

    /**
     * A null value is rejected at once rather than written as JSON null, so callers that may hold
     * null need the nullSafe form of this adapter.
     */
    public override fun toJson(writer: JsonWriter, value_: ProfileData?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 37 names are emitted in the same order as the options table, so output read back by
        // fromJson meets its branches field by field.
        writer.beginObject()
        writer.name("admin")
        intAdapter.toJson(writer, value_.admin)
        writer.name("avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.name("avatar_date")
        intAdapter.toJson(writer, value_.avatarDate)
        writer.name("avatar_small")
        stringAdapter.toJson(writer, value_.avatarSmall)
        writer.name("birthday")
        longAdapter.toJson(writer, value_.birthday)
        writer.name("bot_uid")
        intAdapter.toJson(writer, value_.botUid)
        writer.name("checkin_count")
        intAdapter.toJson(writer, value_.checkinCount)
        writer.name("city_id")
        longAdapter.toJson(writer, value_.cityId)
        writer.name("city_name")
        // Nullable fields go through adapters that write JSON null for a null value. Whether the
        // name then appears in the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.cityName)
        writer.name("country_name")
        nullableStringAdapter.toJson(writer, value_.countryName)
        writer.name("deleted_status")
        nullableIntAdapter.toJson(writer, value_.deletedStatus)
        writer.name("events_visible_only_to_friends")
        intAdapter.toJson(writer, value_.eventsVisibleOnlyToFriends)
        writer.name("friends_count")
        intAdapter.toJson(writer, value_.friendsCount)
        writer.name("gifts")
        // gifts is non-nullable, so an empty list is written as an empty array rather than
        // dropped.
        listOfPresentedGiftDataAdapter.toJson(writer, value_.gifts)
        writer.name("identity")
        nullableAnyAdapter.toJson(writer, value_.identity)
        writer.name("is_visible")
        intAdapter.toJson(writer, value_.isVisible)
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        nullableDoubleAdapter.toJson(writer, value_.lon)
        writer.name("mail")
        stringAdapter.toJson(writer, value_.mail)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("nik")
        stringAdapter.toJson(writer, value_.nik)
        writer.name("online")
        intAdapter.toJson(writer, value_.online)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("posts_count")
        intAdapter.toJson(writer, value_.postsCount)
        writer.name("privacy_settings")
        intAdapter.toJson(writer, value_.privacySettings)
        writer.name("profile_visible_only_to_friends")
        intAdapter.toJson(writer, value_.profileVisibleOnlyToFriends)
        writer.name("send_push")
        intAdapter.toJson(writer, value_.sendPush)
        writer.name("sex")
        intAdapter.toJson(writer, value_.sex)
        writer.name("show_on_map")
        intAdapter.toJson(writer, value_.showOnMap)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("uid")
        longAdapter.toJson(writer, value_.uid)
        writer.name("unconfirmed_friends_count")
        intAdapter.toJson(writer, value_.unconfirmedFriendsCount)
        writer.name("verified")
        intAdapter.toJson(writer, value_.verified)
        writer.name("vip")
        intAdapter.toJson(writer, value_.vip)
        writer.name("vip_bg")
        intAdapter.toJson(writer, value_.vipBg)
        // photos is written under photo_album, the name fromJson looks up at index 35, so a
        // written profile reads back with its photos.
        writer.name("photo_album")
        nullableListOfProfilePhotoDataAdapter.toJson(writer, value_.photos)
        writer.name("liked")
        nullableIntAdapter.toJson(writer, value_.liked)
        // No other names are written, so names that fromJson skipped as unknown are lost in a read
        // and write round trip.
        writer.endObject()
    }
}
