/*
 * Converts between Invite and a JSON object with the keys id, code and link, every one of them
 * optional. fromJson reads the known keys, skips unknown ones and builds Invite from whatever it
 * found, leaving absent values null. toJson writes the three keys in the same order.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InviteJsonAdapter(moshi: Moshi) : JsonAdapter<Invite>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "link")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    /**
     * This one adapter is shared by code and link, which are both nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "code")

    override fun toString(): String {
        // 28 = 21 + 6 + 1, the exact length of the appended text.
        return buildString(28) {
            append("GeneratedJsonAdapter(").append("Invite").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Invite {
        var id: Long? = null
        var code: String? = null
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // No branch checks for null and no property is required, so an empty object {} gives
            // Invite(null, null, null) with no missingProperty error.
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> code = nullableStringAdapter.fromJson(reader)
                2 -> link = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Invite(id, code, link)
    }

    override fun toJson(writer: JsonWriter, value_: Invite?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }
}
