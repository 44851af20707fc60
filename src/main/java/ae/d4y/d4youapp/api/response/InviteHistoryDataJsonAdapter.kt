/*
 * Converts between InviteHistoryData and a JSON object with the keys count, countAvailable and
 * result. fromJson walks the object once and sends each key through a precomputed Options table to
 * a delegate adapter that Moshi supplies at construction. It builds the value only after
 * endObject. toJson writes the same three keys in a fixed order with the same delegates.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InviteHistoryDataJsonAdapter(moshi: Moshi) : JsonAdapter<InviteHistoryData>() {

    /**
     * Index order here must match the when branches in fromJson: 0 is count, 1 is countAvailable
     * and 2 is result.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count",
            "countAvailable", "result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "count")

    private val listOfInviteHistoryAdapter: JsonAdapter<List<InviteHistory>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    InviteHistory::class.java), emptySet(), "result")

    override fun toString(): String {
        // The capacity of 39 is the exact length of the appended text: 21 + 17 + 1 characters.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("InviteHistoryData").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): InviteHistoryData {
        var count: Int? = null
        var countAvailable: Int? = null
        var result: List<InviteHistory>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and a key not in the table yields -1,
            // so it is skipped together with its value.
            when (reader.selectName(options)) {
                0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                        "count", reader)
                1 -> countAvailable = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "countAvailable", "countAvailable", reader)
                2 -> result = listOfInviteHistoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "result", "result", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three keys are required, so any local still null after the whole object is read
        // throws missingProperty; for example, {"count":2,"result":[]} fails on countAvailable.
        return InviteHistoryData(
                count = count ?: throw Util.missingProperty("count", "count", reader),
                countAvailable = countAvailable ?: throw Util.missingProperty("countAvailable", "countAvailable", reader),
                result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InviteHistoryData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("countAvailable")
        intAdapter.toJson(writer, value_.countAvailable)
        writer.name("result")
        listOfInviteHistoryAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
