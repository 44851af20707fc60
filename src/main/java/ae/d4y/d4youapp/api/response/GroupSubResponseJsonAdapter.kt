/*
 * Converts GroupSubResponse to and from a JSON object with the keys status, response and error,
 * delegating each value to an adapter taken from the Moshi instance passed in. Reading gathers the
 * keys in any order into local nullables and builds the object after the closing brace; writing
 * emits the three keys in a fixed order.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GroupSubResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GroupSubResponse>() {
  /**
   * selectName returns an index into this list, so the 0, 1 and 2 branches in fromJson depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "response",
      "error")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "status")

  private val nullableListOfGroupSubAdapter: JsonAdapter<List<GroupSub>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GroupSub::class.java),
      emptySet(), "response")

  private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
      moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("GroupSubResponse").append(')') }

  override fun fromJson(reader: JsonReader): GroupSubResponse {
    var status: Int? = null
    var response: List<GroupSub>? = null
    var error: FlopiResponse.Error? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for status throws here, whereas an absent status key is only
        // detected after the loop.
        0 -> status = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("status", "status", reader)
        1 -> response = nullableListOfGroupSubAdapter.fromJson(reader)
        2 -> error = nullableErrorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GroupSubResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        response = response,
        error = error
    )
  }

  override fun toJson(writer: JsonWriter, value_: GroupSubResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("response")
    nullableListOfGroupSubAdapter.toJson(writer, value_.response)
    writer.name("error")
    nullableErrorAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
