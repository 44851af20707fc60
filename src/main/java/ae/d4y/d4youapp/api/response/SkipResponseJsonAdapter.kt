/*
 * Converts SkipResponse to and from a JSON object with the keys status, response and error. Each
 * field has its own adapter, taken from the Moshi instance once at construction. fromJson matches
 * keys by index, and toJson writes the same three keys. status must be present and non-null, while
 * response and error may be null or absent.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SkipResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SkipResponse>() {
    /**
     * The order of these names fixes the indices 0, 1 and 2 that fromJson's when branches test.
     * Reordering them would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status",
            "response",
            "error")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "status")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "response")

    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
            moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

    /**
     * Capacity 34 is the exact result length: 21 for the prefix, 12 for the class name and 1 for
     * the bracket.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SkipResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SkipResponse {
        var status: Int? = null
        var response: Int? = null
        var error: FlopiResponse.Error? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                1 -> response = nullableIntAdapter.fromJson(reader)
                2 -> error = nullableErrorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing status is only reported here, after the whole object has been read. A repeated
        // key keeps its last value.
        return SkipResponse(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                response = response,
                error = error
        )
    }

    override fun toJson(writer: JsonWriter, value_: SkipResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All three keys are always written, in a fixed order, whatever order they had when read.
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("response")
        nullableIntAdapter.toJson(writer, value_.response)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
