/*
 * Converts GroupPost objects to and from JSON objects with Moshi, mapping wire keys such as
 * "id_post" and "text" onto the class's properties. fromJson reads the object once, matches each
 * key by its position in the options table, and collects values in local variables. It then builds
 * a GroupPost either directly or through a reflective constructor that fills in defaults for
 * absent properties. toJson writes every property back under the same keys. Delegate adapters are
 * built once from the Moshi passed in and shared by both directions; the only mutable state is the
 * cached constructor.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupPostJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GroupPost>() {
  /**
   * The position of each key here is the index that selectName returns, so it must stay in step
   * with the branches of the when in fromJson and with the write order in toJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id_post", "title", "text",
      "image", "comment_count", "comment_permission", "likes", "author_name", "author_avatar",
      "like", "likes_user", "id_author", "date_update", "date", "video_url", "isUserAuthor",
      "user_post_type", "verified", "is_online", "vip")

  /**
   * Each delegate adapter is reused for every property of its type. The name argument only labels
   * the adapter; it does not restrict which properties it serves.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * The nullable variants accept JSON null and yield Kotlin null, unlike the plain adapters, whose
   * null result is turned into an error below.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "imageUrl")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isLiked")

  private val nullableListOfLikesUserDetailsAdapter:
      JsonAdapter<List<LikesUserDetails>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LikesUserDetails::class.java),
      emptySet(), "likesUser")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "authorId")

  /**
   * javaObjectType asks for the boxed Long so that null can be represented; Long::class.java would
   * be the primitive.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "dateUpdate")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "userPostType")

  /**
   * Holds the constructor lookup after its first use. Concurrent first calls may each resolve it
   * and overwrite one another, which is harmless because every result refers to the same
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<GroupPost>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("GroupPost").append(')') }

  /**
   * Required properties fail in two ways. An explicit JSON null throws unexpectedNull while the
   * key is read; an absent key throws missingProperty when the object is assembled. Nullable
   * properties stay null in both cases.
   */
  override fun fromJson(reader: JsonReader): GroupPost {
    var id: Int? = null
    var title: String? = null
    var content: String? = null
    var imageUrl: String? = null
    var commentsCount: Int? = null
    var commentPermission: Int? = null
    var likesCount: Int? = null
    var authorName: String? = null
    var authorAvatar: String? = null
    var isLiked: Boolean? = null
    var likesUser: List<LikesUserDetails>? = null
    var authorId: Long? = null
    var dateUpdate: Long? = null
    var date: Long? = null
    var videoUrl: String? = null
    // This value is never used as the real default. If the key is absent, the defaults constructor
    // supplies the class's own default instead.
    var isUserAuthor: Boolean? = false
    var userPostType: Int? = null
    var isEdgar: Int? = null
    var online: Int? = null
    var vip: Int? = null
    // One bit per constructor parameter; a set bit means "use the default". It starts at -1 (all
    // bits set), and only bit 15, for isUserAuthor, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed together with their values, so extra server fields are
          // ignored rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id_post",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "text",
            reader)
        3 -> imageUrl = nullableStringAdapter.fromJson(reader)
        4 -> commentsCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("commentsCount", "comment_count", reader)
        5 -> commentPermission = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("commentPermission", "comment_permission", reader)
        6 -> likesCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likesCount",
            "likes", reader)
        7 -> authorName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("authorName", "author_name", reader)
        8 -> authorAvatar = nullableStringAdapter.fromJson(reader)
        9 -> isLiked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLiked",
            "like", reader)
        10 -> likesUser = nullableListOfLikesUserDetailsAdapter.fromJson(reader)
        11 -> authorId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorId",
            "id_author", reader)
        12 -> dateUpdate = nullableLongAdapter.fromJson(reader)
        13 -> date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        14 -> videoUrl = nullableStringAdapter.fromJson(reader)
        15 -> {
          // Clearing bit 0x8000 (bit 15) marks parameter index 15 as supplied: -1, which is
          // 0xFFFFFFFF, becomes 0xFFFF7FFF.
          isUserAuthor = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isUserAuthor", "isUserAuthor", reader)
          // $mask is inverted
          mask0 = mask0 and 0x00008000.inv()
        }
        16 -> userPostType = nullableIntAdapter.fromJson(reader)
        17 -> isEdgar = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEdgar",
            "verified", reader)
        18 -> online = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("online",
            "is_online", reader)
        19 -> vip = nullableIntAdapter.fromJson(reader)
        else -> Unit
      }
    }
    // endObject also checks that the object was fully consumed before any construction starts.
    reader.endObject()
    // This equality holds only when isUserAuthor appeared in the input. Then no default is needed,
    // and the cast of isUserAuthor to Boolean below is safe because it was set from a non-null
    // read.
    if (mask0 == 0xFFFF7FFF.toInt()) {
      // All parameters with defaults are set
      return GroupPost(
            id = id ?: throw Util.missingProperty("id", "id_post", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            content = content ?: throw Util.missingProperty("content", "text", reader),
            imageUrl = imageUrl,
            commentsCount = commentsCount ?: throw Util.missingProperty("commentsCount",
                "comment_count", reader),
            commentPermission = commentPermission ?: throw
                Util.missingProperty("commentPermission", "comment_permission", reader),
            likesCount = likesCount ?: throw Util.missingProperty("likesCount", "likes", reader),
            authorName = authorName ?: throw Util.missingProperty("authorName", "author_name",
                reader),
            authorAvatar = authorAvatar,
            isLiked = isLiked ?: throw Util.missingProperty("isLiked", "like", reader),
            likesUser = likesUser,
            authorId = authorId ?: throw Util.missingProperty("authorId", "id_author", reader),
            dateUpdate = dateUpdate,
            date = date ?: throw Util.missingProperty("date", "date", reader),
            videoUrl = videoUrl,
            isUserAuthor = isUserAuthor as Boolean,
            userPostType = userPostType,
            isEdgar = isEdgar ?: throw Util.missingProperty("isEdgar", "verified", reader),
            online = online ?: throw Util.missingProperty("online", "is_online", reader),
            vip = vip
        )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          GroupPost::class.java.getDeclaredConstructor(Int::class.java,
              String::class.java, String::class.java, String::class.java, Int::class.java,
              Int::class.java, Int::class.java, String::class.java, String::class.java,
              Boolean::class.java, List::class.java, Long::class.java, Long::class.javaObjectType,
              Long::class.java, String::class.java, Boolean::class.java, Int::class.javaObjectType,
              Int::class.java, Int::class.java, Int::class.javaObjectType, Int::class.java,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // 22 slots: 20 property values in declaration order, then the default mask, then the marker
      // argument.
      val constructorArgs = arrayOfNulls<Any?>(22).apply {
        this[0] = id ?: throw Util.missingProperty("id", "id_post", reader)
        this[1] = title ?: throw Util.missingProperty("title", "title", reader)
        this[2] = content ?: throw Util.missingProperty("content", "text", reader)
        this[3] = imageUrl
        this[4] = commentsCount ?: throw Util.missingProperty("commentsCount", "comment_count",
            reader)
        this[5] = commentPermission ?: throw
            Util.missingProperty("commentPermission", "comment_permission", reader)
        this[6] = likesCount ?: throw Util.missingProperty("likesCount", "likes", reader)
        this[7] = authorName ?: throw Util.missingProperty("authorName", "author_name", reader)
        this[8] = authorAvatar
        this[9] = isLiked ?: throw Util.missingProperty("isLiked", "like", reader)
        this[10] = likesUser
        this[11] = authorId ?: throw Util.missingProperty("authorId", "id_author", reader)
        this[12] = dateUpdate
        this[13] = date ?: throw Util.missingProperty("date", "date", reader)
        this[14] = videoUrl
        // When the mask bit is still set, the constructor ignores this false and applies the
        // declared default.
        this[15] = isUserAuthor
        this[16] = userPostType
        this[17] = isEdgar ?: throw Util.missingProperty("isEdgar", "verified", reader)
        this[18] = online ?: throw Util.missingProperty("online", "is_online", reader)
        this[19] = vip
        // With the key absent, mask0 is still -1, so bit 15 tells the constructor to default
        // isUserAuthor.
        this[20] = mask0
        // The marker parameter only distinguishes the constructor signature and is always passed
        // as null.
        this[21] = null
      }
      // Reflection exceptions from newInstance, such as InvocationTargetException, reach the
      // caller unwrapped.
      return localConstructor.newInstance(*constructorArgs)
    }
  }

  /**
   * Writes every key in the order of the options table. Null nullable values are still passed to
   * the writer, which decides through its serializeNulls setting whether the pair is written.
   */
  override fun toJson(writer: JsonWriter, value: GroupPost?) {
    // A null top-level value is rejected here. Callers that need null support must wrap this
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id_post")
    intAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("text")
    stringAdapter.toJson(writer, value.content)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("comment_count")
    intAdapter.toJson(writer, value.commentsCount)
    writer.name("comment_permission")
    intAdapter.toJson(writer, value.commentPermission)
    writer.name("likes")
    intAdapter.toJson(writer, value.likesCount)
    writer.name("author_name")
    stringAdapter.toJson(writer, value.authorName)
    writer.name("author_avatar")
    nullableStringAdapter.toJson(writer, value.authorAvatar)
    writer.name("like")
    booleanAdapter.toJson(writer, value.isLiked)
    writer.name("likes_user")
    // A null list is written as null, not as an empty array, so a null list reads back as null.
    nullableListOfLikesUserDetailsAdapter.toJson(writer, value.likesUser)
    writer.name("id_author")
    longAdapter.toJson(writer, value.authorId)
    writer.name("date_update")
    nullableLongAdapter.toJson(writer, value.dateUpdate)
    writer.name("date")
    longAdapter.toJson(writer, value.date)
    writer.name("video_url")
    nullableStringAdapter.toJson(writer, value.videoUrl)
    writer.name("isUserAuthor")
    booleanAdapter.toJson(writer, value.isUserAuthor)
    writer.name("user_post_type")
    nullableIntAdapter.toJson(writer, value.userPostType)
    writer.name("verified")
    intAdapter.toJson(writer, value.isEdgar)
    writer.name("is_online")
    intAdapter.toJson(writer, value.online)
    writer.name("vip")
    // vip is written with the nullable adapter while verified and is_online use the non-null one,
    // matching how fromJson reads each of them.
    nullableIntAdapter.toJson(writer, value.vip)
    writer.endObject()
  }
}
