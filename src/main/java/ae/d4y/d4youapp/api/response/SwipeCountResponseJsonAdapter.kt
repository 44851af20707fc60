/*
 * Reads and writes SwipeCountResponse as a JSON object with "status", "response" and "error"
 * fields. Each name is matched by its position in the options list and passed to an int adapter or
 * to the nullable adapters Moshi resolves for SwipeCount and FlopiResponse.Error, which parse the
 * nested objects. Unknown names are skipped, and once the object closes only status is checked for
 * presence.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SwipeCountResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SwipeCountResponse>() {
    /**
     * Positions 0, 1 and 2 here must match the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "status")
    private val nullableSwipeCountAdapter: JsonAdapter<SwipeCount?> = moshi.adapter(SwipeCount::class.java, emptySet(), "response")
    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> = moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SwipeCountResponse").append(')') }

    override fun fromJson(reader: JsonReader): SwipeCountResponse {
        var status: Int? = null
        var response: SwipeCount? = null
        var error: FlopiResponse.Error? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                // A JSON null and an absent key both leave response null, and neither raises an
                // error.
                1 -> response = nullableSwipeCountAdapter.fromJson(reader)
                2 -> error = nullableErrorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"status":200} the result has status 200 with a null response and a null error; a
        // body without status throws.
        return SwipeCountResponse(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                response = response,
                error = error
        )
    }

    override fun toJson(writer: JsonWriter, value_: SwipeCountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("response")
        // Null response or error values go to the nullable adapters, and the writer's
        // serializeNulls setting decides whether the name is then written.
        nullableSwipeCountAdapter.toJson(writer, value_.response)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
