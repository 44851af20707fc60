/*
 * Converts RestoreEmailResponse to and from a JSON object with Moshi, following the same pattern
 * as the refill reply's adapter but with a bare Int payload. fromJson requires status, lets
 * response and error be null or absent, and skips unknown keys. toJson writes status, response and
 * error in that order.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RestoreEmailResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RestoreEmailResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "status")

    /**
     * The boxed Integer type is requested so that a JSON null reads as null here, whereas the
     * primitive int adapter above serves the required status.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "response")

    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
        moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

    /**
     * Capacity 42 is the exact length: 21 for the prefix, 20 for RestoreEmailResponse and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RestoreEmailResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RestoreEmailResponse {
        var status: Int? = null
        var response: Int? = null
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
                    // A null status is rejected here rather than left for the missing-key check,
                    // which only fires when the key never appears.
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                1 -> response = nullableIntAdapter.fromJson(reader)
                2 -> error = nullableErrorAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return RestoreEmailResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            response = response,
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value_: RestoreEmailResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        this.intAdapter.toJson(writer, value_.status)
        writer.name("response")
        this.nullableIntAdapter.toJson(writer, value_.response)
        writer.name("error")
        this.nullableErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
