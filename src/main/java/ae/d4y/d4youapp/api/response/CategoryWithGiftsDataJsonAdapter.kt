/*
 * Converts between JSON objects and CategoryWithGiftsData using Moshi. fromJson matches each key
 * to an index in options, stores its value in a nullable local and skips unknown keys. Once the
 * object closes, it builds the instance and throws if any key was never seen. toJson writes all
 * eight keys in one fixed order. The seven string fields share one String adapter, and the gift
 * array goes through Moshi's List<Gift> adapter.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CategoryWithGiftsDataJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryWithGiftsData>() {
  /**
   * Each name's position is the index that selectName returns, so this order must match the when
   * branches 0 to 7. For example, "gift" is at position 3, so it is handled by branch 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date_end", "date_start",
      "description", "gift", "id", "priority", "title", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "dateEnd")

  /**
   * A parameterized List<Gift> type is built here because List::class alone would lose the element
   * type, and Moshi needs it to pick the Gift adapter.
   */
  private val listOfGiftAdapter: JsonAdapter<List<CategoryWithGiftsData.Gift>> =
      moshi.adapter<List<CategoryWithGiftsData.Gift>>(Types.newParameterizedType(List::class.java,
      CategoryWithGiftsData.Gift::class.java), emptySet(), "gift")

  /**
   * The capacity of 43 is the exact length of the result: "GeneratedJsonAdapter(" is 21
   * characters, "CategoryWithGiftsData" is 21, and ")" is 1.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CategoryWithGiftsData").append(')') }

  override fun fromJson(reader: JsonReader): CategoryWithGiftsData {
    // Null in these locals means the key has not been read yet. If a key appears twice, the later
    // value overwrites the earlier one.
    var dateEnd: String? = null
    var dateStart: String? = null
    var description: String? = null
    var gift: List<CategoryWithGiftsData.Gift>? = null
    var id: String? = null
    var priority: String? = null
    var title: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once and the error names both the property and its JSON
        // key. Absent keys are checked only after the loop.
        0 -> dateEnd = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("dateEnd", "date_end", reader)
        1 -> dateStart = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("dateStart", "date_start", reader)
        2 -> description = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("description", "description", reader)
        3 -> gift = listOfGiftAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gift", "gift",
            reader)
        4 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        5 -> priority = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority",
            "priority", reader)
        6 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        7 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown key's value must be consumed as well, otherwise the next hasNext would
          // find a value where it expects a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing key throws missingProperty, checked in constructor order. An object lacking
    // both "id" and "type" therefore reports "id".
    return CategoryWithGiftsData(
        dateEnd = dateEnd ?: throw Util.missingProperty("dateEnd", "date_end", reader),
        dateStart = dateStart ?: throw Util.missingProperty("dateStart", "date_start", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        gift = gift ?: throw Util.missingProperty("gift", "gift", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        priority = priority ?: throw Util.missingProperty("priority", "priority", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  /**
   * A null value throws because this adapter handles only non-null objects.
   */
  override fun toJson(writer: JsonWriter, value_: CategoryWithGiftsData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is non-null, so all eight keys are always written, each with a value.
    writer.beginObject()
    writer.name("date_end")
    stringAdapter.toJson(writer, value_.dateEnd)
    writer.name("date_start")
    stringAdapter.toJson(writer, value_.dateStart)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("gift")
    listOfGiftAdapter.toJson(writer, value_.gift)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("priority")
    stringAdapter.toJson(writer, value_.priority)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
