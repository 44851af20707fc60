/*
 * Maps the optional who_info object of an event, with nine user fields from avatar_changed_at to
 * vip_bg, to GetEventsResponse.Response.WhoInfo and back. Only three adapters are fetched from
 * Moshi, one each for boxed Long, String and boxed Int, and each serves every field of its type.
 * Every field is optional: fromJson leaves absent or null keys as null and never throws for them.
 * toJson writes all nine keys in the order of the options list.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetEventsResponse_Response_WhoInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetEventsResponse.Response.WhoInfo>() {
    /**
     * The index in this list drives the when in fromJson, from 0 for avatar_changed_at to 8 for
     * vip_bg, so adding a key means adding a branch at its index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatar_changed_at",
            "avatar_url", "id", "is_online", "name", "sex", "small_avatar_url", "vip", "vip_bg")

    /**
     * Shared by avatar_changed_at and id, so both are read as JSON numbers that fit in a Long.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "avatarChangedAt")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "avatarUrl")

    /**
     * Shared by is_online, sex and vip, so these are read as whole numbers, and a JSON true for
     * is_online fails rather than mapping to 1.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "isOnline")

    /**
     * Capacity 56 matches the 21-character prefix, the 34-character type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("GetEventsResponse.Response.WhoInfo").append(')')
        } 

    override fun fromJson(reader: JsonReader): GetEventsResponse.Response.WhoInfo {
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
            // For example, {"id": 7, "name": null, "extra": 1} gives id 7 and name null, skips
            // extra, and leaves the other seven fields null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> avatarChangedAt = nullableLongAdapter.fromJson(reader)
                1 -> avatarUrl = nullableStringAdapter.fromJson(reader)
                2 -> id = nullableLongAdapter.fromJson(reader)
                3 -> isOnline = nullableIntAdapter.fromJson(reader)
                4 -> name = nullableStringAdapter.fromJson(reader)
                5 -> sex = nullableIntAdapter.fromJson(reader)
                6 -> smallAvatarUrl = nullableStringAdapter.fromJson(reader)
                7 -> vip = nullableIntAdapter.fromJson(reader)
                8 -> vipBg = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return GetEventsResponse.Response.WhoInfo(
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

    override fun toJson(writer: JsonWriter, value_: GetEventsResponse.Response.WhoInfo?) {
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
