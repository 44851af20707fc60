/*
 * Maps JSON objects with status, response and error keys to EmptyResponse and back, with response
 * decoded as a single Empty object. Fields may come in any order and unknown keys are ignored. The
 * instance is built only after the object closes, so status can appear anywhere within it.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmptyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmptyResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "status")

    /**
     * This adapter is nullable because a missing or null response object is allowed and is left as
     * null.
     */
    private val nullableEmptyAdapter: JsonAdapter<Empty?> =
        moshi.adapter(Empty::class.java, emptySet(), "response")

    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
        moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

    /**
     * The capacity of 35 is 21 prefix characters, 13 for the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("EmptyResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): EmptyResponse {
        var status: Int? = null
        var response: Empty? = null
        var error: FlopiResponse.Error? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                1 -> response = nullableEmptyAdapter.fromJson(reader)
                2 -> error = nullableErrorAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object holding only an error key throws missingProperty here, because status is
        // required.
        return EmptyResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            response = response,
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value: EmptyResponse?) {
        // Null input is refused, and callers who need null output wrap the adapter with
        // nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("response")
        nullableEmptyAdapter.toJson(writer, value.response)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value.error)
        writer.endObject()
    }
}
