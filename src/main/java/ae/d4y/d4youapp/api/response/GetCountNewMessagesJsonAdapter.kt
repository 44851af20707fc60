/*
 * Converts GetCountNewMessages to and from a one-key JSON object using Moshi's primitive Int
 * adapter. fromJson reads count, skips every other key and fails if count is missing or null.
 * toJson writes count back as the object's only key.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetCountNewMessagesJsonAdapter(moshi: Moshi) : JsonAdapter<GetCountNewMessages>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "count")

  /**
   * The capacity 41 is exactly 21 + 19 + 1, the length of the resulting string.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("GetCountNewMessages").append(')')
  }

  override fun fromJson(reader: JsonReader): GetCountNewMessages {
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"count":3,"x":1} gives count 3 with x skipped, while {} throws
        // missingProperty after the loop.
        0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetCountNewMessages(
        count = count ?: throw Util.missingProperty("count", "count", reader)
    )
  }

  /**
   * A null value is rejected here rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: GetCountNewMessages?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
