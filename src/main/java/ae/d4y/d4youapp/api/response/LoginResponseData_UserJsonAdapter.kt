/*
 * Converts one user object between JSON and LoginResponseData.User using Moshi. Reading walks the
 * object's keys once and matches each against a fixed key table by index. Each value is decoded
 * with a shared per-type adapter into a local variable, and the User is built only after the
 * closing brace, failing if a required key was absent. Writing emits every property under its
 * snake_case key in a fixed order, using the same adapters. The adapters are looked up once in the
 * constructor, and the class keeps no other state between calls.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Holds one adapter per JSON value kind, taken from the Moshi passed in, and reuses each one for
 * every key of that kind; the Moshi object itself is not kept after construction.
 */
class LoginResponseData_UserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginResponseData.User>() {
    /**
     * Key table for selectName: a key's position here is its branch number in fromJson, so "admin"
     * is 0, "lat" is 13 and "orientation" is 38. Inserting or reordering a name shifts every later
     * index, and the when branches must be renumbered to match, or values land in the wrong
     * variable. The names are the wire spellings, e.g. "bot_uid" for botUid.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("admin",
        "avatar", "avatar_date", "avatar_small", "birthday", "bot_uid", "checkin_count",
        "unconfirmed_friends_count", "city_id", "deleted", "friends_count", "identity",
        "is_wallet", "lat", "like_limit", "lon", "mail", "mess_limit", "name", "nik", "online",
        "phone", "popularity", "posts_count", "privacy_settings", "profile_visible_only_to_friends",
        "rating", "send_push", "sex", "show_on_map", "status", "uid", "verified", "vip", "vip_bg",
        "vip_expires", "deleted_status", "deleted_date", "orientation")

    /**
     * Decoder for required integer keys such as admin, online, rating and sex; a null result is
     * turned into an error by the caller, so it backs only non-null Int properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "admin")

    /**
     * Shared by the optional string keys avatar, avatar_small, identity, like_limit, mess_limit,
     * vip_expires and orientation; a JSON null simply leaves the property null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "avatar")

    /**
     * The boxed Long is looked up through javaObjectType so that null is a legal result; used for
     * avatar_date, unconfirmed_friends_count, deleted_status and deleted_date.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "avatarDate")

    /**
     * Primitive Long lookup for the required numbers birthday, checkin_count, city_id,
     * friends_count, is_wallet and uid.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "birthday")

    /**
     * Used for strings that must be present and non-null, like bot_uid, mail, phone and vip; it is
     * the same String type as nullableStringAdapter, and the difference lies in the null check at
     * each call site.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "botUid")

    /**
     * Only lat and lon go through this adapter, and both are required.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "lat")

    /**
     * Boxed Int for the two optional integer keys, popularity and profile_visible_only_to_friends.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "popularity")

    /**
     * Returns "GeneratedJsonAdapter(LoginResponseData.User)": 21 + 22 + 1 characters, exactly the
     * 44 given as the builder's initial capacity.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("LoginResponseData.User").append(')')
    }

    /**
     * Reads one JSON object into a User. Keys may arrive in any order, and unlisted ones are
     * ignored. If a key repeats, its last value wins because each branch overwrites its local.
     * Checking for required keys is deferred until the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): LoginResponseData.User {
        reader.beginObject()
        // Every property starts as null, the non-nullable ones included, so null means "not seen
        // yet"; the constructor call below relies on this to detect a missing required key.
        var admin: Int? = null
        var avatar: String? = null
        var avatarDate: Long? = null
        var avatarSmall: String? = null
        var birthday: Long? = null
        var botUid: String? = null
        var checkinCount: Long? = null
        var unconfirmedFriendsCount: Long? = null
        var cityId: Long? = null
        var deleted: String? = null
        var friendsCount: Long? = null
        var identity: String? = null
        var isWallet: Long? = null
        var lat: Double? = null
        var likeLimit: String? = null
        var lon: Double? = null
        var mail: String? = null
        var messLimit: String? = null
        var name: String? = null
        var nik: String? = null
        var online: Int? = null
        var phone: String? = null
        var popularity: Int? = null
        var postsCount: Int? = null
        var privacySettings: Int? = null
        var profileVisibleOnlyToFriends: Int? = null
        var rating: Int? = null
        var sendPush: Int? = null
        var sex: Int? = null
        var showOnMap: Int? = null
        var status: String? = null
        var uid: Long? = null
        var verified: Int? = null
        var vip: String? = null
        var vipBg: String? = null
        var vipExpires: String? = null
        var deletedStatus: Long? = null
        var deletedDate: Long? = null
        var orientation: String? = null
        // Loops until the reader reaches the object's closing brace; each pass must consume
        // exactly one name and its value, or the reader's position would drift out of step.
        while (reader.hasNext()) {
            // Returns the index of the current name in options, or -1 when the name is not listed,
            // e.g. for an extra "email_verified" key.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, nested objects and
                    // arrays included, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Required-key pattern: if decoding yields null, the read stops with the
                    // exception from Util.unexpectedNull, which names both the Kotlin property and
                    // the JSON key.
                    admin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("admin", "admin", reader)
                }
                1 -> {
                    // Optional-key pattern: the result is stored as is, so an explicit null and an
                    // absent key both give a null avatar.
                    avatar = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    // avatar_date is optional yet numeric, hence the boxed nullableLongAdapter
                    // rather than longAdapter.
                    avatarDate = nullableLongAdapter.fromJson(reader)
                }
                3 -> {
                    avatarSmall = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    birthday = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthday", "birthday", reader)
                }
                5 -> {
                    botUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("botUid", "bot_uid", reader)
                }
                6 -> {
                    // checkin_count is read as a Long, while posts_count further down is read as
                    // an Int, so the two counts are held at different widths.
                    checkinCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkinCount", "checkin_count", reader)
                }
                7 -> {
                    unconfirmedFriendsCount = nullableLongAdapter.fromJson(reader)
                }
                8 -> {
                    cityId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityId", "city_id", reader)
                }
                9 -> {
                    deleted = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleted", "deleted", reader)
                }
                10 -> {
                    friendsCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("friendsCount", "friends_count", reader)
                }
                11 -> {
                    identity = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    isWallet = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isWallet", "is_wallet", reader)
                }
                13 -> {
                    // lat and lon are parsed as Double, so an integer JSON number such as 25 is
                    // accepted and becomes 25.0.
                    lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
                }
                14 -> {
                    likeLimit = nullableStringAdapter.fromJson(reader)
                }
                15 -> {
                    lon = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon", reader)
                }
                16 -> {
                    mail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mail", "mail", reader)
                }
                17 -> {
                    messLimit = nullableStringAdapter.fromJson(reader)
                }
                18 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                19 -> {
                    nik = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nik", "nik", reader)
                }
                20 -> {
                    online = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("online", "online", reader)
                }
                21 -> {
                    phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)
                }
                22 -> {
                    popularity = nullableIntAdapter.fromJson(reader)
                }
                23 -> {
                    postsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postsCount", "posts_count", reader)
                }
                24 -> {
                    privacySettings = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("privacySettings", "privacy_settings", reader)
                }
                25 -> {
                    profileVisibleOnlyToFriends = nullableIntAdapter.fromJson(reader)
                }
                26 -> {
                    rating = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating", reader)
                }
                27 -> {
                    sendPush = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sendPush", "send_push", reader)
                }
                28 -> {
                    sex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sex", "sex", reader)
                }
                29 -> {
                    showOnMap = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showOnMap", "show_on_map", reader)
                }
                30 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                31 -> {
                    uid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                }
                32 -> {
                    verified = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verified", "verified", reader)
                }
                33 -> {
                    vip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vip", "vip", reader)
                }
                34 -> {
                    vipBg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vipBg", "vip_bg", reader)
                }
                35 -> {
                    // vip_expires may be null even though vip itself is required, so a User can
                    // carry a vip value with no expiry.
                    vipExpires = nullableStringAdapter.fromJson(reader)
                }
                36 -> {
                    deletedStatus = nullableLongAdapter.fromJson(reader)
                }
                37 -> {
                    deletedDate = nullableLongAdapter.fromJson(reader)
                }
                38 -> {
                    orientation = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        // Closing the object first means the missing-key checks below see the full set of keys
        // that were sent.
        reader.endObject()
        // Any required property still null here was never present in the object, and the first
        // such one in argument order raises Util.missingProperty. For example, an object lacking
        // both "mail" and "uid" reports mail. Optional properties pass straight through as null.
        return LoginResponseData.User(
            admin = admin ?: throw Util.missingProperty("admin", "admin", reader),
            avatar = avatar,
            avatarDate = avatarDate,
            avatarSmall = avatarSmall,
            birthday = birthday ?: throw Util.missingProperty("birthday", "birthday", reader),
            botUid = botUid ?: throw Util.missingProperty("botUid", "bot_uid", reader),
            checkinCount = checkinCount ?: throw Util.missingProperty("checkinCount", "checkin_count", reader),
            unconfirmedFriendsCount = unconfirmedFriendsCount,
            cityId = cityId ?: throw Util.missingProperty("cityId", "city_id", reader),
            deleted = deleted ?: throw Util.missingProperty("deleted", "deleted", reader),
            friendsCount = friendsCount ?: throw Util.missingProperty("friendsCount", "friends_count", reader),
            identity = identity,
            isWallet = isWallet ?: throw Util.missingProperty("isWallet", "is_wallet", reader),
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            likeLimit = likeLimit,
            lon = lon ?: throw Util.missingProperty("lon", "lon", reader),
            mail = mail ?: throw Util.missingProperty("mail", "mail", reader),
            messLimit = messLimit,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            nik = nik ?: throw Util.missingProperty("nik", "nik", reader),
            online = online ?: throw Util.missingProperty("online", "online", reader),
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
            popularity = popularity,
            postsCount = postsCount ?: throw Util.missingProperty("postsCount", "posts_count", reader),
            privacySettings = privacySettings ?: throw Util.missingProperty("privacySettings", "privacy_settings", reader),
            profileVisibleOnlyToFriends = profileVisibleOnlyToFriends,
            rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
            sendPush = sendPush ?: throw Util.missingProperty("sendPush", "send_push", reader),
            sex = sex ?: throw Util.missingProperty("sex", "sex", reader),
            showOnMap = showOnMap ?: throw Util.missingProperty("showOnMap", "show_on_map", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
            verified = verified ?: throw Util.missingProperty("verified", "verified", reader),
            vip = vip ?: throw Util.missingProperty("vip", "vip", reader),
            vipBg = vipBg ?: throw Util.missingProperty("vipBg", "vip_bg", reader),
            vipExpires = vipExpires,
            deletedStatus = deletedStatus,
            deletedDate = deletedDate,
            orientation = orientation
        )
    }

    /**
     * Writes all 39 properties in the order of options, under the same wire names, so output read
     * back by fromJson maps each key to the same property.
     */
    override fun toJson(writer: JsonWriter, value: LoginResponseData.User?) {
        // A null User is rejected outright; callers that need to write a nullable value must wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("admin")
        intAdapter.toJson(writer, value.admin)
        writer.name("avatar")
        // A null optional value goes through the nullable adapter; whether the key then appears in
        // the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.avatar)
        writer.name("avatar_date")
        nullableLongAdapter.toJson(writer, value.avatarDate)
        writer.name("avatar_small")
        nullableStringAdapter.toJson(writer, value.avatarSmall)
        writer.name("birthday")
        longAdapter.toJson(writer, value.birthday)
        writer.name("bot_uid")
        stringAdapter.toJson(writer, value.botUid)
        writer.name("checkin_count")
        longAdapter.toJson(writer, value.checkinCount)
        writer.name("unconfirmed_friends_count")
        nullableLongAdapter.toJson(writer, value.unconfirmedFriendsCount)
        writer.name("city_id")
        longAdapter.toJson(writer, value.cityId)
        writer.name("deleted")
        stringAdapter.toJson(writer, value.deleted)
        writer.name("friends_count")
        longAdapter.toJson(writer, value.friendsCount)
        writer.name("identity")
        nullableStringAdapter.toJson(writer, value.identity)
        writer.name("is_wallet")
        longAdapter.toJson(writer, value.isWallet)
        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("like_limit")
        nullableStringAdapter.toJson(writer, value.likeLimit)
        writer.name("lon")
        doubleAdapter.toJson(writer, value.lon)
        writer.name("mail")
        stringAdapter.toJson(writer, value.mail)
        writer.name("mess_limit")
        nullableStringAdapter.toJson(writer, value.messLimit)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("nik")
        stringAdapter.toJson(writer, value.nik)
        writer.name("online")
        intAdapter.toJson(writer, value.online)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("popularity")
        nullableIntAdapter.toJson(writer, value.popularity)
        writer.name("posts_count")
        intAdapter.toJson(writer, value.postsCount)
        writer.name("privacy_settings")
        intAdapter.toJson(writer, value.privacySettings)
        writer.name("profile_visible_only_to_friends")
        nullableIntAdapter.toJson(writer, value.profileVisibleOnlyToFriends)
        writer.name("rating")
        intAdapter.toJson(writer, value.rating)
        writer.name("send_push")
        intAdapter.toJson(writer, value.sendPush)
        writer.name("sex")
        intAdapter.toJson(writer, value.sex)
        writer.name("show_on_map")
        intAdapter.toJson(writer, value.showOnMap)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("uid")
        longAdapter.toJson(writer, value.uid)
        writer.name("verified")
        intAdapter.toJson(writer, value.verified)
        writer.name("vip")
        stringAdapter.toJson(writer, value.vip)
        writer.name("vip_bg")
        stringAdapter.toJson(writer, value.vipBg)
        writer.name("vip_expires")
        nullableStringAdapter.toJson(writer, value.vipExpires)
        writer.name("deleted_status")
        nullableLongAdapter.toJson(writer, value.deletedStatus)
        writer.name("deleted_date")
        nullableLongAdapter.toJson(writer, value.deletedDate)
        writer.name("orientation")
        nullableStringAdapter.toJson(writer, value.orientation)
        // Closes the object opened above; every name call before it must be followed by a value,
        // since JsonWriter does not allow a dangling name when the object ends.
        writer.endObject()
    }
}
