/*
 * Reads and writes BlackListData as a JSON object with keys block_uid, name and avatar_small.
 * fromJson collects each recognised key into a nullable local, skips unknown keys and then builds
 * the data class, requiring only uid. toJson writes all three keys in that same order.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class BlackListDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BlackListData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("block_uid", "name", "avatar_small")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "uid")

    /**
     * A single nullable string adapter serves both name and avatar_small, because the two fields
     * share a type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("BlackListData").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): BlackListData {
        reader.beginObject()
        var uid: Int? = null
        var name: String? = null
        var avatarSmall: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors report both names, uid as the Kotlin property and block_uid as the JSON
                // key, so a failure can be traced from either side.
                0 -> uid = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uid", "block_uid", reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> avatarSmall = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BlackListData(
            uid = uid ?: throw Util.missingProperty("uid", "block_uid", reader),
            name = name,
            avatarSmall = avatarSmall
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: BlackListData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("block_uid")
        intAdapter.toJson(writer, value.uid)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        // A null avatarSmall is written as JSON null unless the writer is set to drop nulls, in
        // which case Moshi omits the key as well.
        writer.name("avatar_small")
        nullableStringAdapter.toJson(writer, value.avatarSmall)
        writer.endObject()
    }
}
