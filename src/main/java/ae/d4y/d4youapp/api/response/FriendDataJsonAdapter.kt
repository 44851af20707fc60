/*
 * Reads and writes the JSON object for FriendData, mapping snake_case keys such as is_friend and
 * avatar_small to their properties. fromJson walks the object once and dispatches each key, by its
 * index in a fixed option table, to an Int or String adapter obtained from the Moshi instance at
 * construction. It builds FriendData only after the closing brace. toJson writes all seven keys in
 * the same order and passes null values to the writer unchanged.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FriendDataJsonAdapter(moshi: Moshi) : JsonAdapter<FriendData>() {
  /**
   * The index order here matches the when branches in fromJson: uid is 0 and avatar_small is 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "name", "online",
      "is_friend", "is_following", "is_follower", "avatar_small")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "uid")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "online")

  /**
   * 32 is the exact length: 21 for the prefix, 10 for FriendData and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("FriendData").append(')') }

  public override fun fromJson(reader: JsonReader): FriendData {
    var uid: Int? = null
    var name: String? = null
    var online: Int? = null
    var isFriend: Int? = null
    var isFollowing: Int? = null
    var isFollower: Int? = null
    var avatarSmall: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A uid sent as JSON null is rejected at once, while every other field here accepts
          // null.
          uid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          online = nullableIntAdapter.fromJson(reader)
        }
        3 -> {
          isFriend = nullableIntAdapter.fromJson(reader)
        }
        4 -> {
          isFollowing = nullableIntAdapter.fromJson(reader)
        }
        5 -> {
          isFollower = nullableIntAdapter.fromJson(reader)
        }
        6 -> {
          avatarSmall = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // An unknown key is discarded with its value, so keys outside the option table do not
          // make parsing fail.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, its last value wins. A uid that never appeared throws here.
    return FriendData(
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
        name = name,
        online = online,
        isFriend = isFriend,
        isFollowing = isFollowing,
        isFollower = isFollower,
        avatarSmall = avatarSmall
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FriendData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    intAdapter.toJson(writer, value_.uid)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("online")
    nullableIntAdapter.toJson(writer, value_.online)
    writer.name("is_friend")
    nullableIntAdapter.toJson(writer, value_.isFriend)
    writer.name("is_following")
    nullableIntAdapter.toJson(writer, value_.isFollowing)
    writer.name("is_follower")
    nullableIntAdapter.toJson(writer, value_.isFollower)
    writer.name("avatar_small")
    nullableStringAdapter.toJson(writer, value_.avatarSmall)
    writer.endObject()
  }
}
