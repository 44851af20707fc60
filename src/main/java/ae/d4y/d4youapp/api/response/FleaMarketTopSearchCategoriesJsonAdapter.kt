/*
 * Reads and writes FleaMarketTopSearchCategories as a JSON object with the keys id, title, parent
 * and icon. fromJson fills nullable locals while it scans the object and builds the data class
 * only after endObject. Required fields therefore fail in two different places: an explicit null
 * fails at once, and a missing key fails when the object is built. toJson writes all four keys in
 * a fixed order.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FleaMarketTopSearchCategoriesJsonAdapter(moshi: Moshi) :
    JsonAdapter<FleaMarketTopSearchCategories>() {
  /**
   * Indexes 0 to 3 line up with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "parent", "icon")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * javaObjectType asks for the boxed Long, so this adapter accepts JSON null, unlike longAdapter.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "parent")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "icon")

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "FleaMarketTopSearchCategories" +
      ")"

  override fun fromJson(reader: JsonReader): FleaMarketTopSearchCategories {
    // Every local is nullable so that, after the loop, an absent required key can be told apart
    // from a present one.
    var id: Long? = null
    var title: String? = null
    var parent: Long? = null
    var icon: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"id":null,"title":"a"} throws unexpectedNull here, while {"title":"a"}
        // gets through the loop and fails later with missingProperty.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        // parent and icon accept JSON null and stay null when their key is absent.
        2 -> parent = nullableLongAdapter.fromJson(reader)
        3 -> icon = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The Elvis checks run only after the whole object has been consumed, so the reader's path in
    // the error points past the object.
    return FleaMarketTopSearchCategories(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        parent = parent,
        icon = icon
    )
  }

  override fun toJson(writer: JsonWriter, value_: FleaMarketTopSearchCategories?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("parent")
    // A null parent or icon may be written as null or left out, depending on the writer's
    // serializeNulls setting.
    nullableLongAdapter.toJson(writer, value_.parent)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }
}
