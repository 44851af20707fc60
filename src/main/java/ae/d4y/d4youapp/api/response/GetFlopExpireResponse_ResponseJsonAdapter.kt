/*
 * Reads and writes the inner payload of GetFlopExpireResponse, a JSON object whose one field is
 * the string under expire. fromJson skips unknown keys and throws when expire is null or absent,
 * so a built Response always holds a string. toJson emits exactly the one expire name.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(names = ["DEPRECATION"])
class GetFlopExpireResponse_ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetFlopExpireResponse.Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("expire")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "expire")

  /**
   * 52 is the exact length: 21 for the prefix, 30 for the nested type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("GetFlopExpireResponse.Response").append(')')
  }

  override fun fromJson(reader: JsonReader): GetFlopExpireResponse.Response {
    var expire: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> expire = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expire",
            "expire", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed too, or the loop would read it as the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetFlopExpireResponse.Response(
        expire = expire ?: throw Util.missingProperty("expire", "expire", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetFlopExpireResponse.Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expire")
    stringAdapter.toJson(writer, value_.expire)
    writer.endObject()
  }
}
