/*
 * Maps one event object from the JSON list to GetEventsResponse.Response and back, translating the
 * snake_case key who_info to the whoInfo property. Moshi supplies one adapter per field type at
 * construction, and the Long adapter is shared by date, who and whom. fromJson gathers values into
 * nullable locals as keys arrive in any order, skips keys it does not know, and builds the object
 * once the object ends. Five fields are required and fail on JSON null or absence, while who_info
 * and params may be missing or null. toJson writes all seven keys in a fixed order.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetEventsResponse_ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetEventsResponse.Response>() {
    /**
     * Position in this list is the index selectName returns: date is 0, who_info is 4 and params
     * is 6, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "text", "type",
            "who", "who_info", "whom", "params")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "date")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "text")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "type")

    private val nullableWhoInfoAdapter: JsonAdapter<GetEventsResponse.Response.WhoInfo?> =
            moshi.adapter(GetEventsResponse.Response.WhoInfo::class.java, emptySet(), "whoInfo")

    private val nullableParamsAdapter: JsonAdapter<GetEventsResponse.Response.Params?> =
            moshi.adapter(GetEventsResponse.Response.Params::class.java, emptySet(), "params")

    /**
     * Capacity 48 is the exact length: a 21-character prefix, the 26-character type name and a
     * closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("GetEventsResponse.Response").append(')') }

    override fun fromJson(reader: JsonReader): GetEventsResponse.Response {
        var date: Long? = null
        var text: String? = null
        var type: Int? = null
        var who: Long? = null
        var whoInfo: GetEventsResponse.Response.WhoInfo? = null
        var whom: Long? = null
        var params: GetEventsResponse.Response.Params? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    date = longAdapter.fromJson(reader)
                    // A JSON null is reported as an unexpected null naming the field, instead of
                    // being left for the missing-property check after the loop.
                    if (date == null) {
                        throw Util.unexpectedNull("date", "date", reader)
                    }
                }
                1 -> {
                    text = stringAdapter.fromJson(reader)
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }
                2 -> {
                    type = intAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                3 -> {
                    who = longAdapter.fromJson(reader)
                    if (who == null) {
                        throw Util.unexpectedNull("who", "who", reader)
                    }
                }
                // There is no null check here, so a null or absent who_info stays null in the
                // result; the same holds for params.
                4 -> {
                    whoInfo = nullableWhoInfoAdapter.fromJson(reader)
                }
                5 -> {
                    whom = longAdapter.fromJson(reader)
                    if (whom == null) {
                        throw Util.unexpectedNull("whom", "whom", reader)
                    }
                }
                6 -> {
                    params = nullableParamsAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Missing required keys are detected only here, after the whole object is read, so an
        // object lacking both date and text fails on date, the first one checked.
        return GetEventsResponse.Response(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            who = who ?: throw Util.missingProperty("who", "who", reader),
            whoInfo = whoInfo,
            whom = whom ?: throw Util.missingProperty("whom", "whom", reader),
            params = params
        )
    }

    /**
     * Passing null throws; callers that need null handling wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: GetEventsResponse.Response?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        longAdapter.toJson(writer, value_.date)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("who")
        longAdapter.toJson(writer, value_.who)
        writer.name("who_info")
        nullableWhoInfoAdapter.toJson(writer, value_.whoInfo)
        writer.name("whom")
        longAdapter.toJson(writer, value_.whom)
        writer.name("params")
        nullableParamsAdapter.toJson(writer, value_.params)
        writer.endObject()
    }
}
