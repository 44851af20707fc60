/*
 * Reads and writes LikePostResponse as a JSON object with the keys "status", "response" and
 * "error". fromJson walks the object once and sends each known key, by its index in options, to
 * one of three adapters obtained from Moshi at construction. It skips all other keys. Only status
 * is required: it must be present and non-null, while response and error stay null when absent.
 * toJson writes the three keys in a fixed order.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A [JsonAdapter] for the response class [LikePostResponse]
 */
@Suppress("unused")
class LikePostResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LikePostResponse>() {
    /**
     * The indices 0, 1 and 2 returned by selectName select the when branches in fromJson, so
     * reordering these keys means updating those branches.
     */
    private val options = JsonReader.Options.of("status", "response", "error")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "status"
    )

    /**
     * The boxed Integer type lets a JSON null for response read as Kotlin null, whereas the
     * primitive status adapter rejects null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "response"
    )

    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> = moshi.adapter(
        FlopiResponse.Error::class.java, emptySet(), "error"
    )


    override fun fromJson(reader: JsonReader): LikePostResponse {
        var status: Int? = null
        var response: Int? = null
        var error: FlopiResponse.Error? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"status":200} yields status 200 with response and error null,
                // while {"status":null} throws here.
                0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> response = nullableIntAdapter.fromJson(reader)
                2 -> error = nullableErrorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the unknown key's whole value, including any nested
                    // object or array, so the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Presence of status is checked only after endObject, so a missing key is reported once
        // the whole object has been consumed.
        return LikePostResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            response = response,
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value: LikePostResponse?) {
        // Null input is rejected rather than serialized as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.status)

        writer.name("response")
        // The key is written even when response is null, and whether it then appears in the output
        // depends on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value .response)

        writer.name("error")
        nullableErrorAdapter.toJson(writer, value.error)

        writer.endObject()
    }


    override fun toString(): String =
        buildString(capacity = 38) {
            append("GeneratedJsonAdapter").append('(').append("LikePostResponse").append(')')
        }
}
