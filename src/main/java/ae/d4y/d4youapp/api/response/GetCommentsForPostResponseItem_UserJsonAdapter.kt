/*
 * Converts the user object nested in a post comment between JSON and
 * GetCommentsForPostResponseItem.User using Moshi. fromJson walks the object's keys and matches
 * each one against the options table by index. It hands each value to a typed sub-adapter and
 * builds the User only after the whole object has been read. toJson writes all nine keys back in
 * the same order. avatar, avatar_date and avatar_small may be null or absent, while the other six
 * keys must be present and non-null.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetCommentsForPostResponseItem_UserJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetCommentsForPostResponseItem.User>() {
  /**
   * The position of each name here is the branch number in fromJson's when, so reordering or
   * inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar", "avatar_date",
      "avatar_small", "name", "nik", "online", "uid", "verified", "vip_bg")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "avatar")

  /**
   * The boxed Int type lets a JSON null come through as null for avatarDate, unlike intAdapter
   * below, which uses the primitive type.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "avatarDate")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "online")

  /**
   * The capacity 57 is exactly 21 characters for the prefix, 35 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(57) {
    append("GeneratedJsonAdapter(").append("GetCommentsForPostResponseItem.User").append(')')
  }

  /**
   * Every local starts as null so that a key never seen can be told apart from one that was seen;
   * if a key repeats, its last value wins because each branch overwrites.
   */
  override fun fromJson(reader: JsonReader): GetCommentsForPostResponseItem.User {
    var avatar: String? = null
    var avatarDate: Int? = null
    var avatarSmall: String? = null
    var name: String? = null
    var nik: String? = null
    var online: Int? = null
    var uid: Int? = null
    var verified: Int? = null
    var vipBg: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> avatar = nullableStringAdapter.fromJson(reader)
        1 -> avatarDate = nullableIntAdapter.fromJson(reader)
        2 -> avatarSmall = nullableStringAdapter.fromJson(reader)
        // A present but null required key fails here with unexpectedNull, for example
        // {"name":null}, whereas a key that is omitted fails later with missingProperty.
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        4 -> nik = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nik", "nik", reader)
        5 -> online = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("online", "online",
            reader)
        6 -> uid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        7 -> verified = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verified",
            "verified", reader)
        // The Kotlin name vipBg and the JSON key vip_bg are both passed so that the error can name
        // either one.
        8 -> vipBg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vipBg", "vip_bg",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before construction, so a malformed tail fails before any
    // missingProperty check runs.
    reader.endObject()
    return GetCommentsForPostResponseItem.User(
        avatar = avatar,
        avatarDate = avatarDate,
        avatarSmall = avatarSmall,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        nik = nik ?: throw Util.missingProperty("nik", "nik", reader),
        online = online ?: throw Util.missingProperty("online", "online", reader),
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
        verified = verified ?: throw Util.missingProperty("verified", "verified", reader),
        vipBg = vipBg ?: throw Util.missingProperty("vipBg", "vip_bg", reader)
    )
  }

  /**
   * Keys are written in the same order as options, and the nullable fields go through the nullable
   * adapters rather than being skipped here.
   */
  override fun toJson(writer: JsonWriter, value_: GetCommentsForPostResponseItem.User?) {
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
    writer.name("verified")
    intAdapter.toJson(writer, value_.verified)
    writer.name("vip_bg")
    stringAdapter.toJson(writer, value_.vipBg)
    writer.endObject()
  }
}
