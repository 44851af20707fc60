/*
 * Converts between Group values and flat JSON objects with twelve snake_case keys, using Moshi.
 * fromJson collects each known key into a nullable local in any order, skips unknown keys, and
 * builds the Group once the object ends. toJson writes every key back under the same JSON names.
 * Only id must be present and non-null; the other eleven fields default to null.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GroupJsonAdapter(moshi: Moshi) : JsonAdapter<Group>() {
  /**
   * The position of each name is the index that selectName returns, so reordering this list means
   * renumbering the when branches. Some JSON names differ from the properties they fill: id_group
   * fills id, date_create fills data and user_is_admin fills isAdmin.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id_group", "date_create", "title", "description",
      "picture", "country_id", "city_id", "group_type", "post_permission", "user_is_admin", "count",
      "who_invite")

  /**
   * This non-null adapter serves only id; every other numeric field goes through
   * nullableIntAdapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * One instance is shared by all five string fields: data, title, description, picture and
   * whoInvite.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "data")

  /**
   * javaObjectType asks Moshi for the boxed Integer adapter, so a JSON null reads as null for the
   * six optional numbers.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "countryId")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Group").append(')')
    }

  override fun fromJson(reader: JsonReader): Group {
    var id: Int? = null
    var data: String? = null
    var title: String? = null
    var description: String? = null
    var picture: String? = null
    var countryId: Int? = null
    var cityId: Int? = null
    var groupType: Int? = null
    var postPermission: Int? = null
    var isAdmin: Int? = null
    var count: Int? = null
    var whoInvite: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for id_group throws here with both the property and JSON names. A missing
          // key fails later, when the Group is built.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id_group", reader)
        }
        1 -> data = nullableStringAdapter.fromJson(reader)
        2 -> title = nullableStringAdapter.fromJson(reader)
        3 -> description = nullableStringAdapter.fromJson(reader)
        4 -> picture = nullableStringAdapter.fromJson(reader)
        5 -> countryId = nullableIntAdapter.fromJson(reader)
        6 -> cityId = nullableIntAdapter.fromJson(reader)
        7 -> groupType = nullableIntAdapter.fromJson(reader)
        8 -> postPermission = nullableIntAdapter.fromJson(reader)
        // user_is_admin is read as a nullable number, not a boolean, and stored unchanged. For
        // example, 1 gives isAdmin = 1.
        9 -> isAdmin = nullableIntAdapter.fromJson(reader)
        10 -> count = nullableIntAdapter.fromJson(reader)
        11 -> whoInvite = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears more than once, the last value wins, because each branch overwrites its
    // local.
    return Group(
        id = id ?: throw Util.missingProperty("id", "id_group", reader),
        data = data,
        title = title,
        description = description,
        picture = picture,
        countryId = countryId,
        cityId = cityId,
        groupType = groupType,
        postPermission = postPermission,
        isAdmin = isAdmin,
        count = count,
        whoInvite = whoInvite
    )
  }

  override fun toJson(writer: JsonWriter, value: Group?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in options order under their JSON names, so fromJson can read this output
    // back.
    writer.name("id_group")
    intAdapter.toJson(writer, value.id)
    writer.name("date_create")
    nullableStringAdapter.toJson(writer, value.data)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("picture")
    nullableStringAdapter.toJson(writer, value.picture)
    writer.name("country_id")
    nullableIntAdapter.toJson(writer, value.countryId)
    writer.name("city_id")
    nullableIntAdapter.toJson(writer, value.cityId)
    writer.name("group_type")
    nullableIntAdapter.toJson(writer, value.groupType)
    writer.name("post_permission")
    nullableIntAdapter.toJson(writer, value.postPermission)
    writer.name("user_is_admin")
    nullableIntAdapter.toJson(writer, value.isAdmin)
    writer.name("count")
    nullableIntAdapter.toJson(writer, value.count)
    writer.name("who_invite")
    nullableStringAdapter.toJson(writer, value.whoInvite)
    writer.endObject()
  }
}
