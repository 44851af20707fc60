/*
 * Converts between a JSON comment object and GetCommentsForPostResponseItem with Moshi, using one
 * adapter per value type that the constructor fetches once and that fromJson and toJson share.
 * fromJson reads keys in any order into nullable locals, skips unknown keys, and builds the item
 * only after the closing brace. Every field except reply_for_user is required. toJson writes all
 * eight keys in a fixed order.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetCommentsForPostResponseItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetCommentsForPostResponseItem>() {
  /**
   * The index of each name here is the case number that selectName returns in fromJson, so
   * reordering these strings would swap which field a key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("comment_id", "complaint", "date",
      "like", "likes", "reply_for_user", "text", "user")

  /**
   * Shared by comment_id and date, which are both Long; the last argument only names the property
   * in error messages.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "commentId")

  /**
   * Shared by complaint, like and likes.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "complaint")

  private val nullableReplyForUserAdapter: JsonAdapter<GetCommentsForPostResponseItem.ReplyForUser?> =
      moshi.adapter(GetCommentsForPostResponseItem.ReplyForUser::class.java, emptySet(), "replyForUser")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val userAdapter: JsonAdapter<GetCommentsForPostResponseItem.User> =
      moshi.adapter(GetCommentsForPostResponseItem.User::class.java, emptySet(), "user")

  /**
   * The capacity 52 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 30 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("GetCommentsForPostResponseItem").append(')') }

  override fun fromJson(reader: JsonReader): GetCommentsForPostResponseItem {
    // Every local starts null, so after the loop a null required field means its key never
    // appeared; a duplicate key simply overwrites the earlier value.
    var commentId: Long? = null
    var complaint: Int? = null
    var date: Long? = null
    var like: Int? = null
    var likes: Int? = null
    var replyForUser: GetCommentsForPostResponseItem.ReplyForUser? = null
    var text: String? = null
    var user: GetCommentsForPostResponseItem.User? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // For example, the key "likes" yields 4 and "reply_for_user" yields 5.
      when (reader.selectName(options)) {
        0 -> {
          commentId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentId",
              "comment_id", reader)
        }
        1 -> {
          complaint = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("complaint",
              "complaint", reader)
        }
        2 -> {
          date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
        }
        3 -> {
          like = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("like", "like", reader)
        }
        4 -> {
          likes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likes", "likes", reader)
        }
        // This is the only field with no null check, so an explicit JSON null or an absent key
        // both leave it null.
        5 -> replyForUser = nullableReplyForUserAdapter.fromJson(reader)
        6 -> {
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        }
        7 -> {
          user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed too, including any nested object or array, so the reader
          // stops at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after endObject: an absent key fails here with
    // missingProperty, while a key present with a null value has already failed with
    // unexpectedNull.
    return GetCommentsForPostResponseItem(
        commentId = commentId ?: throw Util.missingProperty("commentId", "comment_id", reader),
        complaint = complaint ?: throw Util.missingProperty("complaint", "complaint", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        like = like ?: throw Util.missingProperty("like", "like", reader),
        likes = likes ?: throw Util.missingProperty("likes", "likes", reader),
        replyForUser = replyForUser,
        text = text ?: throw Util.missingProperty("text", "text", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader)
    )
  }

  /**
   * A null item is rejected. The reply_for_user name is written even when its value is null, and
   * the value is left to nullableReplyForUserAdapter.
   */
  override fun toJson(writer: JsonWriter, value_: GetCommentsForPostResponseItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("comment_id")
    longAdapter.toJson(writer, value_.commentId)
    writer.name("complaint")
    intAdapter.toJson(writer, value_.complaint)
    writer.name("date")
    longAdapter.toJson(writer, value_.date)
    writer.name("like")
    intAdapter.toJson(writer, value_.like)
    writer.name("likes")
    intAdapter.toJson(writer, value_.likes)
    writer.name("reply_for_user")
    nullableReplyForUserAdapter.toJson(writer, value_.replyForUser)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("user")
    userAdapter.toJson(writer, value_.user)
    writer.endObject()
  }
}
