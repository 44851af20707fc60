/*
 * Converts a comment JSON object to and from MeetingCommentsData. Reading walks the keys once and
 * keeps each recognized value in a local. It then checks that every field except is_like was seen
 * before building the object. Writing emits all eight keys in a fixed order. The nested user
 * object is handled by the MeetingCommentsUserData adapter, looked up from the same Moshi instance
 * when this adapter is built.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MeetingCommentsDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MeetingCommentsData>() {
    /**
     * The order of these names is the contract with fromJson: selectName returns the index here,
     * so event_id is 0 and date is 7, and inserting or reordering a name means renumbering every
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event_id",
        "id", "user_id", "comment", "count_likes", "user", "is_like", "date")

    /**
     * One adapter serves all four Long keys: event_id, id, user_id and date.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "eventId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "comment")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "countLikes")

    private val meetingCommentsUserDataAdapter: JsonAdapter<MeetingCommentsUserData> =
        moshi.adapter(MeetingCommentsUserData::class.java, emptySet(), "user")

    /**
     * Looked up with the boxed Integer type, so an explicit null for is_like comes back as null
     * instead of failing like intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "isLiked")

    /**
     * Capacity 41 is the exact length: 21 for the prefix, 19 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MeetingCommentsData").append(')')
    }

    override fun fromJson(reader: JsonReader): MeetingCommentsData {
        var eventId: Long? = null
        var id: Long? = null
        var userId: Long? = null
        var comment: String? = null
        var countLikes: Int? = null
        var user: MeetingCommentsUserData? = null
        var isLiked: Int? = null
        var date: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key occurs twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed along with their whole value, nested objects
                    // included, so extra fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for a required key throws here, naming both the Kotlin
                    // property and the JSON key; an absent key is caught later by missingProperty.
                    eventId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId",
                        "event_id", reader)
                }
                1 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                2 -> {
                    userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "user_id", reader)
                }
                3 -> {
                    comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment",
                        "comment", reader)
                }
                4 -> {
                    countLikes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "countLikes", "count_likes", reader)
                }
                5 -> {
                    user = meetingCommentsUserDataAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("user", "user", reader)
                }
                // This is the only optional field: a null or absent is_like leaves isLiked null.
                6 -> isLiked = nullableIntAdapter.fromJson(reader)
                7 -> {
                    date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
                        reader)
                }
            }
        }
        reader.endObject()
        // A required key never seen in the object throws a missing-property error here; the first
        // absent one in parameter order is the one reported.
        return MeetingCommentsData(
            eventId = eventId ?: throw Util.missingProperty("eventId", "event_id", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
            countLikes = countLikes ?: throw Util.missingProperty("countLikes", "count_likes",
                reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            isLiked = isLiked,
            date = date ?: throw Util.missingProperty("date", "date", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MeetingCommentsData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event_id")
        longAdapter.toJson(writer, value_.eventId)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("user_id")
        longAdapter.toJson(writer, value_.userId)
        writer.name("comment")
        stringAdapter.toJson(writer, value_.comment)
        writer.name("count_likes")
        intAdapter.toJson(writer, value_.countLikes)
        writer.name("user")
        meetingCommentsUserDataAdapter.toJson(writer, value_.user)
        // A null isLiked reaches the writer as a JSON null, and unless the writer is set to
        // serialize nulls, Moshi drops the is_like key entirely.
        writer.name("is_like")
        nullableIntAdapter.toJson(writer, value_.isLiked)
        writer.name("date")
        longAdapter.toJson(writer, value_.date)
        writer.endObject()
    }
}
