/*
 * Converts between GroupDetailsResponse values and JSON objects with the keys status, response and
 * error, using Moshi. fromJson reads keys in any order into locals, passing each value to an
 * adapter taken from the Moshi instance given to the constructor, and builds the object after the
 * closing brace. toJson writes all three keys in a fixed order. Only status is required; response
 * and error stay null when their keys are absent.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GroupDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GroupDetailsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  private val nullableGroupDetailsAdapter: JsonAdapter<GroupDetails?> =
      moshi.adapter(GroupDetails::class.java, emptySet(), "response")

  private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
      moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("GroupDetailsResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): GroupDetailsResponse {
    var status: Int? = null
    var response: GroupDetails? = null
    var error: FlopiResponse.Error? = null
    reader.beginObject()
    // selectName returns 0, 1 or 2 in the order of options, or -1 for any other key. A repeated
    // key keeps its last value, because each branch overwrites its local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for status throws here, while an absent status key only throws when the
          // object is built below.
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        1 -> response = nullableGroupDetailsAdapter.fromJson(reader)
        2 -> error = nullableErrorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GroupDetailsResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        response = response,
        error = error
    )
  }

  override fun toJson(writer: JsonWriter, value: GroupDetailsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.name("response")
    // Null response or error values still reach their adapters, so whether those keys are written
    // depends on the writer's serializeNulls setting.
    nullableGroupDetailsAdapter.toJson(writer, value.response)
    writer.name("error")
    nullableErrorAdapter.toJson(writer, value.error)
    writer.endObject()
  }
}
