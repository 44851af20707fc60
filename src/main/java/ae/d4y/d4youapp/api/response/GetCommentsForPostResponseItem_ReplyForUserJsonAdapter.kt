/*
 * Converts between the JSON reply_for_user object and GetCommentsForPostResponseItem.ReplyForUser
 * with Moshi. fromJson fills nullable locals in any key order and skips unknown keys. It then
 * builds the object, requiring name, nik, online and uid, while avatar, avatar_date and
 * avatar_small may be absent or null. toJson writes all seven keys in a fixed order.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetCommentsForPostResponseItem_ReplyForUserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetCommentsForPostResponseItem.ReplyForUser>() {
  /**
   * Each position matches a case in fromJson, from 0 for avatar to 6 for uid.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar", "avatar_date",
      "avatar_small", "name", "nik", "online", "uid")

  /**
   * Shared by the optional avatar and avatar_small values.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "avatar")

  /**
   * Int::class.javaObjectType requests the boxed Integer type, whose Moshi adapter lets a JSON
   * null through as Kotlin null, unlike the primitive Int adapter used for online and uid.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "avatarDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "online")

  /**
   * The capacity 65 is 21 characters for the prefix, 43 for the nested type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(65) { append("GeneratedJsonAdapter(").append(
      "GetCommentsForPostResponseItem.ReplyForUser").append(')') }

  override fun fromJson(reader: JsonReader): GetCommentsForPostResponseItem.ReplyForUser {
    var avatar: String? = null
    var avatarDate: Int? = null
    var avatarSmall: String? = null
    var name: String? = null
    var nik: String? = null
    var online: Int? = null
    var uid: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The three optional fields take whatever the reader returns, null included, with no
        // check.
        0 -> avatar = nullableStringAdapter.fromJson(reader)
        1 -> avatarDate = nullableIntAdapter.fromJson(reader)
        2 -> avatarSmall = nullableStringAdapter.fromJson(reader)
        3 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        4 -> {
          nik = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nik", "nik", reader)
        }
        5 -> {
          online = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("online", "online",
              reader)
        }
        6 -> {
          uid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are reported here, after the whole object is read; optional fields
    // pass through as null when absent.
    return GetCommentsForPostResponseItem.ReplyForUser(
        avatar = avatar,
        avatarDate = avatarDate,
        avatarSmall = avatarSmall,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        nik = nik ?: throw Util.missingProperty("nik", "nik", reader),
        online = online ?: throw Util.missingProperty("online", "online", reader),
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader)
    )
  }

  /**
   * Null is rejected outright. The optional keys are still emitted when their values are null, so
   * the output always has all seven names.
   */
  override fun toJson(writer: JsonWriter, value_: GetCommentsForPostResponseItem.ReplyForUser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value_.avatar)
    writer.name("avatar_date")
    nullableIntAdapter.toJson(writer, value_.avatarDate)
    writer.name("avatar_small")
    nullableStringAdapter.toJson(writer, value_.avatarSmall)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("nik")
    stringAdapter.toJson(writer, value_.nik)
    writer.name("online")
    intAdapter.toJson(writer, value_.online)
    writer.name("uid")
    intAdapter.toJson(writer, value_.uid)
    writer.endObject()
  }
}
