/*
 * Converts MeetingListResponse values to and from JSON objects with the keys status, response and
 * error. Each value goes through an adapter taken from the Moshi instance when the adapter is
 * built. Reading walks the object once, matching keys through a shared options table, and builds
 * the result only after the closing brace. Writing emits the same three keys in a fixed order.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MeetingListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MeetingListResponse>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this exact order.
     */
    private val options = JsonReader.Options.of("status", "response", "error")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")
    /**
     * The List<MeetingData> type is built at runtime because a class literal cannot carry the
     * element type. The adapter yields null for a JSON null.
     */
    private val nullableListOfMeetingDataAdapter: JsonAdapter<List<MeetingData>?> = moshi.adapter(Types.newParameterizedType(List::class.java,MeetingData::class.java), emptySet(), "response")
    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> = moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")


    override fun fromJson(reader: JsonReader): MeetingListResponse? {
        var status: Int? = null
        var response: List<MeetingData>? = null
        var error: FlopiResponse.Error? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for status throws instead of defaulting. If a key is repeated, the
                // later value overwrites the earlier one.
                0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> response = nullableListOfMeetingDataAdapter.fromJson(reader)
                2 -> error = nullableErrorAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing status throws here even when the other keys parsed, so {"response":[]} fails.
        return status?.let {
            MeetingListResponse(
                it,
                response,
                error
            )
        } ?: throw Util.missingProperty("status", "status", reader)
    }


    override fun toJson(writer: JsonWriter, value_: MeetingListResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("response")
        nullableListOfMeetingDataAdapter.toJson(writer, value_.response)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.endObject()

    }

    override fun toString(): String {
        // The capacity of 41 is the exact result length: 21 characters for the prefix, 19 for the
        // type name and 1 for the parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(")
            append("MeetingListResponse")
            append(')')
        }
    }

}
