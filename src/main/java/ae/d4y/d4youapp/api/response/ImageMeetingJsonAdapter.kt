/*
 * Converts ImageMeeting to and from a JSON object with the required string keys small_photo and
 * photo. One string adapter from Moshi serves both fields; fromJson accepts keys in any order,
 * skips unknown ones and throws if either value is null or absent.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageMeetingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ImageMeeting>() {
  private val options: JsonReader.Options = JsonReader.Options.of("small_photo", "photo")

  /**
   * smallPhoto is passed as the field name, yet the same adapter also reads and writes photo.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "smallPhoto")

  /**
   * The capacity 34 equals the built string's length: 21 + 12 + 1 characters.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ImageMeeting").append(')') }

  override fun fromJson(reader: JsonReader): ImageMeeting {
    var smallPhoto: String? = null
    var photo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> smallPhoto = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smallPhoto",
            "small_photo", reader)
        1 -> photo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photo", "photo",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing key throws a missing-property error naming both the Kotlin property and the
    // JSON key, e.g. smallPhoto and small_photo.
    return ImageMeeting(
        smallPhoto = smallPhoto ?: throw Util.missingProperty("smallPhoto", "small_photo", reader),
        photo = photo ?: throw Util.missingProperty("photo", "photo", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ImageMeeting?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("small_photo")
    stringAdapter.toJson(writer, value_.smallPhoto)
    writer.name("photo")
    stringAdapter.toJson(writer, value_.photo)
    writer.endObject()
  }
}
