/*
 * Maps the status/response/error envelope JSON to a FleaMarketResponse and back with Moshi's
 * streaming API. Reading scans the object's keys once and dispatches each by its position in the
 * option list to a per-field adapter built from the Moshi instance. The result is constructed only
 * after endObject. Only status is required, and response and error stay null when they are absent
 * or explicitly null, so an object holding just a status still parses. Writing calls name for all
 * three fields in a fixed order.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FleaMarketResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FleaMarketResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "status")

    private val nullableFleaMarketDataAdapter: JsonAdapter<FleaMarketData?> =
        moshi.adapter(FleaMarketData::class.java, emptySet(), "response")

    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
        moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

    /**
     * The capacity of 40 matches GeneratedJsonAdapter(FleaMarketResponse): 21 + 18 + 1 characters.
     */
    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("FleaMarketResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): FleaMarketResponse {
        var status: Int? = null
        var data: FleaMarketData? = null
        var error: FlopiResponse.Error? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("status", "status", reader)
                // The local is called data but is passed as response. A repeated key overwrites
                // the earlier value, so the last occurrence wins.
                1 -> data = nullableFleaMarketDataAdapter.fromJson(reader)
                2 -> error = nullableErrorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FleaMarketResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            response = data,
            error = error
        )
    }

    public override fun toJson(writer: JsonWriter, value: FleaMarketResponse?) {
        // Callers holding a nullable FleaMarketResponse must wrap this adapter with nullSafe()
        // instead of passing null here.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("response")
        nullableFleaMarketDataAdapter.toJson(writer, value.response)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value.error)
        writer.endObject()
    }
}
