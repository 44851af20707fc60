/*
 * Converts FleaMarketSearchResult to and from a JSON object with two optional arrays, "categories"
 * and "top", using Moshi's streaming reader and writer. The constructor asks the given Moshi for
 * one list adapter per field. fromJson matches each name against options by index and passes the
 * value to that list adapter. toJson always writes both names, in the same order.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FleaMarketSearchResultJsonAdapter(moshi: Moshi) : JsonAdapter<FleaMarketSearchResult>() {
  /**
   * The order here sets the indexes that fromJson's when branches test: 0 is categories and 1 is
   * top, so adding or reordering names means changing those branches as well.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categories", "top")

  /**
   * The parameterized List type makes Moshi resolve an adapter for the element type; the last
   * argument is the property name Moshi uses in its error messages.
   */
  private val nullableListOfFleaMarketTopSearchCategoriesAdapter:
      JsonAdapter<List<FleaMarketTopSearchCategories>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FleaMarketTopSearchCategories::class.java), emptySet(), "categories")

  private val nullableListOfFleaMarketTopSearchTopAdapter:
      JsonAdapter<List<FleaMarketTopSearchTop>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FleaMarketTopSearchTop::class.java),
      emptySet(), "top")

  override fun toString(): String = "GeneratedJsonAdapter(" + "FleaMarketSearchResult" + ")"

  override fun fromJson(reader: JsonReader): FleaMarketSearchResult {
    // Both start null, so a key that is absent from the JSON leaves its field null instead of
    // failing.
    var categories: List<FleaMarketTopSearchCategories>? = null
    var top: List<FleaMarketTopSearchTop>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name that is not in options; if a key appears twice, the
      // later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> categories = nullableListOfFleaMarketTopSearchCategoriesAdapter.fromJson(reader)
        1 -> top = nullableListOfFleaMarketTopSearchTopAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested arrays or objects, so the reader
          // is positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FleaMarketSearchResult(
        categories = categories,
        top = top
    )
  }

  override fun toJson(writer: JsonWriter, value_: FleaMarketSearchResult?) {
    if (value_ == null) {
      // Callers that need to write a null result must wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    // Whether a null list is written as null or its name is dropped depends on the writer's
    // serializeNulls setting.
    nullableListOfFleaMarketTopSearchCategoriesAdapter.toJson(writer, value_.categories)
    writer.name("top")
    nullableListOfFleaMarketTopSearchTopAdapter.toJson(writer, value_.top)
    writer.endObject()
  }
}
