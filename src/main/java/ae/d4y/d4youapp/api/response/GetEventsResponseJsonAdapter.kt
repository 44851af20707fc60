/*
 * Maps a JSON object with the keys status, response and error to a GetEventsResponse and back. The
 * adapter for each field type is fetched once from the Moshi instance at construction and reused
 * on every call. Reading collects values into locals in whatever key order the JSON uses, then
 * builds the object only after the closing brace. Status and response are required, while error
 * may be absent or null. Writing emits the three keys in a fixed order.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetEventsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetEventsResponse>() {
    /**
     * Each name's position here is the index selectName returns, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "response",
            "error")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "status")

    private val listOfResponseAdapter: JsonAdapter<List<GetEventsResponse.Response>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            GetEventsResponse.Response::class.java), emptySet(), "response")

    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
            moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

    /**
     * Capacity 39 is the exact length: the 21-character prefix, the 17-character type name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("GetEventsResponse").append(')') }

    override fun fromJson(reader: JsonReader): GetEventsResponse {
        var status: Int? = null
        var response: List<GetEventsResponse.Response>? = null
        var error: FlopiResponse.Error? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their value; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                1 -> {
                    response = listOfResponseAdapter.fromJson(reader)
                    if (response == null) {
                        throw Util.unexpectedNull("response", "response", reader)
                    }
                }
                2 -> {
                    error = nullableErrorAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which fails here for status or response
        // but gives a null error.
        return GetEventsResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            response = response ?: throw Util.missingProperty("response", "response", reader),
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetEventsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("response")
        listOfResponseAdapter.toJson(writer, value_.response)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
