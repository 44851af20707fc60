/*
 * Converts the nested refill payload to and from a JSON object with Moshi. One String adapter
 * serves both amount and balance, and a Boolean adapter serves refill. fromJson requires all three
 * keys with non-null values and skips unknown keys. It throws as soon as a null is read, and after
 * the closing brace it throws for the first absent key in the order amount, balance, refill.
 * toJson writes the three fields in that same order.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefillResponse_ResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefillResponse.Response>() {

    private val options: JsonReader.Options = JsonReader.Options.of("amount", "balance", "refill")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "amount")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "refill")

    /**
     * Capacity 45 matches the result exactly: 21 characters for the prefix, 23 for
     * RefillResponse.Response and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RefillResponse.Response").append(')')
    }

    override fun fromJson(reader: JsonReader): RefillResponse.Response {
        var amount: String? = null
        var balance: String? = null
        var refill: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Each field rejects an explicit null immediately with a JsonDataException
                    // naming the field.
                    amount = stringAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                }
                1 -> {
                    balance = stringAdapter.fromJson(reader)
                    if (balance == null) {
                        throw Util.unexpectedNull("balance", "balance", reader)
                    }
                }
                2 -> {
                    refill = booleanAdapter.fromJson(reader)
                    if (refill == null) {
                        throw Util.unexpectedNull("refill", "refill", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Absent keys are reported in field order, so if both amount and refill are missing the
        // error names amount.
        return RefillResponse.Response(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
            refill = refill ?: throw Util.missingProperty("refill", "refill", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RefillResponse.Response?) {
        // Callers that need to write a null payload must use nullSafe on this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        this.stringAdapter.toJson(writer, value_.amount)
        writer.name("balance")
        this.stringAdapter.toJson(writer, value_.balance)
        writer.name("refill")
        this.booleanAdapter.toJson(writer, value_.refill)
        writer.endObject()
    }
}
