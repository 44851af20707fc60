/*
 * Converts the comments reply envelope to and from MeetingCommentsResponse. Reading requires only
 * status; response and error stay null when absent or explicitly null, and unknown keys are
 * skipped. Each list item is decoded by whatever adapter Moshi holds for MeetingCommentsData, and
 * the error object by the adapter for FlopiResponse.Error.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MeetingCommentsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MeetingCommentsResponse>() {
    /**
     * Index order matters: selectName yields 0 for status, 1 for response and 2 for error,
     * matching the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "status")

    /**
     * Builds the List<MeetingCommentsData> type at runtime, because a class literal cannot carry
     * the element type Moshi needs to choose the item adapter.
     */
    private val nullableListOfMeetingCommentsDataAdapter: JsonAdapter<List<MeetingCommentsData>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
        MeetingCommentsData::class.java), emptySet(), "response")

    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
            moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

    /**
     * 45 is exactly 21 + 23 + 1 characters.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("MeetingCommentsResponse").append(')') }

    override fun fromJson(reader: JsonReader): MeetingCommentsResponse {
        var status: Int? = null
        var response: List<MeetingCommentsData>? = null
        var error: FlopiResponse.Error? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                }
                // A null list and a missing list both end up as null, so callers cannot tell the
                // two apart.
                1 -> response = nullableListOfMeetingCommentsDataAdapter.fromJson(reader)
                2 -> error = nullableErrorAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // status is the only required key; without it the whole reply fails to decode.
        return MeetingCommentsResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            response = response,
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value_: MeetingCommentsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("response")
        nullableListOfMeetingCommentsDataAdapter.toJson(writer, value_.response)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
