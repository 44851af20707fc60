/*
 * Reads and writes MeetingResponse as a JSON object whose status is required while its single
 * MeetingData and its error are optional. Moshi supplies one adapter per field at construction.
 * fromJson collects fields into local variables in any key order and constructs the response after
 * endObject. toJson rejects a null value and writes status, response and error in that order.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MeetingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MeetingResponse>() {

    /**
     * The when branches in fromJson match names by index, so the order here must stay status,
     * response, error.
     */
    private val options = JsonReader.Options.of("status", "response", "error")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")
    /**
     * Unlike the list variant, this is a plain class lookup because MeetingData has no type
     * arguments.
     */
    private val nullableMeetingDataAdapter: JsonAdapter<MeetingData?> = moshi.adapter(MeetingData::class.java, emptySet(), "response")
    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> = moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")


    override fun fromJson(reader: JsonReader): MeetingResponse? {
        var status: Int? = null
        var response: MeetingData? = null
        var error: FlopiResponse.Error? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null status raises a JsonDataException at once. An absent status
                // is caught only after the loop.
                0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> response = nullableMeetingDataAdapter.fromJson(reader)
                2 -> error = nullableErrorAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return status?.let {
            MeetingResponse(
                it,
                response,
                error
            )
        } ?: throw Util.missingProperty("status", "status", reader)
    }


    override fun toJson(writer: JsonWriter, value_: MeetingResponse?) {
        // Null input is refused here. Callers needing nullable output wrap this adapter with
        // nullSafe.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("response")
        // A null response or error is still passed through its adapter. Whether the key appears
        // then depends on the writer's serializeNulls setting.
        nullableMeetingDataAdapter.toJson(writer, value_.response)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.endObject()

    }

    override fun toString(): String {
        // The capacity of 37 comes from 21 prefix characters, 15 for the type name and 1 for the
        // closing parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("MeetingResponse")
            append(')')
        }
    }

}
