/*
 * Reads and writes SwipeCount as a JSON object with a single integer "limit". fromJson checks each
 * name against the options list, keeps the last "limit" value it sees and skips other names along
 * with their values. It builds the object only after endObject has consumed the closing brace.
 * toJson writes the one field back.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SwipeCountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SwipeCount>() {
    private val options: JsonReader.Options = JsonReader.Options.of("limit")
    /**
     * Int::class.javaPrimitiveType asks Moshi for the primitive int adapter, so a non-integer
     * value such as 1.5 fails when read instead of being rounded.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "limit")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SwipeCount").append(')') }

    override fun fromJson(reader: JsonReader): SwipeCount {
        var limit: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit",
                        "limit", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"limit":5,"x":1} the "x" pair is skipped and the result is SwipeCount(5); for {}
        // missingProperty throws.
        return SwipeCount(
                limit = limit ?: throw Util.missingProperty("limit", "limit", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SwipeCount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limit")
        intAdapter.toJson(writer, value_.limit)
        writer.endObject()
    }
}
