/*
 * Converts SendGiftResponse.Response to and from JSON for Moshi. fromJson sends amount and balance
 * through one shared string adapter and debit through a boolean adapter. It builds the Response
 * only after the closing brace. Every field is required. An explicit null throws while the object
 * is read. An absent key throws when the object is built. toJson writes amount, balance and debit
 * in that order.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendGiftResponse_ResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SendGiftResponse.Response>() {
  /**
   * The indices 0, 1 and 2 from selectName pick amount, balance and debit in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "balance", "debit")

  /**
   * One string adapter serves both amount and balance.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "amount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "debit")

  /**
   * The capacity 47 is the exact result length: 21 for the prefix, 25 for the name, 1 for the
   * bracket.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("SendGiftResponse.Response").append(')') }

  override fun fromJson(reader: JsonReader): SendGiftResponse.Response {
    var amount: String? = null
    var balance: String? = null
    var debit: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"amount":null} throws here, while {"balance":"5","debit":true} gets past
        // the loop and throws missingProperty for amount.
        0 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        1 -> balance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance",
            "balance", reader)
        2 -> debit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("debit", "debit",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped name and value together, so extra fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each elvis throws if its key never appeared; a repeated key keeps the last value.
    return SendGiftResponse.Response(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
        debit = debit ?: throw Util.missingProperty("debit", "debit", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SendGiftResponse.Response?) {
    // A null Response is rejected; nullable handling must be added by wrapping the adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    stringAdapter.toJson(writer, value_.amount)
    writer.name("balance")
    stringAdapter.toJson(writer, value_.balance)
    writer.name("debit")
    booleanAdapter.toJson(writer, value_.debit)
    writer.endObject()
  }
}
