/*
 * Converts FleaMarketCatResponse to and from a JSON object with the keys status, response and
 * error. Only status is required. response is decoded as a list of FleaMarketCatData through
 * Moshi's list adapter, and error through the adapter Moshi returns for FlopiResponse.Error. Both
 * response and error accept null or a missing key. Unknown keys are skipped, so extra envelope
 * fields do not make parsing fail.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FleaMarketCatResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FleaMarketCatResponse>() {
  /**
   * Indices 0 to 2 map to status, response and error in the when of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "status")

  private val nullableListOfFleaMarketCatDataAdapter:
      JsonAdapter<List<FleaMarketCatData>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      FleaMarketCatData::class.java), emptySet(), "response")

  private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
      moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("FleaMarketCatResponse").append(')') }

  override fun fromJson(reader: JsonReader): FleaMarketCatResponse {
    var status: Int? = null
    var response: List<FleaMarketCatData>? = null
    var error: FlopiResponse.Error? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        // A JSON null and a missing key both leave response null. Only an empty JSON array gives a
        // non-null empty list.
        1 -> response = nullableListOfFleaMarketCatDataAdapter.fromJson(reader)
        2 -> error = nullableErrorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"status":200} gives status 200 with response and error both null, while
    // {"response":[]} throws because status is missing.
    return FleaMarketCatResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        response = response,
        error = error
    )
  }

  override fun toJson(writer: JsonWriter, value_: FleaMarketCatResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are always written, and the nullable adapters handle null response and error
    // values.
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("response")
    nullableListOfFleaMarketCatDataAdapter.toJson(writer, value_.response)
    writer.name("error")
    nullableErrorAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
