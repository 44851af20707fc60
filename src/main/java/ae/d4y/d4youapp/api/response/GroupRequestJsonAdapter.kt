/*
 * Converts GroupRequest to and from JSON with Moshi. Delegate adapters are fetched from the Moshi
 * instance once, at construction. fromJson streams one object into locals and checks the required
 * id only after the object closes. toJson writes the three keys in a fixed order.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GroupRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GroupRequest>() {
    /**
     * selectName below returns the index in this list: 0 for id, 1 for name, 2 for
     * small_avatar_url. Reordering these strings would send values to the wrong when branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "small_avatar_url")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "uid"
    )
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "name"
    )
    override fun fromJson(reader: JsonReader): GroupRequest {
        var uid: Int? = null
        var name: String? = null
        var avatarSmall: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uid = intAdapter.fromJson(reader)
                    // This catches an id key that is present with a null value. An absent id is
                    // caught after the loop instead.
                    if (uid == null) {
                        throw Util.unexpectedNull(
                            "uid", "id", reader
                        )
                    }
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    avatarSmall = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Repeated keys overwrite, so the last one wins. For example, {"name":"A"} leaves uid
        // null, so missingProperty throws here.
        return GroupRequest(uid ?: throw Util.missingProperty("uid", "id", reader), name, avatarSmall)
    }

    override fun toJson(writer: JsonWriter, value: GroupRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.uid)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("small_avatar_url")
        nullableStringAdapter.toJson(writer, value.avatarSmall)
        writer.endObject()
    }

    /**
     * Capacity 34 is the exact result length: 21 for the prefix, 12 for GroupRequest and 1 for the
     * parenthesis.
     */
    override fun toString(): String =
        StringBuilder(34)
            .append("GeneratedJsonAdapter(")
            .append("GroupRequest")
            .append(')').toString()
}
