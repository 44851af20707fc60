/*
 * Parses FleaMarketTopSearchResponse from a JSON object with the keys status, response and error,
 * and writes it back. The constructor obtains one adapter per field from the supplied Moshi.
 * fromJson decodes the nested payload and error objects through those adapters and skips unknown
 * keys. Only status is mandatory: it must be present and non-null.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FleaMarketTopSearchResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FleaMarketTopSearchResponse>() {
  /**
   * The indexes 0 to 2 of these names are the values the when in fromJson matches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  private val nullableFleaMarketSearchDataAdapter: JsonAdapter<FleaMarketSearchData?> =
      moshi.adapter(FleaMarketSearchData::class.java, emptySet(), "response")

  private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
      moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "FleaMarketTopSearchResponse" +
      ")"

  override fun fromJson(reader: JsonReader): FleaMarketTopSearchResponse {
    // status is nullable here only to detect absence; the constructor needs a non-null Int.
    var status: Int? = null
    var response: FleaMarketSearchData? = null
    var error: FlopiResponse.Error? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "status":null fails immediately, and a missing status fails later through
        // missingProperty.
        0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        // Payload and error may both be null or both be present; this adapter does not enforce
        // that exactly one is set.
        1 -> response = nullableFleaMarketSearchDataAdapter.fromJson(reader)
        2 -> error = nullableErrorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"status":0} produces a response with a null payload and a null error.
    return FleaMarketTopSearchResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        response = response,
        error = error
    )
  }

  /**
   * Writing a null value throws, so callers must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: FleaMarketTopSearchResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("response")
    nullableFleaMarketSearchDataAdapter.toJson(writer, value_.response)
    writer.name("error")
    nullableErrorAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
