/*
 * Converts between JSON objects and PostData.User values with Moshi. Field adapters are fetched
 * once from the Moshi instance given at construction and are reused for both reading and writing.
 * fromJson gathers values into nullable locals while walking the object, skipping unknown keys,
 * and builds the User only after endObject. The keys name, online, uid and verified must be
 * present and non-null, while avatar, avatar_date, avatar_small, vip and user_post_type may be
 * absent or null.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PostData_UserJsonAdapter(moshi: Moshi) : JsonAdapter<PostData.User>() {
  /**
   * The position of each key here is the index that selectName returns, so cases 0 to 8 in
   * fromJson depend on this order; inserting a key shifts every case after it.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("avatar", "avatar_date", "avatar_small", "name", "online", "vip",
      "uid", "verified", "user_post_type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "avatar")

  /**
   * javaObjectType requests the boxed Integer, so a JSON null can decode to a Kotlin null, unlike
   * intAdapter, which uses the primitive type.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "avatarDate")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "online")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "uid")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PostData.User").append(')') }

  public override fun fromJson(reader: JsonReader): PostData.User {
    var avatar: String? = null
    var avatarDate: Int? = null
    var avatarSmall: String? = null
    var name: String? = null
    var online: Int? = null
    var vip: Int? = null
    var uid: Long? = null
    var verified: Int? = null
    var userPostType: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice in the input, the later value overwrites the earlier one.
      when (reader.selectName(this.options)) {
        0 -> avatar = this.nullableStringAdapter.fromJson(reader)
        1 -> avatarDate = this.nullableIntAdapter.fromJson(reader)
        2 -> avatarSmall = this.nullableStringAdapter.fromJson(reader)
        // The elvis throw reports an explicit JSON null for a required key at the reader's path; a
        // key that is absent altogether is caught after the loop instead.
        3 -> name = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        4 -> online = this.intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("online", "online", reader)
        5 -> vip = this.nullableIntAdapter.fromJson(reader)
        6 -> uid = this.longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("uid", "uid", reader)
        7 -> verified = this.intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("verified", "verified", reader)
        8 -> userPostType = this.nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required slots that are still null here were never seen, and they are checked in argument
    // order: an object with only "name" and "uid" fails on online first.
    return PostData.User(
        avatar = avatar,
        avatarDate = avatarDate,
        avatarSmall = avatarSmall,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        online = online ?: throw Util.missingProperty("online", "online", reader),
        vip = vip,
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
        verified = verified ?: throw Util.missingProperty("verified", "verified", reader),
        userPostType = userPostType
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PostData.User?) {
    if (value_ == null) {
      // Null is rejected rather than written; callers wanting JSON null wrap the adapter with
      // nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each property is written under the same JSON key that fromJson reads it from.
    writer.name("avatar")
    this.nullableStringAdapter.toJson(writer, value_.avatar)
    writer.name("avatar_date")
    this.nullableIntAdapter.toJson(writer, value_.avatarDate)
    writer.name("avatar_small")
    this.nullableStringAdapter.toJson(writer, value_.avatarSmall)
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.name("online")
    this.intAdapter.toJson(writer, value_.online)
    writer.name("vip")
    this.nullableIntAdapter.toJson(writer, value_.vip)
    writer.name("uid")
    this.longAdapter.toJson(writer, value_.uid)
    writer.name("verified")
    this.intAdapter.toJson(writer, value_.verified)
    writer.name("user_post_type")
    this.nullableIntAdapter.toJson(writer, value_.userPostType)
    writer.endObject()
  }
}
