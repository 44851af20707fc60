/*
 * Reads and writes UnblockData as a one-key JSON object, mapping the key unblock_id to the
 * property uid. Parsing skips unknown keys and fails if unblock_id is null or absent. Writing
 * always emits exactly that one key.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnblockDataJsonAdapter(moshi: Moshi) : JsonAdapter<UnblockData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("unblock_id")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "uid")

    /**
     * uid stays null until unblock_id is read, so a null after the loop means the key was missing.
     * For example, {"other":1} skips "other" and then ends with a missing-property error.
     */
    override fun fromJson(reader: JsonReader): UnblockData {
        var uid: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    uid = intAdapter.fromJson(reader)
                    if (uid == null) {
                        throw Util.unexpectedNull("uid", "unblock_id", reader)
                    }
                }
            }
        }
        reader.endObject()
        return UnblockData(
            uid = uid
                ?: throw Util.missingProperty("uid", "unblock_id", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null, so nullable use needs nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: UnblockData?) {
        if (value_ == null) {
            throw java.lang.NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("unblock_id")
        intAdapter.toJson(writer, value_.uid)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 is 21 characters for "GeneratedJsonAdapter(", plus 11 for "UnblockData", plus the
        // closing parenthesis.
        val sb = StringBuilder(33)
        sb.append("GeneratedJsonAdapter(").append("UnblockData").append(')')
        return sb.toString()
    }
}
