/*
 * Moshi adapter for EventSubResponse that requires only the status field and treats response and
 * error as optional. Nested items go through a list adapter requested for the parameterized type
 * List<EventSub>, and the error goes through whatever adapter Moshi supplies for
 * FlopiResponse.Error. Parsing collects values in any key order and skips unknown keys.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventSubResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventSubResponse>() {

    /**
     * Indices 0 to 2 map to status, response and error in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "status")

    /**
     * Built from Types.newParameterizedType so that Moshi sees the element type, which a plain
     * List class would lose to erasure.
     */
    private val nullableListOfEventSubAdapter: JsonAdapter<List<EventSub>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, EventSub::class.java),
                    emptySet(), "response")

    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
            moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("EventSubResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): EventSubResponse {
        var status: Int? = null
        var response: List<EventSub>? = null
        var error: FlopiResponse.Error? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
                        reader)
                // Unlike status, a JSON null or an absent key here just leaves response or error
                // null.
                1 -> response = nullableListOfEventSubAdapter.fromJson(reader)
                2 -> error = nullableErrorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only status is checked for absence; for example {"status":200} yields response and error
        // both null.
        return EventSubResponse(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                response = response,
                error = error
        )
    }

    /**
     * All three names are always written, but whether a null value appears depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: EventSubResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("response")
        nullableListOfEventSubAdapter.toJson(writer, value_.response)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
