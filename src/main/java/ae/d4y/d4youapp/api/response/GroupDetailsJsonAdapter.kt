/*
 * Converts GroupDetails to and from a JSON object, using the key table in options to map each
 * snake_case key to a property. fromJson reads the keys in whatever order they arrive and
 * dispatches on the index that selectName returns. It holds each value in a local nullable var and
 * builds the data class only after endObject, throwing if a required value was null or absent.
 * toJson writes every key back in one fixed order. The per-type adapters are fetched from Moshi
 * once, at construction, and reused on every call.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * fromJson and toJson keep no state between calls, so one instance can be reused.
 */
class GroupDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupDetails>() {
    /**
     * Order matters here: selectName returns the position of the matched key in this list, and the
     * when branches in fromJson are numbered to match. Inserting a key means renumbering every
     * later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id_group",
        "title", "description", "image", "count_users", "my_request", "group_type",
        "post_permission", "user_is_admin", "user_status", "subscribe", "posts")

    /**
     * Shared by all six non-null Int properties, even though it is requested under the name of the
     * first one.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "title")

    /**
     * Uses the boxed Int type so the delegate can carry JSON null; it is used only for myRequest.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "myRequest")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
        emptySet(), "isAdmin")

    /**
     * Built from the runtime type List<GroupPost>, so Moshi supplies a collection adapter that
     * reads each element with the GroupPost adapter.
     */
    private val nullableListOfGroupPostAdapter: JsonAdapter<List<GroupPost>?> =
        moshi.adapter<List<GroupPost>?>(Types.newParameterizedType(List::class.java, GroupPost::class.java),
            emptySet(), "posts")

    /**
     * The capacity 34 is the exact length of the result: 21 characters for the prefix and its
     * parenthesis, 12 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("GroupDetails").append(')')
    }

    /**
     * If a key is repeated, the later value overwrites the earlier one, so the last occurrence
     * wins.
     */
    override fun fromJson(reader: JsonReader): GroupDetails {
        var id: Int? = null
        var title: String? = null
        var description: String? = null
        var picture: String? = null
        var countUsers: Int? = null
        var myRequest: Int? = null
        var groupType: Int? = null
        var postPermission: Int? = null
        var isAdmin: Boolean? = null
        var userStatus: Int? = null
        var subscribe: Int? = null
        var posts: List<GroupPost>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, the key count_users returns 4, the fifth entry in options, and an
            // unmatched key returns -1.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // A JSON null for a required key fails here, and the error names both the
                    // Kotlin property and the JSON key.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id_group", reader)
                    }
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description",
                            reader)
                    }
                }
                3 -> {
                    picture = stringAdapter.fromJson(reader)
                    if (picture == null) {
                        throw Util.unexpectedNull("picture", "image", reader)
                    }
                }
                4 -> {
                    countUsers = intAdapter.fromJson(reader)
                    if (countUsers == null) {
                        throw Util.unexpectedNull("countUsers", "count_users",
                            reader)
                    }
                }
                // There is no null check here, so a null my_request looks the same as a missing
                // key.
                5 -> myRequest = nullableIntAdapter.fromJson(reader)
                6 -> {
                    groupType = intAdapter.fromJson(reader)
                    if (groupType == null) {
                        throw Util.unexpectedNull("groupType", "group_type",
                            reader)
                    }
                }
                7 -> {
                    postPermission = intAdapter.fromJson(reader)
                    if (postPermission == null) {
                        throw Util.unexpectedNull("postPermission", "post_permission", reader)
                    }
                }
                8 -> {
                    isAdmin = booleanAdapter.fromJson(reader)
                    if (isAdmin == null) {
                        throw Util.unexpectedNull("isAdmin", "user_is_admin",
                            reader)
                    }
                }
                9 -> {
                    userStatus = intAdapter.fromJson(reader)
                    if (userStatus == null) {
                        throw Util.unexpectedNull("userStatus", "user_status",
                            reader)
                    }
                }
                10 -> {
                    subscribe = intAdapter.fromJson(reader)
                    if (subscribe == null) {
                        throw Util.unexpectedNull("subscribe", "subscribe",
                            reader)
                    }
                }
                // Like myRequest, posts accepts null or absence, while an empty array gives an
                // empty list.
                11 -> posts = nullableListOfGroupPostAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed: skipName consumes the key, and skipValue consumes the
                    // whole value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required property falls back to missingProperty when its key never appeared. For
        // example, a body without group_type fails with a message naming groupType and group_type.
        return GroupDetails(
            id = id ?: throw Util.missingProperty("id", "id_group", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description",
                "description", reader),
            picture = picture ?: throw Util.missingProperty("picture", "image", reader),
            countUsers = countUsers ?: throw Util.missingProperty("countUsers", "count_users",
                reader),
            myRequest = myRequest,
            groupType = groupType ?: throw Util.missingProperty("groupType", "group_type",
                reader),
            postPermission = postPermission ?: throw Util.missingProperty("postPermission",
                "post_permission", reader),
            isAdmin = isAdmin ?: throw Util.missingProperty("isAdmin", "user_is_admin",
                reader),
            userStatus = userStatus ?: throw Util.missingProperty("userStatus", "user_status", reader),
            subscribe = subscribe ?: throw Util.missingProperty("subscribe", "subscribe", reader),
            posts = posts
        )
    }

    /**
     * Writes all twelve keys in the order of the options table, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, value_: GroupDetails?) {
        // This adapter does not accept null itself, so a nullable GroupDetails needs the nullSafe
        // wrapper that the message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id_group")
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("image")
        stringAdapter.toJson(writer, value_.picture)
        writer.name("count_users")
        intAdapter.toJson(writer, value_.countUsers)
        writer.name("my_request")
        // For a null myRequest the delegate writes JSON null, and the writer's serializeNulls
        // setting decides whether the my_request name is kept.
        nullableIntAdapter.toJson(writer, value_.myRequest)
        writer.name("group_type")
        intAdapter.toJson(writer, value_.groupType)
        writer.name("post_permission")
        intAdapter.toJson(writer, value_.postPermission)
        writer.name("user_is_admin")
        booleanAdapter.toJson(writer, value_.isAdmin)
        writer.name("user_status")
        intAdapter.toJson(writer, value_.userStatus)
        writer.name("subscribe")
        intAdapter.toJson(writer, value_.subscribe)
        writer.name("posts")
        nullableListOfGroupPostAdapter.toJson(writer, value_.posts)
        writer.endObject()
    }
}
