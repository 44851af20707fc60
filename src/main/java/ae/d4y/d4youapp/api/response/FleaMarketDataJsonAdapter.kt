/*
 * Converts FleaMarketData to and from a JSON object with Moshi. fromJson accepts keys in any
 * order, maps each name to an index through the options table, and stores values in nullable
 * locals. It builds FleaMarketData only once the object has closed. All four keys must be present
 * and non-null. The three integer fields share one Int adapter, while result goes through a list
 * adapter for FleaMarketItem. toJson writes the four keys in a fixed order.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FleaMarketDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FleaMarketData>() {
    /**
     * selectName returns these positions (0 count, 1 minPrice, 2 maxPrice, 3 result), and the when
     * branches in fromJson must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "minPrice",
        "maxPrice", "result")

    /**
     * This one adapter reads and writes count, minPrice and maxPrice alike.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "count")

    private val listOfFleaMarketItemAdapter: JsonAdapter<List<FleaMarketItem>> =
            moshi.adapter<List<FleaMarketItem>>(Types.newParameterizedType(List::class.java,
            FleaMarketItem::class.java), emptySet(), "result")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("FleaMarketData").append(')')
    }

    override fun fromJson(reader: JsonReader): FleaMarketData {
        var count: Int? = null
        var minPrice: Int? = null
        var maxPrice: Int? = null
        var result: List<FleaMarketItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"count": null} throws here immediately, whereas omitting count throws
                // missingProperty only after endObject.
                0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                        "count", reader)

                1 -> minPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minPrice",
                        "minPrice", reader)

                2 -> maxPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxPrice",
                        "maxPrice", reader)

                // An empty array is accepted and gives an empty list; only JSON null or a missing
                // key is rejected.
                3 -> result = listOfFleaMarketItemAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("result", "result", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so when several keys are missing, the error names the
        // first of count, minPrice, maxPrice and result. A repeated key keeps its last value.
        return FleaMarketData(
            count = count ?: throw Util.missingProperty("count", "count", reader),
            minPrice = minPrice ?: throw Util.missingProperty("minPrice", "minPrice", reader),
            maxPrice = maxPrice ?: throw Util.missingProperty("maxPrice", "maxPrice", reader),
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FleaMarketData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Values are written as held, with no check that count matches the size of result or that
        // minPrice is at most maxPrice.
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("minPrice")
        intAdapter.toJson(writer, value_.minPrice)
        writer.name("maxPrice")
        intAdapter.toJson(writer, value_.maxPrice)
        writer.name("result")
        listOfFleaMarketItemAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
