/*
 * Converts CityData to and from a JSON object with the keys city_id, city_name, region_name and
 * currency, handing each value to a Moshi adapter for Long or String. fromJson reads the keys in
 * any order into nullable locals, skips keys it does not know, and builds CityData only after the
 * object is closed. toJson always writes all four keys in a fixed order.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CityDataJsonAdapter(moshi: Moshi) : JsonAdapter<CityData>() {
  /**
   * The position of each name here is the index that selectName returns, so 0 to 3 in the when
   * below map to these names in this order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("city_id", "city_name", "region_name",
      "currency")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Unlike stringAdapter, this adapter accepts a JSON null, so currency may be null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "currency")

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("CityData").append(')') 
  }

  public override fun fromJson(reader: JsonReader): CityData {
    var id: Long? = null
    var name: String? = null
    var region: String? = null
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit null for a required key fails at once, while an absent key fails later
            // through missingProperty.
            id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "city_id", reader)
        }
        1 -> {
            name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "city_name",
                reader)
        }
        2 -> {
            region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region",
                "region_name", reader)
        }
        // An explicit null and a missing currency key both leave currency null. If a key repeats,
        // the last value read wins.
        3 -> currency = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required field that was never set throws here and names both the property and its JSON
    // key.
    return CityData(
        id = id ?: throw Util.missingProperty("id", "city_id", reader),
        name = name ?: throw Util.missingProperty("name", "city_name", reader),
        region = region ?: throw Util.missingProperty("region", "region_name", reader),
        currency = currency
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CityData?) {
    if (value_ == null) {
      // Only a null CityData is rejected. A null currency inside a CityData is passed on to the
      // nullable adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("city_id")
    longAdapter.toJson(writer, value_.id)
    writer.name("city_name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("region_name")
    stringAdapter.toJson(writer, value_.region)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }
}
