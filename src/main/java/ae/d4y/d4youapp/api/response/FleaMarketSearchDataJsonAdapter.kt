/*
 * Reads and writes the search payload object, a count plus a nested result, as
 * FleaMarketSearchData using Moshi's streaming reader and writer. Both fields are required. A JSON
 * null for either throws at once, and a key missing from the object throws after endObject, when
 * the constructor arguments are checked. The nested result goes whole to the
 * FleaMarketSearchResult adapter fetched from Moshi, which consumes that sub-object from the same
 * reader.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FleaMarketSearchDataJsonAdapter(moshi: Moshi) : JsonAdapter<FleaMarketSearchData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count", "result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "count")

    private val fleaMarketSearchResultAdapter: JsonAdapter<FleaMarketSearchResult> =
        moshi.adapter(FleaMarketSearchResult::class.java, emptySet(), "result")

    /**
     * 42 is the length of GeneratedJsonAdapter(FleaMarketSearchData): 21 + 20 + 1 characters.
     */
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("FleaMarketSearchData").append(')')
    }

    public override fun fromJson(reader: JsonReader): FleaMarketSearchData {
        var count: Int? = null
        var result: FleaMarketSearchResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> count = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("count", "count", reader)
                1 -> result = fleaMarketSearchResultAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("result", "result", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // the next hasNext call lands on the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FleaMarketSearchData(
            count = count ?: throw Util.missingProperty("count", "count", reader),
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: FleaMarketSearchData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("result")
        fleaMarketSearchResultAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
