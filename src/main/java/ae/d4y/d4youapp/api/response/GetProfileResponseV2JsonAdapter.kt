/*
 * Reads and writes GetProfileResponseV2 with Moshi, handing the nested Response and Error objects
 * to adapters obtained once at construction. status is an Int that must be present, while response
 * and error may be missing or null. fromJson fills local variables in a loop and builds the value
 * after endObject. toJson emits status, response and error in that order.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetProfileResponseV2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetProfileResponseV2>() {

    /**
     * selectName gives the position of a matched key in this list, and the when branches in
     * fromJson rely on that numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")
    /**
     * Parsing of the nested payload is left entirely to whatever adapter Moshi resolves for
     * Response.
     */
    private val nullableResponseAdapter: JsonAdapter<GetProfileResponseV2.Response?> =
        moshi.adapter(GetProfileResponseV2.Response::class.java, emptySet(), "response")
    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
        moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("GetProfileResponseV2").append(')')
    }

    override fun fromJson(reader: JsonReader): GetProfileResponseV2 {
        reader.beginObject()
        var status: Int? = null
        var response: GetProfileResponseV2.Response? = null
        var error: FlopiResponse.Error? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If status appears twice, the last value wins; a status value that cannot be
                    // read as an int fails here rather than being skipped.
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                1 -> {
                    response = nullableResponseAdapter.fromJson(reader)
                }
                2 -> {
                    error = nullableErrorAdapter.fromJson(reader)
                }
                -1 -> {
                    // Keys outside options are skipped together with their values, so extra server
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"response":{}} with no status key, the loop finishes and the status check here
        // throws a missing-property error naming status.
        return GetProfileResponseV2(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            response = response,
            error = error,
        )
    }

    override fun toJson(writer: JsonWriter, value: GetProfileResponseV2?) {
        // Null is refused; wrapping with nullSafe() makes this adapter accept and write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("response")
        // A null response or error is passed to its adapter as is, and whether the key stays in
        // the output depends on the writer's serializeNulls setting.
        nullableResponseAdapter.toJson(writer, value.response)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value.error)
        writer.endObject()
    }
}
