/*
 * Reads and writes the nested RefillLimitResponse.Response, a JSON object with amount, balance and
 * debit. Unlike the outer adapters, every field is required: a JSON null for any of them throws
 * inside the key loop, and any key that never appears throws when the object is built. Keys may
 * come in any order, and unknown keys are skipped. Writing emits amount, balance and debit in that
 * order. The three primitive and string adapters come from Moshi at construction.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefillLimitResponse_ResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<RefillLimitResponse.Response>() {
    /**
     * selectName maps amount to 0, balance to 1 and debit to 2, matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "balance",
            "debit")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "amount")

    /**
     * balance is read and written as JSON text, so a bare JSON number for balance is not accepted
     * as-is by this declared String type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "balance")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            emptySet(), "debit")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("RefillLimitResponse.Response").append(')')
    }

    override fun fromJson(reader: JsonReader): RefillLimitResponse.Response {
        var amount: Int? = null
        var balance: String? = null
        var debit: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch rejects an explicit JSON null straight away, naming the offending
                // field in the exception.
                0 -> amount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amount", "amount", reader)
                1 -> balance = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("balance", "balance", reader)
                2 -> debit = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("debit", "debit", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming the unknown name and its full value lets the loop continue at the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three must have been seen: {"amount":5,"balance":"10.00"} throws missingProperty for
        // debit, while adding "debit":true yields Response(5, "10.00", true).
        return RefillLimitResponse.Response(
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
                debit = debit ?: throw Util.missingProperty("debit", "debit", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RefillLimitResponse.Response?) {
        // Refuses to write a null Response; callers needing JSON null must use nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, value.amount)
        writer.name("balance")
        stringAdapter.toJson(writer, value.balance)
        writer.name("debit")
        booleanAdapter.toJson(writer, value.debit)
        writer.endObject()
    }
}
