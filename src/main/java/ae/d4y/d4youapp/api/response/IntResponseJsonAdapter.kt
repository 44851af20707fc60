/*
 * Reads and writes IntResponse as a JSON object with the keys status, response and error, handing
 * each value to an adapter that Moshi supplies at construction. fromJson gathers values into
 * locals as keys arrive, in any order, and builds the object only after the closing brace. toJson
 * writes the three keys in a fixed order.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class IntResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IntResponse>() {
  /**
   * Positions here are the indexes that selectName returns, so the when branches in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "response")

  private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
      moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("IntResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): IntResponse {
    var status: Int? = null
    var response: Int? = null
    var error: FlopiResponse.Error? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for status fails here, while a missing status fails later in the
        // constructor call; a repeated key keeps its last value.
        0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        1 -> response = nullableIntAdapter.fromJson(reader)
        2 -> error = nullableErrorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and then its value leaves the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IntResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        response = response,
        error = error
    )
  }

  override fun toJson(writer: JsonWriter, value_: IntResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value_.status)

    writer.name("response")
    nullableIntAdapter.toJson(writer, value_.response)

    writer.name("error")
    nullableErrorAdapter.toJson(writer, value_.error)

    writer.endObject()
  }
}
