/*
 * Converts FleaMarketCat to and from a JSON object with the keys id, title and parent, all of them
 * required and non-null. fromJson reads the keys in any order into nullable locals and skips
 * unknown ones. It builds the object only after the closing brace and throws if any key was
 * missing. toJson writes all three keys in a fixed order.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FleaMarketCatJsonAdapter(moshi: Moshi) : JsonAdapter<FleaMarketCat>() {
  /**
   * The selectName index follows this order, with 0 for id, 1 for title and 2 for parent, and it
   * must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "parent")

  /**
   * One Int adapter serves both id and parent.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("FleaMarketCat").append(')') }

  override fun fromJson(reader: JsonReader): FleaMarketCat {
    var id: Int? = null
    var title: String? = null
    var parent: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a known key fails here at once, while a key that never appears fails
        // later, when the object is constructed.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> parent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parent", "parent",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with only id and title throws here because parent is missing.
    return FleaMarketCat(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        parent = parent ?: throw Util.missingProperty("parent", "parent", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FleaMarketCat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("parent")
    intAdapter.toJson(writer, value_.parent)
    writer.endObject()
  }
}
