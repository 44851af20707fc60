/*
 * Converts CheckEmailResponse to and from a JSON object with the keys status, response and error.
 * fromJson requires status. It leaves response and error null when they are absent or null in the
 * JSON. toJson writes the three names in a fixed order.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckEmailResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckEmailResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status",
            "response", "error")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "status")

    /**
     * javaObjectType gives the boxed Integer type, so a JSON null decodes to null here instead of
     * failing as it would with intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "response")

    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
            moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CheckEmailResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CheckEmailResponse {
        var status: Int? = null
        var response: Int? = null
        var error: FlopiResponse.Error? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null status throws here at once, while a missing status throws only after the
                // object closes.
                0 -> status =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                                "status", reader)

                // There is no null check here, so an explicit null and an absent key both leave
                // response as null.
                1 -> response = nullableIntAdapter.fromJson(reader)
                2 -> error = nullableErrorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"status":1} yields status 1, response null and error null.
        return CheckEmailResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            response = response,
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckEmailResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("response")
        nullableIntAdapter.toJson(writer, value_.response)
        writer.name("error")
        // When error is null, the nullable adapter writes a JSON null rather than throwing.
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
