/*
 * Converts GetKeyGenerateResponse to and from a JSON object keyed status, response and error. The
 * Moshi instance given at construction supplies one adapter per field. fromJson walks the names
 * once, routes each value to its adapter through the options table, and builds the object only
 * after the closing brace. toJson writes the three names in a fixed order. Only status is
 * required: absent response or error keys leave those fields null.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(names = ["DEPRECATION"])
class GetKeyGenerateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetKeyGenerateResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  private val nullableResponseAdapter: JsonAdapter<GetKeyGenerateResponse.Response?> =
      moshi.adapter(GetKeyGenerateResponse.Response::class.java, emptySet(), "response")

  private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
      moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

  /**
   * 44 is the exact length: 21 for the prefix with its parenthesis, 22 for the type name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GetKeyGenerateResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): GetKeyGenerateResponse {
    var status: Int? = null
    var response: GetKeyGenerateResponse.Response? = null
    var error: FlopiResponse.Error? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the order given to options, so 0 is status; a repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
          reader)
        1 -> response = nullableResponseAdapter.fromJson(reader)
        2 -> error = nullableErrorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetKeyGenerateResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        response = response,
        error = error
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetKeyGenerateResponse?) {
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
