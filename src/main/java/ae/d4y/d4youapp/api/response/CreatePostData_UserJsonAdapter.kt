/*
 * Converts a post author's JSON object to and from CreatePostData.User, mapping keys such as
 * is_online to online and id to uid. Adapters for each value type are looked up once in the
 * constructor and shared by every key of that type. fromJson collects values into nullable locals
 * while walking the keys, then enforces the three required ones, name, online and uid, when
 * constructing the User. toJson writes all nine keys back in the options order.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreatePostData_UserJsonAdapter(moshi: Moshi) : JsonAdapter<CreatePostData.User>() {

    /**
     * Index order drives the numbered branches below: id sits at position 5, so it lands in branch
     * 5 and fills uid.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("avatar", "avatar_date", "avatar_small", "name",
            "is_online", "id", "verified", "vip", "user_post_type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "avatar")

    /**
     * Shared by avatar_date, verified, vip and user_post_type, all of which may be null or absent.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "avatarDate")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "online")

    /**
     * The id is read as a Long, so values beyond the Int range are accepted here even though the
     * other numeric fields are Int.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "uid")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CreatePostData.User").append(')')
    }

    override fun fromJson(reader: JsonReader): CreatePostData.User {
        reader.beginObject()
        var avatar: String? = null
        var avatarDate: Int? = null
        var avatarSmall: String? = null
        var name: String? = null
        var online: Int? = null
        var uid: Long? = null
        var verified: Int? = null
        var vip: Int? = null
        var userPostType: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both name and value keeps the reader aligned when the object
                    // carries keys this class does not know.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    avatarDate = nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    avatarSmall = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    // A JSON null for name is rejected immediately; an absent name is reported
                    // only after the loop.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name", reader
                    )
                }
                4 -> {
                    online = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "online", "is_online", reader
                    )
                }
                5 -> {
                    // Errors for this key carry both the Kotlin name uid and the JSON name id, so
                    // messages point to the right field on either side.
                    uid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "uid", "id", reader
                    )
                }
                6 -> {
                    verified = nullableIntAdapter.fromJson(reader)
                }
                7 -> {
                    vip = nullableIntAdapter.fromJson(reader)
                }
                8 -> {
                    userPostType = nullableIntAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // For example, an object with name and id but no is_online throws missingProperty for
        // online, while the six nullable fields would simply stay null.
        return CreatePostData.User(
            avatar = avatar,
            avatarDate = avatarDate,
            avatarSmall = avatarSmall,
            name = name ?: throw Util.missingProperty(
                "name", "name", reader
            ),
            online = online ?: throw Util.missingProperty(
                "online", "is_online", reader
            ),
            uid = uid ?: throw Util.missingProperty("uid", "id", reader),
            verified = verified,
            vip = vip,
            userPostType = userPostType
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreatePostData.User?) {
        // Only the User itself must be non-null; its nullable fields are written through adapters
        // that accept null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.name("avatar_date")
        nullableIntAdapter.toJson(writer, value_.avatarDate)
        writer.name("avatar_small")
        nullableStringAdapter.toJson(writer, value_.avatarSmall)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("is_online")
        intAdapter.toJson(writer, value_.online)
        writer.name("id")
        longAdapter.toJson(writer, value_.uid)
        writer.name("verified")
        nullableIntAdapter.toJson(writer, value_.verified)
        writer.name("vip")
        nullableIntAdapter.toJson(writer, value_.vip)
        writer.name("user_post_type")
        nullableIntAdapter.toJson(writer, value_.userPostType)
        writer.endObject()
    }
}
