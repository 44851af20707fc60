/*
 * Converts RefillResponse to and from a JSON object with Moshi. The status goes to an Int adapter,
 * the nested payload to the adapter Moshi supplies for RefillResponse.Response, and the error to
 * one for FlopiResponse.Error. fromJson gathers keys in any order into locals and builds the
 * object only after the closing brace, so a missing status is detected once the whole object is
 * read. toJson writes status, response and error in that fixed order.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefillResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefillResponse>() {
    /**
     * Positions here are what selectName returns below: 0 for status, 1 for response, 2 for error,
     * and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    private val nullableResponseAdapter: JsonAdapter<RefillResponse.Response?> =
        moshi.adapter(RefillResponse.Response::class.java, emptySet(), "response")

    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
        moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RefillResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RefillResponse {
        var status: Int? = null
        var response: RefillResponse.Response? = null
        var error: FlopiResponse.Error? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = intAdapter.fromJson(reader)
                    // An explicit JSON null for status fails here with a JsonDataException, while
                    // an absent key is caught later when the object is built.
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                // Null is accepted here, and a repeated key keeps the last value read.
                1 -> response = nullableResponseAdapter.fromJson(reader)
                2 -> error = nullableErrorAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return RefillResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            response = response,
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value_: RefillResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        this.intAdapter.toJson(writer, value_.status)
        writer.name("response")
        this.nullableResponseAdapter.toJson(writer, value_.response)
        writer.name("error")
        this.nullableErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
