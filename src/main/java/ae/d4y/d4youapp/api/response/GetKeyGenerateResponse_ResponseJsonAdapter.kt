/*
 * Reads and writes the inner payload of GetKeyGenerateResponse, a JSON object whose one field is
 * the string under wkey. fromJson skips unknown keys and throws when wkey is null or absent, so a
 * built Response always holds a string. toJson emits exactly the one wkey name.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(names = ["DEPRECATION"])
class GetKeyGenerateResponse_ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetKeyGenerateResponse.Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("wkey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "wkey")

  /**
   * 53 is the exact length: 21 for the prefix, 31 for the nested type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("GetKeyGenerateResponse.Response").append(')')
  }

  override fun fromJson(reader: JsonReader): GetKeyGenerateResponse.Response {
    var wkey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> wkey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wkey", "wkey",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed too, or the loop would read it as the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetKeyGenerateResponse.Response(
        wkey = wkey ?: throw Util.missingProperty("wkey", "wkey", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetKeyGenerateResponse.Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("wkey")
    stringAdapter.toJson(writer, value_.wkey)
    writer.endObject()
  }
}
