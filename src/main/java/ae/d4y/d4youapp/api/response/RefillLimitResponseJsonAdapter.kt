/*
 * Maps RefillLimitResponse to and from a JSON object with status, response and error keys. Reading
 * gathers the fields into nullable locals while walking keys in any order, then checks status and
 * builds the result after the object closes. The nested response object is handed to an adapter
 * that Moshi resolves for RefillLimitResponse.Response, so its own required-field checks run
 * inside this read. Writing emits the same three keys in a fixed order. All adapters are looked up
 * once when this adapter is constructed.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefillLimitResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RefillLimitResponse>() {
    /**
     * Index order here is what selectName returns and must stay aligned with the 0, 1 and 2
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "response",
            "error")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "status")

    /**
     * Delegates the whole nested object; any failure there, such as a missing amount, propagates
     * out of this fromJson.
     */
    private val nullableResponseAdapter: JsonAdapter<RefillLimitResponse.Response?> =
            moshi.adapter<RefillLimitResponse.Response?>(RefillLimitResponse.Response::class.java,
            emptySet(), "response")

    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> = moshi.adapter<FlopiResponse.Error?>(
            FlopiResponse.Error::class.java, emptySet(), "error")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RefillLimitResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RefillLimitResponse {
        var status: Int? = null
        var response: RefillLimitResponse.Response? = null
        var error: FlopiResponse.Error? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null status fails immediately here; an absent status fails only after
                // endObject.
                0 -> status = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                // Absent or null response leaves the payload null without error.
                1 -> response = nullableResponseAdapter.fromJson(reader)
                2 -> error = nullableErrorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader positioned on the next
                    // key, even when the skipped value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"status":1,"error":null}, status is 1 and both response and error are null; with
        // no status key, missingProperty throws here.
        return RefillLimitResponse(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                response = response,
                error = error
        )
    }

    override fun toJson(writer: JsonWriter, value: RefillLimitResponse?) {
        // A null value throws rather than producing JSON null; wrap the adapter with nullSafe to
        // allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("response")
        nullableResponseAdapter.toJson(writer, value.response)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value.error)
        writer.endObject()
    }
}
