/*
 * Converts between JSON objects and Profile.Invites using Moshi. It reads the "count" and "link"
 * keys through delegate adapters and skips every other key. Both properties are nullable, so a
 * missing key or a JSON null leaves that property null instead of failing. Writing emits both keys
 * in a fixed order.
 */
package ae.d4y.d4youapp.api.encapsulated.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Profile_InvitesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Profile.Invites>() {
  /**
   * selectName returns the index of a matched name in this list, so 0 means "count" and 1 means
   * "link", matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "link")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "link")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("Profile.Invites").append(')')
  }

  override fun fromJson(reader: JsonReader): Profile.Invites {
    var count: Int? = null
    var link: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> count = nullableIntAdapter.fromJson(reader)
        1 -> link = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Profile.Invites(
        count = count,
        link = link
    )
  }

  override fun toJson(writer: JsonWriter, value_: Profile.Invites?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.endObject()
  }
}
