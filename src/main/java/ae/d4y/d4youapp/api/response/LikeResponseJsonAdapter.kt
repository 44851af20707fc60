/*
 * Reads and writes LikeResponse envelopes whose "response" key holds a nested object decoded as
 * LikeData. fromJson dispatches each known key by its index in options to a delegate adapter taken
 * from Moshi, and skips unknown keys with their values. status must be present and non-null, while
 * response and error stay null when missing. toJson writes status, response and error in that
 * order, and the nested object goes through the LikeData adapter.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A [JsonAdapter] for the response class [LikeResponse]
 */
@Suppress("unused")
class LikeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LikeResponse>() {
    private val options = JsonReader.Options.of("status", "response", "error")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "status"
    )

    /**
     * The adapter is looked up by LikeData's class, so how the nested object is parsed is decided
     * by whatever adapter Moshi supplies for that type.
     */
    private val nullableLikeDataAdapter: JsonAdapter<LikeData?> = moshi.adapter(
        LikeData::class.java, emptySet(), "response"
    )

    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> = moshi.adapter(
        FlopiResponse.Error::class.java, emptySet(), "error"
    )


    override fun fromJson(reader: JsonReader): LikeResponse {
        var status: Int? = null
        // This local holds the parsed nested object and is passed as the response property when
        // LikeResponse is built.
        var likeData: LikeData? = null
        var error: FlopiResponse.Error? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null status throws immediately, while an absent status is caught only
                // after the loop.
                0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> likeData = nullableLikeDataAdapter.fromJson(reader)
                2 -> error = nullableErrorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unmatched name and its entire value must be consumed before the
                    // next hasNext check.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"response":{}} with no status throws missingProperty here, even though
        // response was read.
        return LikeResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            response = likeData,
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value: LikeResponse?) {
        // Null is not written as JSON null here; callers needing that must use nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.status)

        writer.name("response")
        // When response is null, the key is still passed to the writer, and the writer's
        // serializeNulls setting decides whether it appears.
        nullableLikeDataAdapter.toJson(writer, value .response)

        writer.name("error")
        nullableErrorAdapter.toJson(writer, value.error)

        writer.endObject()
    }


    override fun toString(): String =
        buildString(capacity = 34) {
            append("GeneratedJsonAdapter").append('(').append("LikeResponse").append(')')
        }
}
