/*
 * Reads and writes EventSub as a JSON object with Moshi, handing the id and the nested user to
 * adapters taken once from the Moshi instance at construction. fromJson collects each field by
 * option index into nullable locals and builds the object only after the closing brace, so key
 * order in the input does not matter. Unknown keys are skipped rather than rejected.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventSubJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventSub>() {

    /**
     * Index order here must match the when branches in fromJson: 0 is user_id, 1 is user.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "user")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "uid")

    private val subUserAdapter: JsonAdapter<SubUser> = moshi.adapter(SubUser::class.java,
            emptySet(), "user")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("EventSub").append(')')
    }

    override fun fromJson(reader: JsonReader): EventSub {
        var uid: Long? = null
        var user: SubUser? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either field fails at once, while a missing key fails
                // later in the constructor call.
                0 -> uid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "user_id", reader)
                1 -> user = subUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EventSub(
                uid = uid ?: throw Util.missingProperty("uid", "user_id", reader),
                user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    /**
     * Both keys are always written, user_id first.
     */
    override fun toJson(writer: JsonWriter, value_: EventSub?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        longAdapter.toJson(writer, value_.uid)
        writer.name("user")
        subUserAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
