/*
 * Converts GroupSub to and from JSON with Moshi. options gives the index order id_user 0, name 1,
 * avatar 2 used by selectName. fromJson collects values into locals and skips unknown keys. It
 * rejects explicit nulls for the two required fields as they are read, and rejects absent ones
 * after the object closes. toJson writes all three keys in that same order.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GroupSubJsonAdapter(moshi: Moshi) : JsonAdapter<GroupSub>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id_user", "name", "avatar")
    /**
     * id_user is read through the Long adapter, matching the Long uid property.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(), "uid"
    )
    /**
     * Both string fields use the String type. The required check for name comes from the null test
     * after reading, not from this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "name"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "avatar"
    )

    override fun fromJson(reader: JsonReader): GroupSub {
        var uid: Long? = null
        var name: String? = null
        var avatar: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uid = longAdapter.fromJson(reader)
                    if (uid == null) {
                        throw Util.unexpectedNull(
                            "uid", "id_user", reader
                        )
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    // An explicit "name":null fails here, so unlike avatar, name can never end up
                    // null.
                    if (name == null) {
                        throw Util.unexpectedNull(
                            "name", "name", reader
                        )
                    }
                }
                2 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both id_user and name must appear. For {"id_user":7}, the uid check passes and
        // missingProperty is thrown for name.
        return GroupSub(
            uid ?: throw Util.missingProperty("uid", "id_user", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            avatar
        )
    }

    override fun toJson(writer: JsonWriter, value: GroupSub?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Key names here must stay identical to the options strings, or written JSON would not
        // read back.
        writer.name("id_user")
        longAdapter.toJson(writer, value.uid)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value.avatar)
        writer.endObject()
    }

    /**
     * 30 is the exact length: a 21-character prefix, 8 for GroupSub and 1 for the parenthesis.
     */
    override fun toString(): String =
        StringBuilder(30)
            .append("GeneratedJsonAdapter(")
            .append("GroupSub")
            .append(')').toString()

}
