/*
 * Reads and writes GetLikesListResponse.Response as a JSON object through Moshi. fromJson takes
 * the object's keys in whatever order they arrive and maps each one to an index through the
 * options table. It stores each decoded value in a nullable local and builds the Response only
 * after endObject, so all thirteen keys must be present and non-null. toJson writes the same
 * thirteen keys in table order. Both directions share three delegate adapters, created once in the
 * constructor from the given Moshi instance.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetLikesListResponse_ResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetLikesListResponse.Response>() {
  /**
   * Each name's position is its branch number in fromJson: for example, "sort_list" is 6 and lands
   * in sortList. Reordering this list without renumbering the branches would send values to the
   * wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "id", "liking", "name",
      "online", "priority", "sort_list", "vip", "vip_bg", "who", "whom", "small_avatar",
      "big_avatar")

  /**
   * Shared by date, id, who and whom.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "date")

  /**
   * Shared by liking, online, priority, sort_list and vip.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "liking")

  /**
   * Shared by name, vip_bg, small_avatar and big_avatar.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("GetLikesListResponse.Response").append(')') }

  public override fun fromJson(reader: JsonReader): GetLikesListResponse.Response {
    var date: Long? = null
    var id: Long? = null
    var liking: Int? = null
    var name: String? = null
    var online: Int? = null
    var priority: Int? = null
    var sortList: Int? = null
    var vip: Int? = null
    var vipBg: String? = null
    var who: Long? = null
    var whom: Long? = null
    var smallAvatar: String? = null
    var bigAvatar: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any key not listed there; if a
      // key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once here, naming both the Kotlin property and the JSON
        // key, instead of being reported later as missing.
        0 -> date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        1 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        2 -> liking = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liking",
            "liking", reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        4 -> online = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("online",
            "online", reader)
        5 -> priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority",
            "priority", reader)
        // Here the two names differ, so the error shows sortList alongside sort_list.
        6 -> sortList = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortList",
            "sort_list", reader)
        7 -> vip = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vip", "vip",
            reader)
        8 -> vipBg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vipBg", "vip_bg",
            reader)
        9 -> who = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("who", "who",
            reader)
        10 -> whom = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("whom", "whom",
            reader)
        11 -> smallAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smallAvatar", "small_avatar",
            reader)
        12 -> bigAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bigAvatar", "big_avatar",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader aligned, so extra fields in
          // the input do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws here. For example, an object
    // lacking "vip" fails with a missing-property error for vip, even if every other key was read.
    return GetLikesListResponse.Response(
        date = date ?: throw Util.missingProperty("date", "date", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        liking = liking ?: throw Util.missingProperty("liking", "liking", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        online = online ?: throw Util.missingProperty("online", "online", reader),
        priority = priority ?: throw Util.missingProperty("priority", "priority",
            reader),
        sortList = sortList ?: throw Util.missingProperty("sortList", "sort_list",
            reader),
        vip = vip ?: throw Util.missingProperty("vip", "vip", reader),
        vipBg = vipBg ?: throw Util.missingProperty("vipBg", "vip_bg", reader),
        who = who ?: throw Util.missingProperty("who", "who", reader),
        whom = whom ?: throw Util.missingProperty("whom", "whom", reader),
        smallAvatar = smallAvatar ?: throw Util.missingProperty("smallAvatar", "small_avatar", reader),
        bigAvatar = bigAvatar ?: throw Util.missingProperty("bigAvatar", "big_avatar", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null; callers who need null output must use the
   * nullSafe wrapper.
   */
  public override fun toJson(writer: JsonWriter, value_: GetLikesListResponse.Response?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    longAdapter.toJson(writer, value_.date)
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("liking")
    intAdapter.toJson(writer, value_.liking)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("online")
    intAdapter.toJson(writer, value_.online)
    writer.name("priority")
    intAdapter.toJson(writer, value_.priority)
    writer.name("sort_list")
    intAdapter.toJson(writer, value_.sortList)
    writer.name("vip")
    intAdapter.toJson(writer, value_.vip)
    writer.name("vip_bg")
    stringAdapter.toJson(writer, value_.vipBg)
    writer.name("who")
    longAdapter.toJson(writer, value_.who)
    writer.name("whom")
    longAdapter.toJson(writer, value_.whom)
    writer.name("small_avatar")
    stringAdapter.toJson(writer, value_.smallAvatar)
    writer.name("big_avatar")
    stringAdapter.toJson(writer, value_.bigAvatar)
    writer.endObject()
  }
}
