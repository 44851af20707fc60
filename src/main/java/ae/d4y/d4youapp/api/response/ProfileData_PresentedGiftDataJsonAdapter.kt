/*
 * Reads and writes ProfileData.PresentedGiftData as a JSON object with nine string keys using
 * Moshi. A single non-null String adapter, fetched from the Moshi instance at construction,
 * handles every field in both directions. fromJson collects values into nullable locals while
 * walking the object, skips unknown keys, and builds the value only after endObject. All nine keys
 * are required: a JSON null throws unexpectedNull during the walk, and an absent key throws
 * missingProperty when the value is built. toJson writes all nine keys in the same order as
 * options.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProfileData_PresentedGiftDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfileData.PresentedGiftData>() {
  /**
   * Position in this list is the selectName index that cases 0 to 8 below match; the Kotlin names
   * differ from the JSON keys for id_from, id_gift, id_whom, image_url and small_image_url.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("avatar", "id_from", "id_gift", "id_whom", "image_url", "name",
      "small_image_url", "text", "type")

  /**
   * Although requested with the name avatar, this one adapter serves all nine properties, since
   * each is a non-null String with no qualifiers.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "avatar")

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ProfileData.PresentedGiftData").append(')') }

  public override fun fromJson(reader: JsonReader): ProfileData.PresentedGiftData {
    var avatar: String? = null
    var idFrom: String? = null
    var idGift: String? = null
    var idWhom: String? = null
    var imageUrl: String? = null
    var name: String? = null
    var smallImageUrl: String? = null
    var text: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice keeps its last value, and -1 marks a name that is not in options.
      when (reader.selectName(this.options)) {
        0 -> avatar = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("avatar", "avatar", reader)
        // Errors name both the Kotlin property and the JSON key, such as idFrom and id_from.
        1 -> idFrom = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("idFrom", "id_from", reader)
        2 -> idGift = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("idGift", "id_gift", reader)
        3 -> idWhom = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("idWhom", "id_whom", reader)
        4 -> imageUrl = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("imageUrl", "image_url", reader)
        5 -> name = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        6 -> smallImageUrl = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("smallImageUrl", "small_image_url", reader)
        7 -> text = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("text", "text", reader)
        8 -> type = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested arrays or objects, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in argument order, so when several are absent, the first one
    // reported is the earliest, for example avatar before type.
    return ProfileData.PresentedGiftData(
        avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
        idFrom = idFrom ?: throw Util.missingProperty("idFrom", "id_from", reader),
        idGift = idGift ?: throw Util.missingProperty("idGift", "id_gift", reader),
        idWhom = idWhom ?: throw Util.missingProperty("idWhom", "id_whom", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        smallImageUrl = smallImageUrl ?: throw Util.missingProperty("smallImageUrl",
            "small_image_url", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProfileData.PresentedGiftData?) {
    if (value_ == null) {
      // toJson has no null path; writing a nullable value needs the nullSafe wrapper that the
      // message names.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar")
    this.stringAdapter.toJson(writer, value_.avatar)
    writer.name("id_from")
    this.stringAdapter.toJson(writer, value_.idFrom)
    writer.name("id_gift")
    this.stringAdapter.toJson(writer, value_.idGift)
    writer.name("id_whom")
    this.stringAdapter.toJson(writer, value_.idWhom)
    writer.name("image_url")
    this.stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.name("small_image_url")
    this.stringAdapter.toJson(writer, value_.smallImageUrl)
    writer.name("text")
    this.stringAdapter.toJson(writer, value_.text)
    writer.name("type")
    this.stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
