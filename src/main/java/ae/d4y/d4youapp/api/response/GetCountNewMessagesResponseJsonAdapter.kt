/*
 * Converts GetCountNewMessagesResponse to and from a JSON object with the keys status, response
 * and error. The three field adapters are fetched from the Moshi instance once, at construction,
 * and reused on every call. fromJson accepts the keys in any order, collects them into local
 * variables and builds the object only after the closing brace. toJson writes the three keys in a
 * fixed order.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetCountNewMessagesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetCountNewMessagesResponse>() {
    /**
     * selectName returns the index of the matching name in this list (0 status, 1 response, 2
     * error) or -1 for any other key, so the when branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")
    private val nullableGetCountNewMessagesAdapter: JsonAdapter<GetCountNewMessages?> = moshi.adapter(GetCountNewMessages::class.java,
        emptySet(), "response")
    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> = moshi.adapter(FlopiResponse.Error::class.java,
        emptySet(), "error")

    override fun fromJson(reader: JsonReader): GetCountNewMessagesResponse {
        reader.beginObject()
        var status: Int? = null
        var response: GetCountNewMessages? = null
        var error: FlopiResponse.Error? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value are consumed, so an unknown key of any shape
                    // leaves the reader on the next property.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for status fails here, which is a different error from an absent
                    // key, reported after the loop; a repeated key simply overwrites the earlier
                    // value.
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                1 -> response = nullableGetCountNewMessagesAdapter.fromJson(reader)
                2 -> error = nullableErrorAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Only status is required; a response or error key that never appeared stays null.
        return GetCountNewMessagesResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            response = response,
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value: GetCountNewMessagesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        // A null response or error is still handed to its adapter, so the writer's own null
        // settings decide what is emitted.
        writer.name("response")
        nullableGetCountNewMessagesAdapter.toJson(writer, value.response)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    /**
     * 49 is only the builder's starting capacity and does not limit the text.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("GetCountNewMessagesResponse").append(')')
    }
}
