/*
 * Converts CreateBalanceData to and from a JSON object that holds one balance key. fromJson reads
 * keys in any order, skips the ones it does not know, and requires balance to be present as a
 * non-null string. toJson writes that single key back.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetBalanceResponse_CreateBalanceDataJsonAdapter(moshi: Moshi) :
        JsonAdapter<GetBalanceResponse.CreateBalanceData>() {
    /**
     * Only balance is matched, so selectName returns 0 for it and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("balance")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "balance")

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("GetBalanceResponse.CreateBalanceData").append(')') }

    override fun fromJson(reader: JsonReader): GetBalanceResponse.CreateBalanceData {
        var balance: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> balance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance",
                        "balance", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the loop ends with balance still unset, missingProperty throws here; {"amount":"5"}
        // is one such input.
        return GetBalanceResponse.CreateBalanceData(
                balance = balance ?: throw Util.missingProperty("balance", "balance", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetBalanceResponse.CreateBalanceData?) {
        // A null value throws here rather than being written as a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("balance")
        stringAdapter.toJson(writer, value.balance)
        writer.endObject()
    }
}
