/*
 * Converts between JSON post objects and CreatePostData, using snake_case keys in JSON and
 * camelCase properties in Kotlin. The constructor looks up one Moshi adapter per value type once.
 * fromJson streams the object key by key into local variables and builds the data class only after
 * endObject. toJson writes every property back in a fixed key order. Both directions depend on the
 * key list and the numbered branches staying aligned.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreatePostDataJsonAdapter(moshi: Moshi) : JsonAdapter<CreatePostData>() {

    /**
     * Each key's position is the index selectName returns, so branch 0 matches comment_permission
     * and branch 13 matches likes_user; inserting or reordering a key here shifts every later
     * branch in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("comment_permission", "date", "file_type",
            "image", "image_aspect", "image_small", "is_allow_edit",
            "post_id", "text", "type", "user", "date_update", "video_url", "likes_user")

    /**
     * Shared by the four required integer keys; the last argument only names a property for
     * Moshi's error messages, so reusing this adapter for is_allow_edit, post_id and type does not
     * change how they parse.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "commentPermission")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "date")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "fileType")

    /**
     * Serves image, image_small and video_url, and returns null when the JSON value is null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "image")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "imageAspect")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    private val userAdapter: JsonAdapter<CreatePostData.User> =
        moshi.adapter(CreatePostData.User::class.java, emptySet(), "user")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "dateUpdate")

    /**
     * Built from a parameterized List<LikesUserDetails> type so Moshi knows the element type at
     * runtime, which a plain List class would not carry.
     */
    private val nullableListOfLikesUserDetailsAdapter: JsonAdapter<List<LikesUserDetails>?> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java,
            LikesUserDetails::class.java
        ), emptySet(), "likesUser")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CreatePostData").append(')')
    }

    override fun fromJson(reader: JsonReader): CreatePostData {
        reader.beginObject()
        // Every slot starts as null so that, after the loop, null means the key never appeared;
        // required values are checked then, not while reading.
        var commentPermission: Int? = null
        var date: Long? = null
        var fileType: Int? = null
        var image: String? = null
        var imageAspect: Double? = null
        var imageSmall: String? = null
        var isAllowEdit: Int? = null
        var postId: Int? = null
        var text: String? = null
        var type: Int? = null
        var user: CreatePostData.User? = null
        var dateUpdate: Long? = null
        var videoUrl: String? = null
        var likesUser: List<LikesUserDetails>? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with a JSON null fails here with an error naming both
                    // commentPermission and comment_permission, which is distinct from the
                    // missing-key error raised after the loop.
                    commentPermission =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "commentPermission", "comment_permission", reader
                        )
                }
                1 -> {
                    date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "date", "date", reader
                    )
                }
                2 -> {
                    // Optional field: an explicit null and an absent key both leave fileType null.
                    fileType = nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    image = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    imageAspect = nullableDoubleAdapter.fromJson(reader)
                }
                5 -> {
                    imageSmall = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    isAllowEdit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isAllowEdit", "is_allow_edit", reader
                    )
                }
                7 -> {
                    postId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "postId", "post_id", reader
                    )
                }
                8 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "text", "text", reader
                    )
                }
                9 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )
                }
                10 -> {
                    user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "user", "user", reader
                    )
                }
                11 -> {
                    dateUpdate = nullableLongAdapter.fromJson(reader)
                }
                12 -> {
                    videoUrl = nullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    likesUser = nullableListOfLikesUserDetailsAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Required values still null here were never sent; for example, a body with post_id 5 but
        // no date throws missingProperty for date, even though every other key parsed.
        return CreatePostData(
            commentPermission = commentPermission ?: throw Util.missingProperty(
                "commentPermission", "comment_permission", reader
            ),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            fileType = fileType,
            image = image,
            imageAspect = imageAspect,
            imageSmall = imageSmall,
            isAllowEdit = isAllowEdit ?: throw Util.missingProperty(
                "isAllowEdit", "is_allow_edit", reader
            ),
            postId = postId ?: throw Util.missingProperty("postId", "post_id", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            dateUpdate = dateUpdate,
            videoUrl = videoUrl,
            likesUser = likesUser
        )
    }

    /**
     * Refuses a null CreatePostData itself; callers needing null support wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CreatePostData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all fourteen keys every time, in the same order as the options list; nullable
        // properties are passed to their adapters as null rather than being skipped here.
        writer.beginObject()
        writer.name("comment_permission")
        intAdapter.toJson(writer, value_.commentPermission)
        writer.name("date")
        longAdapter.toJson(writer, value_.date)
        writer.name("file_type")
        nullableIntAdapter.toJson(writer, value_.fileType)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("image_aspect")
        nullableDoubleAdapter.toJson(writer, value_.imageAspect)
        writer.name("image_small")
        nullableStringAdapter.toJson(writer, value_.imageSmall)
        writer.name("is_allow_edit")
        intAdapter.toJson(writer, value_.isAllowEdit)
        writer.name("post_id")
        intAdapter.toJson(writer, value_.postId)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.name("date_update")
        nullableLongAdapter.toJson(writer, value_.dateUpdate)
        writer.name("video_url")
        nullableStringAdapter.toJson(writer, value_.videoUrl)
        writer.name("likes_user")
        nullableListOfLikesUserDetailsAdapter.toJson(writer, value_.likesUser)
        writer.endObject()
    }
}
