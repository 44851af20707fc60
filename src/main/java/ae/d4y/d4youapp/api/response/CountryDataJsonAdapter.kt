/*
 * Converts CountryData to and from a JSON object with the keys country_id and name. fromJson fills
 * nullable locals in whatever order the keys arrive, skips unknown keys, and then requires both
 * fields. toJson always writes both keys.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CountryDataJsonAdapter(moshi: Moshi) : JsonAdapter<CountryData>() {
  /**
   * Index 0 is country_id and index 1 is name, which matches the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("country_id", "name")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CountryData").append(')') 
  }

  public override fun fromJson(reader: JsonReader): CountryData {
    var id: Long? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for country_id throws unexpectedNull rather than leaving id unset.
            id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "country_id",
                reader)
        }
        1 -> {
            name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Extra fields, such as nested objects, are skipped whole, so they never affect parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either key was absent from the object, missingProperty throws instead of creating a
    // partial CountryData.
    return CountryData(
        id = id ?: throw Util.missingProperty("id", "country_id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CountryData?) {
    // A null CountryData cannot be written directly, and the message points to nullSafe as the way
    // to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("country_id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
