/*
 * Maps the optional params object of an event, holding post_id, comment_id and event_id, to
 * GetEventsResponse.Response.Params and back. All three fields share one boxed Long adapter. None
 * of them is required, so fromJson never fails for a missing or null key and simply leaves that
 * field null.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetEventsResponse_Response_ParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetEventsResponse.Response.Params>() {
    private val options: JsonReader.Options = JsonReader.Options.of("post_id", "comment_id",
            "event_id")

    /**
     * javaObjectType asks Moshi for the boxed Long adapter, which accepts JSON null, unlike the
     * primitive one.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "postId")

    /**
     * Capacity 55 matches the 21-character prefix, the 33-character type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("GetEventsResponse.Response.Params").append(')')
        } 

    override fun fromJson(reader: JsonReader): GetEventsResponse.Response.Params {
        var postId: Long? = null
        var commentId: Long? = null
        var eventId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"post_id": 5, "x": 1} gives postId 5, skips x, and leaves commentId
            // and eventId null; an empty object gives all three null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> postId = nullableLongAdapter.fromJson(reader)
                1 -> commentId = nullableLongAdapter.fromJson(reader)
                2 -> eventId = nullableLongAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return GetEventsResponse.Response.Params(
            postId = postId,
            commentId = commentId,
            eventId = eventId
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetEventsResponse.Response.Params?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("post_id")
        nullableLongAdapter.toJson(writer, value_.postId)
        writer.name("comment_id")
        nullableLongAdapter.toJson(writer, value_.commentId)
        writer.name("event_id")
        nullableLongAdapter.toJson(writer, value_.eventId)
        writer.endObject()
    }
}
