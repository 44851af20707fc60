/*
 * Converts the comment author object to and from MeetingCommentsUserData. name must be present and
 * non-null, small_avatar may be absent or null, and other keys are skipped. Writing names both
 * keys, name first.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MeetingCommentsUserDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MeetingCommentsUserData>() {
    /**
     * Index 0 is name and 1 is small_avatar, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "small_avatar")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * Obtained with the same lookup as stringAdapter; small_avatar is optional only because no
     * null check follows its read.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "avatar")

    /**
     * 45 is 21 + 23 + 1 characters.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("MeetingCommentsUserData").append(')') }

    override fun fromJson(reader: JsonReader): MeetingCommentsUserData {
        var name: String? = null
        var avatar: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                }
                1 -> avatar = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing name throws here, while a missing avatar simply stays null.
        return MeetingCommentsUserData(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            avatar = avatar
        )
    }

    override fun toJson(writer: JsonWriter, value_: MeetingCommentsUserData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("small_avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.endObject()
    }
}
