/*
 * Converts GetOrientationsResponse to and from a JSON object keyed by status, response and error.
 * Each key is decoded by its own adapter from the given Moshi. The list adapter is built for a
 * List of GetOrientationsResponse.Response, so Moshi receives the element type. Keys may arrive in
 * any order and unknown ones are skipped. The result is built only after endObject, and toJson
 * writes the keys in a fixed order.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetOrientationsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetOrientationsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status",
        "response", "error")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "status")

    /**
     * Types.newParameterizedType keeps the element type, which a plain List class token would lose
     * to erasure, so each element is read as a Response.
     */
    private val nullableListOfResponseAdapter: JsonAdapter<List<GetOrientationsResponse.Response>?>
            = moshi.adapter<List<GetOrientationsResponse.Response>?>(
        Types.newParameterizedType(List::class.java,
        GetOrientationsResponse.Response::class.java), emptySet(),
        "response")

    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
        moshi.adapter<FlopiResponse.Error?>(FlopiResponse.Error::class.java, emptySet(), "error")

    /**
     * The capacity of 45 is the 21-character prefix, the 23-character type name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("GetOrientationsResponse").append(')') }

    override fun fromJson(reader: JsonReader): GetOrientationsResponse {
        var status: Int? = null
        var response: List<GetOrientationsResponse.Response>? = null
        var error: FlopiResponse.Error? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Status cannot be null. An explicit JSON null throws unexpectedNull here, and an
                // absent status throws missingProperty when the result is built.
                0 -> status = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                1 -> response = this.nullableListOfResponseAdapter.fromJson(reader)
                2 -> error = this.nullableErrorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetOrientationsResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            response = response
            , error = error
        )
    }

    /**
     * A null value throws instead of being written as JSON null, so callers that need nulls wrap
     * the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: GetOrientationsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        this.intAdapter.toJson(writer, value_.status)
        writer.name("response")
        this.nullableListOfResponseAdapter.toJson(writer, value_.response)
        writer.name("error")
        this.nullableErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
