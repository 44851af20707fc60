/*
 * Reads and writes GetSwipesResponse objects for Moshi. fromJson scans the object's keys in any
 * order against the option table and skips unknown keys together with their values. After
 * endObject it builds the response, and only status is required. toJson always emits all three
 * keys and writes null for a missing list or error.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetSwipesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetSwipesResponse>() {

    /**
     * Positions match the when branches in fromJson: 0 is status, 1 is response, 2 is error.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    /**
     * The parameterized List<SwipeData> type lets Moshi resolve an element adapter for each swipe
     * entry in the array.
     */
    private val nullableListOfSwipeDataAdapter: JsonAdapter<List<SwipeData>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SwipeData::class.java), emptySet(), "response")

    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
        moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("GetSwipesResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GetSwipesResponse {
        var status: Int? = null
        var response: List<SwipeData>? = null
        var error: FlopiResponse.Error? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Status is a non-null Int, so an explicit JSON null throws here instead of being
                // stored.
                0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> response = nullableListOfSwipeDataAdapter.fromJson(reader)
                2 -> error = nullableErrorAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"response":[]} with no status key reaches this line with status still null
        // and throws a missing-property error.
        return GetSwipesResponse(status ?: throw Util.missingProperty("status", "status", reader), response, error)
    }

    override fun toJson(writer: JsonWriter, value_: GetSwipesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("response")
        nullableListOfSwipeDataAdapter.toJson(writer, value_.response)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
