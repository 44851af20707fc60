/*
 * Converts LikesUserDetails to and from a JSON object with the keys name, uid and avatar, where
 * the name key feeds the whoLikesNames property. fromJson reads the object in one pass, holds each
 * field in a local and builds the instance only after endObject. toJson writes the same three keys
 * in a fixed order. The delegate adapters are fetched from the given Moshi once, at construction,
 * and reused on every call.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LikesUserDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LikesUserDetails>() {
    /**
     * selectName returns positions in this list, so 0 is name, 1 is uid and 2 is avatar;
     * reordering these strings without the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "uid", "avatar")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "whoLikesNames")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
            emptySet(), "uid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "avatar")

    public override fun toString(): kotlin.String {
        // Capacity 38 is the exact length: 21 for the prefix, 16 for the class name and 1 for the
        // closing parenthesis.
        val sb = StringBuilder(38)
        sb.append("GeneratedJsonAdapter(").append("LikesUserDetails").append(')')
        return sb.toString()
    }

    public override fun fromJson(reader: JsonReader): LikesUserDetails {
         var whoLikesNames: kotlin.String? = null
         var uid: kotlin.Long? = null
         var avatar: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value, and -1 marks a key not listed in
            // options.
            when (reader.selectName(options)) {
                0 -> {
                    whoLikesNames = stringAdapter.fromJson(reader)
                    // An explicit JSON null for name or uid fails at once and names both the
                    // property and the JSON key.
                    if (whoLikesNames == null) {
                        throw Util.unexpectedNull("whoLikesNames", "name", reader)
                    }
                }
                1 -> {
                    uid = longAdapter.fromJson(reader)
                    if (uid == null) {
                        throw Util.unexpectedNull("uid", "uid", reader)
                    }
                }
                2 -> avatar = nullableStringAdapter.fromJson(reader)
    
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared makes missingProperty throw here, while an absent
        // avatar simply stays null.
        var result0 = LikesUserDetails(
            whoLikesNames = whoLikesNames ?: throw Util.missingProperty("whoLikesNames", "name",
                    reader),
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
            avatar = avatar
        )
        return result0
    }

    public override fun toJson(writer: JsonWriter, value_: LikesUserDetails?): Unit {
        // To write a null value, callers must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.whoLikesNames)
        writer.name("uid")
        longAdapter.toJson(writer, value_.uid)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.endObject()
    }
}
