/*
 * Converts PostData to and from JSON with Moshi, mapping snake_case keys onto the Kotlin
 * properties. Reading matches each key against a fixed name table, stores the value in a nullable
 * local, and builds PostData only after the whole object has been read. Required properties are
 * checked twice: an explicit JSON null fails while reading, and a key that never appeared fails at
 * construction. Writing emits the same keys in table order, delegating each value to one of the
 * shared typed adapters.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PostDataJsonAdapter(moshi: Moshi) : JsonAdapter<PostData>() {
    /**
     * The position of each name here is the index that selectName returns, so it must line up with
     * the branches in fromJson; for example "date" sits at index 3 and is handled by branch 3.
     * Reordering or inserting a name without renumbering those branches would route values into
     * the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "comment_count",
            "comment_permission",
            "complaint",
            "date",
            "date_update",
            "file_type",
            "image",
            "image_aspect",
            "image_small",
            "is_allow_edit",
            "like",
            "likes",
            "post_id",
            "text",
            "title",
            "type",
            "video_url",
            "user",
            "likes_user"
        )

    /**
     * One instance serves every required Int field; callers turn a null result into an error, so
     * this adapter is only used where the property cannot be null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "commentCount"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "date"
    )

    /**
     * javaObjectType asks for the boxed Long type so the adapter can return null; the
     * Long::class.java adapter above uses the primitive type and is null-checked by its callers.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "dateUpdate"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "fileType"
    )

    /**
     * Same String type as stringAdapter below; the two differ only in how their callers treat a
     * null result.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "image"
    )

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "imageAspect"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "text"
    )

    private val userAdapter: JsonAdapter<PostData.User> = moshi.adapter(
        PostData.User::class.java, emptySet(), "user"
    )

    /**
     * Generic type arguments are erased at runtime, so the List<LikesUserDetails> type is built
     * explicitly for Moshi to resolve the element adapter.
     */
    private val nullableListOfLikesUserDetailsAdapter: JsonAdapter<List<LikesUserDetails>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                LikesUserDetails::class.java
            ), emptySet(), "likesUser"
        )

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("PostData").append(')')
    }

    /**
     * Every local starts as null so that "key never seen" can be told apart after the loop. For
     * example, {"date": null} throws unexpectedNull inside the loop, while an object with no
     * "date" key passes the loop and throws missingProperty when PostData is built.
     */
    override fun fromJson(reader: JsonReader): PostData {
        var commentCount: Int? = null
        var commentPermission: Int? = null
        var complaint: Int? = null
        var date: Long? = null
        var dateUpdate: Long? = null
        var fileType: Int? = null
        var image: String? = null
        var imageAspect: Double? = null
        var imageSmall: String? = null
        var isAllowEdit: Int? = null
        var like: Int? = null
        var likes: Int? = null
        var postId: Int? = null
        var text: String? = null
        var title: String? = null
        var type: Int? = null
        var videoUrl: String? = null
        var user: PostData.User? = null
        var likesUser: List<LikesUserDetails>? = null

        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one because each branch
        // simply reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> commentCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "commentCount", "comment_count", reader
                )
                1 -> commentPermission = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "commentPermission", "comment_permission", reader
                )

                2 -> complaint = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "complaint", "complaint", reader
                )

                3 -> date = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("date", "date", reader)

                // For optional fields, an explicit null and an absent key both leave the local
                // null, and it is passed to PostData unchanged.
                4 -> dateUpdate = nullableLongAdapter.fromJson(reader)

                5 -> fileType = nullableIntAdapter.fromJson(reader)

                6 -> image = nullableStringAdapter.fromJson(reader)

                7 -> imageAspect = nullableDoubleAdapter.fromJson(reader)

                8 -> imageSmall = nullableStringAdapter.fromJson(reader)

                9 -> isAllowEdit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isAllowEdit", "is_allow_edit", reader
                )

                10 -> like = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("like", "like", reader)

                11 -> likes = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("likes", "likes", reader)

                12 -> postId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("postId", "post_id", reader)

                13 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)

                14 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)

                15 -> type = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)

                16 -> videoUrl = nullableStringAdapter.fromJson(reader)

                17 -> user = userAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user", "user", reader)

                // A null or missing "likes_user" leaves likesUser null rather than an empty list.
                18 -> likesUser = nullableListOfLikesUserDetailsAdapter.fromJson(reader)

                -1 -> {
                    // Unknown key: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is positioned after this object for the caller.
        reader.endObject()

        // Required values are checked in argument order, so the first absent one decides the
        // error; if both "title" and "user" are missing, the exception names title.
        return PostData(
            commentCount = commentCount ?: throw Util.missingProperty(
                "commentCount", "comment_count", reader
            ),

            commentPermission = commentPermission ?: throw Util.missingProperty(
                "commentPermission", "comment_permission", reader
            ),

            complaint = complaint ?: throw Util.missingProperty(
                "complaint", "complaint", reader
            ),

            date = date ?: throw Util.missingProperty("date", "date", reader),
            dateUpdate = dateUpdate,
            fileType = fileType,
            image = image,
            imageAspect = imageAspect,
            imageSmall = imageSmall,

            isAllowEdit = isAllowEdit ?: throw Util.missingProperty(
                "isAllowEdit",
                "is_allow_edit",
                reader
            ),

            like = like ?: throw Util.missingProperty("like", "like", reader),

            likes = likes ?: throw Util.missingProperty("likes", "likes", reader),

            postId = postId ?: throw Util.missingProperty("postId", "post_id", reader),

            text = text ?: throw Util.missingProperty("text", "text", reader),

            title = title ?: throw Util.missingProperty("title", "title", reader),

            type = type ?: throw Util.missingProperty("type", "type", reader),

            videoUrl = videoUrl,

            user = user ?: throw Util.missingProperty("user", "user", reader),

            likesUser = likesUser
        )
    }

    /**
     * Null input is rejected instead of writing a JSON null; callers that need to write null must
     * use the nullSafe wrapper the message names.
     */
    override fun toJson(writer: JsonWriter, value_: PostData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            // Keys are written in the same order as the options table; fromJson does not rely on
            // that order, since it matches keys by name.
            beginObject()
            name("comment_count")
            intAdapter.toJson(this, value_.commentCount)
            name("comment_permission")
            intAdapter.toJson(this, value_.commentPermission)
            name("complaint")
            intAdapter.toJson(this, value_.complaint)
            name("date")
            longAdapter.toJson(this, value_.date)
            name("date_update")
            // Null optional values are handed to their adapters as null; whether the pair is
            // emitted then depends on the writer's null settings.
            nullableLongAdapter.toJson(this, value_.dateUpdate)
            name("file_type")
            nullableIntAdapter.toJson(this, value_.fileType)
            name("image")
            nullableStringAdapter.toJson(this, value_.image)
            name("image_aspect")
            nullableDoubleAdapter.toJson(this, value_.imageAspect)
            name("image_small")
            nullableStringAdapter.toJson(this, value_.imageSmall)
            name("is_allow_edit")
            intAdapter.toJson(this, value_.isAllowEdit)
            name("like")
            intAdapter.toJson(this, value_.like)
            name("likes")
            intAdapter.toJson(this, value_.likes)
            name("post_id")
            intAdapter.toJson(this, value_.postId)
            name("text")
            stringAdapter.toJson(this, value_.text)
            name("title")
            stringAdapter.toJson(this, value_.title)
            name("type")
            intAdapter.toJson(this, value_.type)
            name("video_url")
            nullableStringAdapter.toJson(this, value_.videoUrl)
            name("user")
            userAdapter.toJson(this, value_.user)
            name("likes_user")
            // The list goes through the parameterized adapter, which writes each element with the
            // LikesUserDetails adapter Moshi resolved at construction.
            nullableListOfLikesUserDetailsAdapter.toJson(
                this, value_.likesUser
            )
            // Closes the object opened by beginObject; every name call above must be followed by
            // exactly one value for the writer to accept this.
            endObject()
        }
    }
}
