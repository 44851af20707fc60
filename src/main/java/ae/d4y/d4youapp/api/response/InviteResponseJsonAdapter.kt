/*
 * Converts InviteResponse to and from a JSON object with the keys status, response and error,
 * using one child adapter per field taken from the Moshi instance at construction. fromJson reads
 * keys in whatever order they arrive and keeps the last value when a key repeats. It builds the
 * data class only after endObject. toJson always writes the three keys in one fixed order.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InviteResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InviteResponse>() {
    /**
     * selectName returns the key's position in this list (0 status, 1 response, 2 error) or -1 for
     * any other key, so this order must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "status")
    private val nullableInviteDataAdapter: JsonAdapter<InviteData?> =
        moshi.adapter(InviteData::class.java, emptySet(), "response")
    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
        moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("InviteResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): InviteResponse {
        var status: Int? = null
        var response: InviteData? = null
        var error: FlopiResponse.Error? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for status fails here, while an absent status fails later
                // at construction; for example {"status":0,"x":1} yields status 0 with response
                // and error both null.
                0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                1 -> response = nullableInviteDataAdapter.fromJson(reader)
                2 -> error = nullableErrorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InviteResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            response = response,
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value_: InviteResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("response")
        nullableInviteDataAdapter.toJson(writer, value_.response)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
