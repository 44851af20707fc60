/*
 * Converts SuicideResponse to and from a JSON object with the keys status, response and error. The
 * nested payload and the error are each delegated to the adapter Moshi supplies for their type.
 * fromJson fills local variables while it walks the keys and builds the object once the object is
 * closed. toJson writes the keys in a fixed order.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SuicideResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SuicideResponse>() {
    /**
     * Index 0 is status, 1 is response and 2 is error, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status",
            "response",
            "error")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "status")

    /**
     * The nested Response object is read and written by the adapter Moshi supplies for that type,
     * so its message rule is enforced there.
     */
    private val nullableResponseAdapter: JsonAdapter<SuicideResponse.Response?> =
            moshi.adapter(SuicideResponse.Response::class.java, emptySet(), "response")

    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
            moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

    /**
     * Capacity 37 is the exact result length: 21 for the prefix, 15 for the class name and 1 for
     * the bracket.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SuicideResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SuicideResponse {
        var status: Int? = null
        var response: SuicideResponse.Response? = null
        var error: FlopiResponse.Error? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                1 -> response = nullableResponseAdapter.fromJson(reader)
                2 -> error = nullableErrorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A status key that never appeared throws here. A response or error key that never
        // appeared simply stays null.
        return SuicideResponse(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                response = response,
                error = error
        )
    }

    override fun toJson(writer: JsonWriter, value_: SuicideResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("response")
        nullableResponseAdapter.toJson(writer, value_.response)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
