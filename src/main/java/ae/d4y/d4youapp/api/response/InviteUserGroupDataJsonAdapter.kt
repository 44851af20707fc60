/*
 * Reads and writes InviteUserGroupData as a JSON object whose keys friend_id, small_avatar_url,
 * name and status map onto uid, avatarSmall, name and status. fromJson collects each field into a
 * local, skips unknown keys and lets a repeated key overwrite the earlier value. It constructs the
 * object only once the closing brace is consumed. toJson emits all four keys in that same order.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InviteUserGroupDataJsonAdapter(moshi: Moshi) : JsonAdapter<InviteUserGroupData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("friend_id",
            "small_avatar_url", "name", "status")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "uid")
    /**
     * Shared by avatarSmall and name; the last argument only labels error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "avatarSmall")
    /**
     * Uses the boxed Integer type so that a JSON null status decodes to null, unlike intAdapter,
     * which backs the required uid.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "status")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("InviteUserGroupData").append(')')
    }

    override fun fromJson(reader: JsonReader): InviteUserGroupData {
        var uid: Int? = null
        var avatarSmall: String? = null
        var name: String? = null
        var status: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors name both the Kotlin property uid and the JSON key friend_id; a null
                // value throws here, and an absent key throws at construction below.
                0 -> uid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid",
                        "friend_id", reader)
                1 -> avatarSmall = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> status = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InviteUserGroupData(
            uid = uid ?: throw Util.missingProperty("uid", "friend_id", reader),
            avatarSmall = avatarSmall,
            name = name,
            status = status
        )
    }

    override fun toJson(writer: JsonWriter, value_: InviteUserGroupData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("friend_id")
        intAdapter.toJson(writer, value_.uid)
        writer.name("small_avatar_url")
        nullableStringAdapter.toJson(writer, value_.avatarSmall)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
