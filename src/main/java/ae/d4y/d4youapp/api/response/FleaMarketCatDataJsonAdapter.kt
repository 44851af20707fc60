/*
 * Converts FleaMarketCatData to and from a JSON object with the keys id, title, parent, icon and
 * parents. Each field goes through a Moshi adapter that is built once in the constructor. Reading
 * takes keys in any order into nullable locals and skips unknown keys. The object is built only
 * after the closing brace, so a required field that is missing or null fails with an exception.
 * The parents list is decoded through Moshi's list adapter for FleaMarketCatData, so nested
 * categories are read by the adapter Moshi supplies for that type.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FleaMarketCatDataJsonAdapter(moshi: Moshi) : JsonAdapter<FleaMarketCatData>() {
  /**
   * The index that selectName returns follows this order and must match the when branches in
   * fromJson: 0 is id, 1 title, 2 parent, 3 icon and 4 parents.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "parent", "icon",
      "parents")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * Both title and icon use this adapter, because both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "parent")

  /**
   * This is the only nullable field adapter, so parents may be absent or JSON null.
   */
  private val nullableListOfFleaMarketCatDataAdapter:
      JsonAdapter<List<FleaMarketCatData>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      FleaMarketCatData::class.java), emptySet(), "parents")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("FleaMarketCatData").append(')') }

  override fun fromJson(reader: JsonReader): FleaMarketCatData {
    var id: Long? = null
    var title: String? = null
    var parent: Int? = null
    var icon: String? = null
    var parents: List<FleaMarketCatData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> parent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parent", "parent",
            reader)
        3 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
            reader)
        // Unlike the other fields this has no null check, so a JSON null and a missing key both
        // leave parents null.
        4 -> parents = nullableListOfFleaMarketCatDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required fields are checked here, after the whole object is read. If a key appears twice
    // in the input, its last value wins.
    return FleaMarketCatData(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        parent = parent ?: throw Util.missingProperty("parent", "parent", reader),
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        parents = parents
    )
  }

  override fun toJson(writer: JsonWriter, value_: FleaMarketCatData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order, and parents is written through the nullable adapter even
    // when it is null.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("parent")
    intAdapter.toJson(writer, value_.parent)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("parents")
    nullableListOfFleaMarketCatDataAdapter.toJson(writer, value_.parents)
    writer.endObject()
  }
}
