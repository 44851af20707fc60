/*
 * Converts a Profile to and from a JSON object with the keys "info" and "data", handing each value
 * to an adapter taken from the Moshi instance at construction. Reading accepts the two keys in any
 * order and skips unknown keys. It fails if either value is null or absent. Writing always emits
 * both keys, in a fixed order.
 */
package ae.d4y.d4youapp.api.encapsulated.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [Profile].
 */
public class ProfileJsonAdapter(moshi: Moshi) : JsonAdapter<Profile>() {
  /**
   * The key order sets the indices that selectName returns: 0 for "info", 1 for "data", and -1 for
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("info", "data")

  private val infoAdapter: JsonAdapter<Profile.Info> = moshi.adapter(Profile.Info::class.java,
      emptySet(), "info")

  private val dataAdapter: JsonAdapter<Profile.Data> = moshi.adapter(Profile.Data::class.java,
      emptySet(), "data")

  public override fun toString(): String {
    // Capacity 29 is the exact length of the resulting text, "GeneratedJsonAdapter(Profile)".
    val builder = StringBuilder(29)
    builder.append("GeneratedJsonAdapter(").append("Profile").append(')')
    return builder.toString()
  }

  public override fun fromJson(reader: JsonReader): Profile {
    var info: Profile.Info? = null
    var data: Profile.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> info = infoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info", "info",
            reader)
        1 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key checks run only after the whole object is read, so a key that appears twice
    // keeps its last value.
    return Profile(
        info = info ?: throw Util.missingProperty("info", "info", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Profile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("info")
    infoAdapter.toJson(writer, value_.info)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
