/*
 * Converts SubUser to and from a JSON object with the keys name and small_avatar. The name is read
 * as a non-null string and must be present. small_avatar may be null or absent, and keys not in
 * the options table are skipped.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubUserJsonAdapter(moshi: Moshi) : JsonAdapter<SubUser>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name",
            "small_avatar")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "smallAvatar")

    /**
     * Capacity 29 is the exact result length: 21 for the prefix, 7 for the class name and 1 for
     * the bracket.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("SubUser").append(')')
    }

    override fun fromJson(reader: JsonReader): SubUser {
        var name: String? = null
        var smallAvatar: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // This branch rejects an explicit JSON null. An absent name passes the loop and
                // fails at construction below.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                1 -> smallAvatar = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubUser(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                smallAvatar = smallAvatar
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        // The camelCase property goes out under the snake_case key it was read from.
        writer.name("small_avatar")
        nullableStringAdapter.toJson(writer, value_.smallAvatar)
        writer.endObject()
    }
}
