/*
 * Converts a JSON object holding one "message" string to and from SuicideResponse.Response.
 * Reading checks each name in the object against a prebuilt options list by position and skips any
 * other name; writing emits exactly one "message" field.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SuicideResponse_ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SuicideResponse.Response>() {
  /**
   * Position 0 in this list is what the branch 0 in fromJson relies on, so reordering names would
   * change which field gets matched.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "message")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SuicideResponse.Response").append(')') }

  public override fun fromJson(reader: JsonReader): SuicideResponse.Response {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, while a repeated "message" key simply overwrites the
        // value read earlier.
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, message is still null here and missingProperty throws.
    return SuicideResponse.Response(
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SuicideResponse.Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
