/*
 * Converts between a JSON object with the keys name and small_avatar and a UserMeeting value,
 * using two Moshi String adapters obtained once at construction. fromJson walks the object's keys,
 * matches each one by its index in the options table, skips any unknown key, and builds the value
 * only after endObject. toJson writes both keys in a fixed order.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [@JsonClass(generateAdapter = true)][JsonClass] generates this file at compile time.
 */
class UserMeetingJsonAdapter(moshi: Moshi) : JsonAdapter<UserMeeting>() {
  /**
   * The index of each key here must match the when branches in fromJson: 0 is name and 1 is
   * small_avatar.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "small_avatar")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "smallAvatar")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("UserMeeting").append(')') }

  public override fun fromJson(reader: JsonReader): UserMeeting {
    var name: String? = null
    var smallAvatar: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A name that is present but null fails at once with unexpectedNull. A name that is absent
        // is caught later, by missingProperty.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> smallAvatar = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserMeeting(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        smallAvatar = smallAvatar
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserMeeting?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("small_avatar")
    // A null smallAvatar is handed to the nullable adapter, and the writer's null setting decides
    // whether the key then appears in the output.
    nullableStringAdapter.toJson(writer, value_.smallAvatar)
    writer.endObject()
  }
}
