/*
 * Converts SendGiftResponse to and from JSON for Moshi. fromJson reads the object's keys once,
 * matches each against a fixed option list, and hands it to a per-field adapter that the
 * constructor fetches once from the shared Moshi instance. toJson writes the same three keys in
 * fixed order. Only status is required; response and error may be absent or null.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendGiftResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SendGiftResponse>() {
  /**
   * selectName returns an index into this list, so the order here must match the when branches
   * below: status 0, response 1, error 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "status")

  private val nullableResponseAdapter: JsonAdapter<SendGiftResponse.Response?> =
      moshi.adapter(SendGiftResponse.Response::class.java, emptySet(), "response")

  private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
      moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

  /**
   * The capacity 38 is the exact result length: 21 for the prefix, 16 for the name, 1 for the
   * bracket.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SendGiftResponse").append(')') }

  override fun fromJson(reader: JsonReader): SendGiftResponse {
    var status: Int? = null
    var response: SendGiftResponse.Response? = null
    var error: FlopiResponse.Error? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for status fails here at once, not at the missing-property check
        // after the loop.
        0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        1 -> response = nullableResponseAdapter.fromJson(reader)
        2 -> error = nullableErrorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value must both be skipped so the reader lands on the next key; extra
          // server fields therefore never fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the status key never appeared, status is still null and missingProperty throws. A
    // repeated key keeps the last value read.
    return SendGiftResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        response = response,
        error = error
    )
  }

  override fun toJson(writer: JsonWriter, value_: SendGiftResponse?) {
    // Only a non-null object can be written, so callers holding a nullable value must wrap this
    // adapter first.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("response")
    nullableResponseAdapter.toJson(writer, value_.response)
    writer.name("error")
    nullableErrorAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
