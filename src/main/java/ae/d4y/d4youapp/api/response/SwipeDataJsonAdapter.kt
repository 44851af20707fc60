/*
 * Converts SwipeData to and from JSON with Moshi, mapping keys such as avatar_small and vip_bg to
 * the Kotlin properties. Reading walks the object once and sends each key through the options
 * table to a shared string, int or long adapter. It builds SwipeData only after the object closes.
 * The seven fields other than birthday must be present and non-null, while birthday may be null or
 * missing. Writing emits all eight keys in a fixed order.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SwipeDataJsonAdapter(moshi: Moshi) : JsonAdapter<SwipeData>() {

    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * must keep this order, and a new key needs a branch with its new index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "avatar",
        "avatar_small",
        "name",
        "priority",
        "uid",
        "vip",
        "vip_bg",
        "birthday"
    )

    /**
     * One String adapter serves avatar, avatar_small and name, and the int adapter below likewise
     * serves priority, uid, vip and vip_bg.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "avatar")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "priority")

    /**
     * The boxed Long type lets birthday hold null, unlike the primitive int fields.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "birthday")

    /**
     * Every local starts null, so a null left after the loop means the key never appeared, which
     * is reported apart from an explicit JSON null. If a key repeats, the later value overwrites
     * the earlier one.
     */
    override fun fromJson(reader: JsonReader): SwipeData {
        var avatar: String? = null
        var avatarSmall: String? = null
        var name: String? = null
        var priority: Int? = null
        var uid: Int? = null
        var vip: Int? = null
        var vipBg: Int? = null
        var birthday: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    avatar = stringAdapter.fromJson(reader)
                    if (avatar == null) {
                        // A required key that is present with JSON null fails here, with an error
                        // naming both the property and the JSON key.
                        throw Util.unexpectedNull("avatar", "avatar", reader)
                    }
                }

                1 -> {
                    avatarSmall = stringAdapter.fromJson(reader)
                    if (avatarSmall == null) {
                        throw Util.unexpectedNull("avatarSmall", "avatar_small", reader)
                    }
                }

                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                3 -> {
                    priority = intAdapter.fromJson(reader)
                    if (priority == null) {
                        throw Util.unexpectedNull("priority", "priority", reader)
                    }
                }

                4 -> {
                    uid = intAdapter.fromJson(reader)
                    if (uid == null) {
                        throw Util.unexpectedNull("uid", "uid", reader)
                    }
                }

                5 -> {
                    vip = intAdapter.fromJson(reader)
                    if (vip == null) {
                        throw Util.unexpectedNull("vip", "vip", reader)
                    }
                }

                6 -> {
                    vipBg = intAdapter.fromJson(reader)
                    if (vipBg == null) {
                        throw Util.unexpectedNull("vipBg", "vip_bg", reader)
                    }
                }

                // There is no null check because birthday is optional, so both JSON null and an
                // absent key leave it null.
                7 -> {
                    birthday = nullableLongAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Any required field still null here was never sent. For example, {"name":"A"} fails at
        // avatar, the first one checked, with a missing-property error.
        return SwipeData(
            avatar = avatar
                ?: throw Util.missingProperty("avatar", "avatar", reader),
            avatarSmall = avatarSmall
                ?: throw Util.missingProperty("avatarSmall", "avatar_small", reader),
            name = name
                ?: throw Util.missingProperty("name", "name", reader),
            priority = priority
                ?: throw Util.missingProperty("priority", "priority", reader),
            uid = uid
                ?: throw Util.missingProperty("uid", "uid", reader),
            vip = vip
                ?: throw Util.missingProperty("vip", "vip", reader),
            vipBg = vipBg
                ?: throw Util.missingProperty("vipBg", "vip_bg", reader),
            birthday = birthday
        )
    }

    /**
     * A null SwipeData is rejected outright, so callers that need to write null must wrap this
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: SwipeData?) {
        if (value_ == null) {
            throw java.lang.NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("avatar")
        stringAdapter.toJson(writer, value_.avatar)

        writer.name("avatar_small")
        stringAdapter.toJson(writer, value_.avatarSmall)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("priority")
        intAdapter.toJson(writer, value_.priority)

        writer.name("uid")
        intAdapter.toJson(writer, value_.uid)

        writer.name("vip")
        intAdapter.toJson(writer, value_.vip)

        writer.name("vip_bg")
        intAdapter.toJson(writer, value_.vipBg)

        writer.name("birthday")
        nullableLongAdapter.toJson(writer, value_.birthday)
        writer.endObject()
    }

    override fun toString(): String {
        // 31 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 9 for
        // "SwipeData" and 1 for ')'.
        val sb = StringBuilder(31)
        sb.append("GeneratedJsonAdapter(").append("SwipeData").append(')')
        return sb.toString()
    }
}
