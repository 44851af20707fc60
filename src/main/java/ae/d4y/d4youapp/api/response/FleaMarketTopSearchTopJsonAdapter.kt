/*
 * Reads and writes the JSON object for FleaMarketTopSearchTop using the keys id, date, word and
 * count. fromJson matches each key against a fixed option table and decodes its value with a Long
 * or String adapter taken from the Moshi instance at construction. It holds each value in a local
 * variable until the object closes. toJson writes all four keys in a fixed order with the same
 * adapters.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FleaMarketTopSearchTopJsonAdapter(moshi: Moshi) :
    JsonAdapter<FleaMarketTopSearchTop>() {
  /**
   * Each name's position is the index that selectName returns, so the when branches in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "date", "word", "count")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "date")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "word")

  /**
   * 44 is the exact result length: 21 characters for the prefix, 22 for the type name and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("FleaMarketTopSearchTop").append(')') }

  public override fun fromJson(reader: JsonReader): FleaMarketTopSearchTop {
    var id: Long? = null
    var date: Long? = null
    var word: String? = null
    var count: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          date = nullableLongAdapter.fromJson(reader)
        }
        2 -> {
          word = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("word", "word", reader)
        }
        3 -> {
          count = nullableLongAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing id or word throws here, after the whole object has been consumed. date and count
    // end up null both when they are absent and when they are sent as JSON null.
    return FleaMarketTopSearchTop(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        date = date,
        word = word ?: throw Util.missingProperty("word", "word", reader),
        count = count
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FleaMarketTopSearchTop?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("date")
    nullableLongAdapter.toJson(writer, value_.date)
    writer.name("word")
    stringAdapter.toJson(writer, value_.word)
    writer.name("count")
    nullableLongAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
