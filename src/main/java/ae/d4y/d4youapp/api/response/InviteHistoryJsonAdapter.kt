/*
 * Converts between InviteHistory and a JSON object whose snake_case keys differ from the Kotlin
 * property names. fromJson matches keys through an Options table and reads each value with a
 * delegate adapter chosen by its type. It calls the constructor positionally once the object
 * closes. toJson writes the eight keys back in the table's order.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InviteHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<InviteHistory>() {

    /**
     * Key "id" at index 0 feeds the property count, so both reader and writer map count to "id".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "who_id", "whom_id",
            "invite", "who_award", "whom_award", "date", "user")

    /**
     * One adapter per value type is shared by several keys: nullableIntAdapter serves id and
     * whom_award, and nullableLongAdapter serves who_id, whom_id and date.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "count")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "whoId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "invite")

    /**
     * This non-null Int adapter is used only for who_award, the one required number.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "whoAward")

    private val whoInfoAdapter: JsonAdapter<WhoInfo> = moshi.adapter(WhoInfo::class.java,
            emptySet(), "user")

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("InviteHistory").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): InviteHistory {
        var count: Int? = null
        var whoId: Long? = null
        var whomId: Long? = null
        var invite: String? = null
        var whoAward: Int? = null
        var whomAward: Int? = null
        var date: Long? = null
        var user: WhoInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys left out of the JSON keep their null starting value, which is accepted for
            // every field except whoAward and user.
            when (reader.selectName(options)) {
                0 -> count = nullableIntAdapter.fromJson(reader)
                1 -> whoId = nullableLongAdapter.fromJson(reader)
                2 -> whomId = nullableLongAdapter.fromJson(reader)
                3 -> invite = nullableStringAdapter.fromJson(reader)
                // The error names both the Kotlin property and the JSON key, here whoAward and
                // who_award.
                4 -> whoAward = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("whoAward",
                        "who_award", reader)
                5 -> whomAward = nullableIntAdapter.fromJson(reader)
                6 -> date = nullableLongAdapter.fromJson(reader)
                7 -> user = whoInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
                        "user", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional and must follow the constructor's parameter order; for
        // {"id":5,"who_award":10,"user":{...}} the result is InviteHistory(5, null, null, null,
        // 10, null, null, user), with user parsed by whoInfoAdapter.
        return InviteHistory(count, whoId, whomId, invite, whoAward ?:
        throw Util.missingProperty("whoAward", "who_award", reader), whomAward, date, user ?:
        throw Util.missingProperty("user", "user", reader))
    }

    override fun toJson(writer: JsonWriter, value_: InviteHistory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("id")
        // count is written back under "id", mirroring fromJson.
        nullableIntAdapter.toJson(writer, value_.count)
        writer.name("who_id")
        nullableLongAdapter.toJson(writer, value_.whoId)
        writer.name("whom_id")
        nullableLongAdapter.toJson(writer, value_.whomId)
        writer.name("invite")
        nullableStringAdapter.toJson(writer, value_.invite)
        writer.name("who_award")
        intAdapter.toJson(writer, value_.whoAward)
        writer.name("whom_award")
        nullableIntAdapter.toJson(writer, value_.whomAward)
        writer.name("date")
        nullableLongAdapter.toJson(writer, value_.date)
        writer.name("user")
        whoInfoAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
