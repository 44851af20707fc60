/*
 * Reads and writes InviteData as a JSON object with the keys count and result, using adapters from
 * Moshi for the Int and the nested Invite. Both fields are nullable, so fromJson accepts missing
 * or null keys and builds the object after the closing brace. toJson writes count and then result.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class InviteDataJsonAdapter(moshi: Moshi) : JsonAdapter<InviteData>() {
  /**
   * Index 0 is count and 1 is result, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "result")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "count")

  private val nullableInviteAdapter: JsonAdapter<Invite?> = moshi.adapter(Invite::class.java,
      emptySet(), "result")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("InviteData").append(')')
  }

  override fun fromJson(reader: JsonReader): InviteData {
    var count: Int? = null
    var result: Invite? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> count = nullableIntAdapter.fromJson(reader)
        1 -> result = nullableInviteAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped along with their values, so extra fields in the input do not
          // make parsing fail.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InviteData(
        count = count,
        result = result
    )
  }

  override fun toJson(writer: JsonWriter, value_: InviteData?) {
    // A null InviteData is rejected rather than written as a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_.count)

    writer.name("result")
    nullableInviteAdapter.toJson(writer, value_.result)

    writer.endObject()
  }
}
