/*
 * Converts Profile.Data to and from a JSON object with the keys photos, gifts, isOnline, isLiked
 * and mail. Reading walks the keys in any order, skips unrecognized ones and holds each value in a
 * nullable local. Only after the object closes does it build the result, throwing if any of the
 * first four values is absent or null. Mail alone may be missing or null, and then it stays null.
 * Writing emits all five keys in a fixed order.
 */
package ae.d4y.d4youapp.api.encapsulated.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [Profile.Data].
 */
public class Profile_DataJsonAdapter(moshi: Moshi) : JsonAdapter<Profile.Data>() {
  /**
   * Indices 0 to 4, in this order, drive the branches of the when in fromJson, so reordering these
   * names without the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("photos", "gifts", "isOnline",
      "isLiked", "mail")

  private val listOfUserImageAdapter: JsonAdapter<List<UserImage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserImage::class.java), emptySet(),
      "photos")

  private val listOfGiftAdapter: JsonAdapter<List<Gift>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Gift::class.java), emptySet(),
      "gifts")

  /**
   * Shared by isOnline and isLiked, which are both read and written through this one adapter.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isOnline")

  /**
   * Unlike the other adapters, its null result is accepted in fromJson, which is why mail has no
   * unexpectedNull check.
   */
  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "mail")

  public override fun toString(): String {
    val builder = StringBuilder(34)
    builder.append("GeneratedJsonAdapter(").append("Profile.Data").append(')')
    return builder.toString()
  }

  public override fun fromJson(reader: JsonReader): Profile.Data {
    var photos: List<UserImage>? = null
    var gifts: List<Gift>? = null
    var isOnline: Boolean? = null
    var isLiked: Boolean? = null
    var mail: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> photos = listOfUserImageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photos",
            "photos", reader)
        1 -> gifts = listOfGiftAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gifts",
            "gifts", reader)
        2 -> isOnline = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOnline",
            "isOnline", reader)
        3 -> isLiked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLiked",
            "isLiked", reader)
        // An explicit JSON null sets mail to null, the same result as omitting the key.
        4 -> mail = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // skipName then skipValue discards an unknown key together with its whole value,
          // including nested objects or arrays.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Profile.Data(
        photos = photos ?: throw Util.missingProperty("photos", "photos", reader),
        gifts = gifts ?: throw Util.missingProperty("gifts", "gifts", reader),
        isOnline = isOnline ?: throw Util.missingProperty("isOnline", "isOnline", reader),
        isLiked = isLiked ?: throw Util.missingProperty("isLiked", "isLiked", reader),
        mail = mail
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Profile.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("photos")
    listOfUserImageAdapter.toJson(writer, value_.photos)
    writer.name("gifts")
    listOfGiftAdapter.toJson(writer, value_.gifts)
    writer.name("isOnline")
    booleanAdapter.toJson(writer, value_.isOnline)
    writer.name("isLiked")
    booleanAdapter.toJson(writer, value_.isLiked)
    writer.name("mail")
    nullableStringAdapter.toJson(writer, value_.mail)
    writer.endObject()
  }
}
