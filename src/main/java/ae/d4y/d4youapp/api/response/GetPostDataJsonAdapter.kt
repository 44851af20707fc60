/*
 * Converts between JSON objects and GetPostData, mapping snake_case keys such as post_id to the
 * matching constructor parameters. Each value is handled by a type adapter fetched from Moshi
 * once, when the adapter is constructed, and then reused by every field of that type in both
 * directions. fromJson fills local variables while it streams through the object's keys, and
 * builds the object only after the whole object has been read. toJson writes every property back
 * under its JSON key in a fixed order.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("DEPRECATION")
public class GetPostDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetPostData>() {
  /**
   * The position of each key here is the index that selectName returns, and the when branches in
   * fromJson depend on it. For example, "date" is at position 3, so it goes to branch 3 and
   * longAdapter. Any key added or reordered here must be matched in those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("comment_count",
      "comment_permission", "complaint", "date", "file_type", "is_allow_edit", "like", "likes",
      "image_small", "date_update", "likes_user", "post_id", "text", "title", "type", "user",
      "video_url")

  /**
   * This primitive adapter serves commentCount, commentPermission, complaint, isAllowEdit, like,
   * likes, postId and type.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "commentCount")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "date")

  /**
   * Boxed-type adapters accept JSON null and return it as Kotlin null, so the optional fields need
   * no null check.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "fileType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageSmall")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "dateUpdate")

  /**
   * The element type is given through a parameterized List type, so Moshi can look up an adapter
   * for the LikesUserDetails elements.
   */
  private val nullableListOfLikesUserDetailsAdapter:
      JsonAdapter<List<LikesUserDetails>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      LikesUserDetails::class.java), emptySet(), "likesUser")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val userAdapter: JsonAdapter<GetPostData.User> =
      moshi.adapter(GetPostData.User::class.java, emptySet(), "user")

  /**
   * The initial capacity fits the result exactly: "GeneratedJsonAdapter(" has 21 characters,
   * "GetPostData" has 11 and ")" has 1, for 33 in all.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("GetPostData").append(')') }

  /**
   * Each local starts as null to mean "not seen yet". A required key that holds JSON null fails at
   * once with unexpectedNull. A required key that never appears fails only after the object ends,
   * with missingProperty. If a key appears twice, the later value overwrites the earlier one.
   */
  public override fun fromJson(reader: JsonReader): GetPostData {
    var commentCount: Int? = null
    var commentPermission: Int? = null
    var complaint: Int? = null
    var date: Long? = null
    var fileType: Int? = null
    var isAllowEdit: Int? = null
    var like: Int? = null
    var likes: Int? = null
    var imageSmall: String? = null
    var dateUpdate: Long? = null
    var likesUser: List<LikesUserDetails>? = null
    var postId: Int? = null
    var text: String? = null
    var title: String? = null
    var type: Int? = null
    var user: GetPostData.User? = null
    var videoUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> commentCount = intAdapter.fromJson(reader) ?: throw
            unexpectedNull("commentCount", "comment_count", reader)
        1 -> commentPermission = intAdapter.fromJson(reader) ?: throw
            unexpectedNull("commentPermission", "comment_permission", reader)
        2 -> complaint = intAdapter.fromJson(reader) ?: throw
            unexpectedNull("complaint", "complaint", reader)
        3 -> date = longAdapter.fromJson(reader) ?: throw unexpectedNull("date", "date", reader)
        // For fileType, a JSON null and an absent key both leave the value null, and neither
        // causes an error.
        4 -> fileType = nullableIntAdapter.fromJson(reader)
        5 -> isAllowEdit = intAdapter.fromJson(reader) ?: throw
            unexpectedNull("isAllowEdit", "is_allow_edit", reader)
        6 -> like = intAdapter.fromJson(reader) ?: throw unexpectedNull("like", "like", reader)
        7 -> likes = intAdapter.fromJson(reader) ?: throw unexpectedNull("likes", "likes", reader)
        8 -> imageSmall = nullableStringAdapter.fromJson(reader)
        9 -> dateUpdate = nullableLongAdapter.fromJson(reader)
        10 -> likesUser = nullableListOfLikesUserDetailsAdapter.fromJson(reader)
        11 -> postId = intAdapter.fromJson(reader) ?: throw unexpectedNull("postId", "post_id",
            reader)
        12 -> text = stringAdapter.fromJson(reader) ?: throw unexpectedNull("text", "text", reader)
        13 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
        14 -> type = intAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        15 -> user = userAdapter.fromJson(reader) ?: throw unexpectedNull("user", "user", reader)
        16 -> videoUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has consumed only the unknown key. skipValue must then discard its value, or
          // the next selectName would try to read that value as a name.
          reader.skipValue()
        }
      }
    }
    // The required-field checks run after endObject, so keys can arrive in any order.
    reader.endObject()
    // Both the Kotlin property name and the JSON key go into each missingProperty error. The
    // optional fields fileType, imageSmall, dateUpdate, likesUser and videoUrl are passed through
    // as they are, even when they are null.
    return GetPostData(
        commentCount = commentCount ?: throw missingProperty("commentCount", "comment_count",
            reader),
        commentPermission = commentPermission ?: throw
            missingProperty("commentPermission", "comment_permission", reader),
        complaint = complaint ?: throw missingProperty("complaint", "complaint", reader),
        date = date ?: throw missingProperty("date", "date", reader),
        fileType = fileType,
        isAllowEdit = isAllowEdit ?: throw missingProperty("isAllowEdit", "is_allow_edit", reader),
        like = like ?: throw missingProperty("like", "like", reader),
        likes = likes ?: throw missingProperty("likes", "likes", reader),
        imageSmall = imageSmall,
        dateUpdate = dateUpdate,
        likesUser = likesUser,
        postId = postId ?: throw missingProperty("postId", "post_id", reader),
        text = text ?: throw missingProperty("text", "text", reader),
        title = title ?: throw missingProperty("title", "title", reader),
        type = type ?: throw missingProperty("type", "type", reader),
        user = user ?: throw missingProperty("user", "user", reader),
        videoUrl = videoUrl
    )
  }

  /**
   * A null root value is rejected, so callers that may hold null must use the nullSafe wrapper
   * that the message names.
   */
  public override fun toJson(writer: JsonWriter, value_: GetPostData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All 17 keys are written, including the nullable ones. Whether a null entry actually appears
    // in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("comment_count")
    intAdapter.toJson(writer, value_.commentCount)
    writer.name("comment_permission")
    intAdapter.toJson(writer, value_.commentPermission)
    writer.name("complaint")
    intAdapter.toJson(writer, value_.complaint)
    writer.name("date")
    longAdapter.toJson(writer, value_.date)
    writer.name("file_type")
    nullableIntAdapter.toJson(writer, value_.fileType)
    writer.name("is_allow_edit")
    intAdapter.toJson(writer, value_.isAllowEdit)
    writer.name("like")
    intAdapter.toJson(writer, value_.like)
    writer.name("likes")
    intAdapter.toJson(writer, value_.likes)
    writer.name("image_small")
    nullableStringAdapter.toJson(writer, value_.imageSmall)
    writer.name("date_update")
    nullableLongAdapter.toJson(writer, value_.dateUpdate)
    writer.name("likes_user")
    nullableListOfLikesUserDetailsAdapter.toJson(writer, value_.likesUser)
    writer.name("post_id")
    intAdapter.toJson(writer, value_.postId)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("user")
    userAdapter.toJson(writer, value_.user)
    writer.name("video_url")
    nullableStringAdapter.toJson(writer, value_.videoUrl)
    writer.endObject()
  }
}
