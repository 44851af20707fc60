/*
 * Converts an invites JSON object with optional count and link keys to
 * GetProfileResponseV2.Response.Invites and back. Neither field is required, so there are no
 * missing-property or unexpected-null checks. An empty object {} yields Invites(count = null, link
 * = null).
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetProfileResponseV2_Response_InvitesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetProfileResponseV2.Response.Invites>() {

    private val options: JsonReader.Options = JsonReader.Options.of("count", "link")
    /**
     * javaObjectType selects the boxed Integer, so a JSON null for count is read as null instead
     * of failing as it would with a primitive int adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "link")

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("GetProfileResponseV2.Response.Invites").append(')')
    }

    override fun fromJson(reader: JsonReader): GetProfileResponseV2.Response.Invites {
        reader.beginObject()
        var count: Int? = null
        var link: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    count = nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    link = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that appears more than once keeps its last value, null included.
        return GetProfileResponseV2.Response.Invites(
            count = count,
            link = link,
        )
    }

    override fun toJson(writer: JsonWriter, value: GetProfileResponseV2.Response.Invites?) {
        // Null is refused; wrap with nullSafe() to write a null Invites.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        nullableIntAdapter.toJson(writer, value.count)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)
        writer.endObject()
    }
}
