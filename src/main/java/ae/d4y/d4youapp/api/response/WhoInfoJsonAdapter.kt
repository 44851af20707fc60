/*
 * Converts between a JSON object with nine snake_case keys and a WhoInfo value, reusing one
 * nullable adapter per type (Long, String, Int) across fields of that type. fromJson starts with
 * every field null, fills each one whose key appears, skips unknown keys, and builds WhoInfo after
 * endObject. Missing or null keys just stay null, so no absent field throws. toJson writes all
 * nine keys in the same order as the options table.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [@JsonClass(generateAdapter = true)][JsonClass] generates this file at compile time.
 */
class WhoInfoJsonAdapter(moshi: Moshi) : JsonAdapter<WhoInfo>() {
  /**
   * A key's position in this list is the index that selectName returns. Reordering the list
   * without changing the when branches sends values to the wrong fields: swapping id and is_online
   * would feed id to the Int adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar_changed_at",
      "avatar_url", "id", "is_online", "name", "sex", "small_avatar_url", "vip",
      "vip_bg")

  /**
   * The boxed Long type lets this adapter return null, and this one instance serves both
   * avatarChangedAt and id.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "avatarChangedAt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "avatarUrl")

  /**
   * Shared by isOnline, sex and vip.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "isOnline")

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("WhoInfo").append(')') }

  public override fun fromJson(reader: JsonReader): WhoInfo {
    var avatarChangedAt: Long? = null
    var avatarUrl: String? = null
    var id: Long? = null
    var isOnline: Int? = null
    var name: String? = null
    var sex: Int? = null
    var smallAvatarUrl: String? = null
    var vip: Int? = null
    var vipBg: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> avatarChangedAt = nullableLongAdapter.fromJson(reader)
        1 -> avatarUrl = nullableStringAdapter.fromJson(reader)
        2 -> id = nullableLongAdapter.fromJson(reader)
        3 -> isOnline = nullableIntAdapter.fromJson(reader)
        4 -> name = nullableStringAdapter.fromJson(reader)
        5 -> sex = nullableIntAdapter.fromJson(reader)
        6 -> smallAvatarUrl = nullableStringAdapter.fromJson(reader)
        7 -> vip = nullableIntAdapter.fromJson(reader)
        8 -> vipBg = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No check runs here, so an empty object {} yields a WhoInfo with all nine properties null.
    return WhoInfo(
        avatarChangedAt = avatarChangedAt,
        avatarUrl = avatarUrl,
        id = id,
        isOnline = isOnline,
        name = name,
        sex = sex,
        smallAvatarUrl = smallAvatarUrl,
        vip = vip,
        vipBg = vipBg
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WhoInfo?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar_changed_at")
    nullableLongAdapter.toJson(writer, value_.avatarChangedAt)
    writer.name("avatar_url")
    nullableStringAdapter.toJson(writer, value_.avatarUrl)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("is_online")
    nullableIntAdapter.toJson(writer, value_.isOnline)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("sex")
    nullableIntAdapter.toJson(writer, value_.sex)
    writer.name("small_avatar_url")
    nullableStringAdapter.toJson(writer, value_.smallAvatarUrl)
    writer.name("vip")
    nullableIntAdapter.toJson(writer, value_.vip)
    writer.name("vip_bg")
    nullableStringAdapter.toJson(writer, value_.vipBg)
    writer.endObject()
  }
}
