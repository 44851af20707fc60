/*
 * Converts FleaMarketCreateResponse to and from a JSON object with the keys status, response and
 * error, using Moshi. Sub-adapters are built once from the given Moshi in the constructor and
 * reused for every call. fromJson accepts keys in any order, maps each name to an index through
 * the options table, and keeps values in nullable locals until the object closes. Only then does
 * it build the result. toJson writes all three keys in a fixed order. Only status is required and
 * non-null; response and error may be absent or null.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FleaMarketCreateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FleaMarketCreateResponse>() {
    /**
     * selectName in fromJson returns the position of a name in this table (0 status, 1 response, 2
     * error), so reordering these names means reordering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status",
        "response", "error")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "status")

    private val nullableListOfFleaMarketItemAdapter: JsonAdapter<List<FleaMarketItem>?> =
            moshi.adapter<List<FleaMarketItem>?>(Types.newParameterizedType(List::class.java,
            FleaMarketItem::class.java), emptySet(), "response")

    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
            moshi.adapter<FlopiResponse.Error?>(FlopiResponse.Error::class.java, emptySet(), "error")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("FleaMarketCreateResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): FleaMarketCreateResponse {
        var status: Int? = null
        var response: List<FleaMarketItem>? = null
        var error: FlopiResponse.Error? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for status fails here at once, while a missing status fails only
                // after the whole object is read, so the two cases report different errors.
                0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)

                // A null or absent response leaves the local null, and that null is passed to the
                // constructor without complaint.
                1 -> response = nullableListOfFleaMarketItemAdapter.fromJson(reader)
                2 -> error = nullableErrorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key overwrites the earlier value, so {"status":1,"status":2} yields status 2.
        return FleaMarketCreateResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            response = response,
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value_: FleaMarketCreateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written even when its value is null; whether a null pair appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("response")
        nullableListOfFleaMarketItemAdapter.toJson(writer, value_.response)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
