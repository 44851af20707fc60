/*
 * Converts between a JSON object with one integer field, "liking", and a LikeData instance using
 * Moshi. Reading matches each name against a prebuilt options table, hands the value to an Int
 * adapter, skips unknown names, and builds LikeData only after the object is closed. Writing emits
 * that single field.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A [JsonAdapter] for the class [LikeData]
 */
@Suppress("unused")
class LikeDataJsonAdapter(moshi: Moshi) : JsonAdapter<LikeData>() {
    /**
     * selectName returns 0 for "liking" and -1 for any other name, which matches the when branches
     * below.
     */
    private val options = JsonReader.Options.of("liking")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "liking"
    )

    override fun fromJson(reader: JsonReader): LikeData {
        var liking: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws unexpectedNull here at once. A missing key leaves liking null
                // and fails after the loop instead, and a repeated key keeps its last value.
                0 -> liking = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liking", "liking", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()

        return LikeData(
            liking = liking ?: throw Util.missingProperty("liking", "liking", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LikeData?) {
        // Null is rejected rather than written as JSON null, so nullable values must go through
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("liking")
        intAdapter.toJson(writer, value.liking)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(capacity = 30) {
            append("GeneratedJsonAdapter").append('(').append("LikeData").append(')')
        }
}
