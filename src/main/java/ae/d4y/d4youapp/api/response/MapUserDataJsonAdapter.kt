/*
 * Converts MapUserData to and from a JSON object whose keys are snake_case, using Moshi. fromJson
 * accepts the keys in any order, matching each name by its index in the options table and keeping
 * the value in a local that stays null until the key is seen. Required fields are checked only
 * after the object closes. toJson writes all eleven keys in a fixed order. The delegate adapters
 * are fetched from the Moshi instance once, at construction, and serve both directions.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MapUserDataJsonAdapter(moshi: Moshi) : JsonAdapter<MapUserData>() {
    /**
     * Each name's position here is the index that selectName returns, and the branches in fromJson
     * rely on it: "avatar" is 0 and "vip_bg" is 10. Adding or reordering names here means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatar",
        "avatar_date", "avatar_small", "birthday", "lat", "lon", "name", "status", "uid",
        "vip", "vip_bg")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "avatar")
    /**
     * Long::class.javaObjectType is the boxed Long type, so a JSON null can decode to null for the
     * optional avatar_date. The non-null fields below use the primitive Long::class.java instead.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "avatarDate")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "birthday")
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "lat")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "vip")

    override fun toString(): String = "GeneratedJsonAdapter(MapUserData)"

    /**
     * A key that appears twice overwrites its earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): MapUserData {
        var birthday: Long? = null
        var lat: Double? = null
        var lon: Double? = null
        var name: String? = null
        var status: String? = null
        var uid: Long? = null
        var vip: Int? = null
        var vipBg: Int? = null
        var avatar: String? = null
        var avatarDate: Long? = null
        var avatarSmall: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the matching index in options, or -1 for a name not in the table.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // The three avatar fields take no null check: a JSON null or an absent key leaves
                // them null.
                0 -> avatar = this.nullableStringAdapter.fromJson(reader)
                1 -> avatarDate = this.nullableLongAdapter.fromJson(reader)
                2 -> avatarSmall = this.nullableStringAdapter.fromJson(reader)
                3 -> {
                    birthday = longAdapter.fromJson(reader)
                    if (birthday == null) {
                        // unexpectedNull covers a key that is present but null, while
                        // missingProperty below covers an absent key. Both take the Kotlin
                        // property name and the JSON name, which differ only for vipBg and vip_bg.
                        throw Util.unexpectedNull("birthday", "birthday", reader);
                    }
                }
                4 -> {
                    lat = doubleAdapter.fromJson(reader)
                    if (lat == null) {
                        throw Util.unexpectedNull("lat", "lat", reader);
                    }
                }
                5 -> {
                    lon = doubleAdapter.fromJson(reader)
                    if (lon == null) {
                        throw Util.unexpectedNull("lon", "lon", reader);
                    }
                }
                6 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader);
                    }
                }
                7 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader);
                    }
                }
                8 -> {
                    uid = longAdapter.fromJson(reader)
                    if (uid == null) {
                        throw Util.unexpectedNull("uid", "uid", reader);
                    }
                }
                9 -> {
                    vip = intAdapter.fromJson(reader)
                    if (vip == null) {
                        throw Util.unexpectedNull("vip", "vip", reader);
                    }
                }
                10 -> {
                    vipBg = intAdapter.fromJson(reader)
                    if (vipBg == null) {
                        throw Util.unexpectedNull("vipBg", "vip_bg", reader);
                    }
                }
            }
        }
        reader.endObject()

        // These run in a fixed order after the whole object is read. For example, {"name":"x"}
        // fails on birthday first, even though lat, lon and the others are also missing.
        if (birthday == null) {
            throw Util.missingProperty("birthday", "birthday", reader);
        }
        if (lat == null) {
            throw Util.missingProperty("lat", "lat", reader);
        }
        if (lon == null) {
            throw Util.missingProperty("lon", "lon", reader);
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader);
        }
        if (status == null) {
            throw Util.missingProperty("status", "status", reader);
        }
        if (uid == null) {
            throw Util.missingProperty("uid", "uid", reader);
        }
        if (vip == null) {
            throw Util.missingProperty("vip", "vip", reader);
        }
        if (vipBg == null) {
            throw Util.missingProperty("vipBg", "vip_bg", reader);
        }

        // Each required local is smart-cast to non-null here, because every null case above has
        // already thrown.
        return MapUserData(
            avatar = avatar,
            avatarDate = avatarDate,
            avatarSmall = avatarSmall,
            birthday = birthday,
            lat = lat,
            lon = lon,
            name = name,
            status = status,
            uid = uid,
            vip = vip,
            vipBg = vipBg)
    }

    /**
     * A null value throws rather than writing JSON null; callers that need null output must use
     * the nullSafe wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value_: MapUserData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.name("avatar_date")
        nullableLongAdapter.toJson(writer, value_.avatarDate)
        writer.name("avatar_small")
        nullableStringAdapter.toJson(writer, value_.avatarSmall)
        writer.name("birthday")
        longAdapter.toJson(writer, value_.birthday)
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        doubleAdapter.toJson(writer, value_.lon)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("uid")
        longAdapter.toJson(writer, value_.uid)
        writer.name("vip")
        intAdapter.toJson(writer, value_.vip)
        writer.name("vip_bg")
        intAdapter.toJson(writer, value_.vipBg)
        writer.endObject()
    }
}
