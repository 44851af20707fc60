/*
 * Maps a JSON object with the keys id, small and big to ProfileData.ProfilePhotoData and back
 * through Moshi, renaming small and big to smallImageUrl and bigImageUrl. All three keys are
 * required and must be non-null, and any other keys are skipped when reading.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProfileData_ProfilePhotoDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfileData.ProfilePhotoData>() {
  /**
   * selectName returns indices 0, 1 and 2 in this order, which the cases in fromJson rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "small", "big")

  /**
   * id is decoded as a Long; the elvis in fromJson guards against a null result.
   */
  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "smallImageUrl")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ProfileData.ProfilePhotoData").append(')') }

  public override fun fromJson(reader: JsonReader): ProfileData.ProfilePhotoData {
    var id: Long? = null
    var smallImageUrl: String? = null
    var bigImageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> id = this.longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        // The JSON key small feeds smallImageUrl and big feeds bigImageUrl, and error messages
        // quote both names.
        1 -> smallImageUrl = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("smallImageUrl", "small", reader)
        2 -> bigImageUrl = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("bigImageUrl", "big", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null slot here means the key never appeared; for example, {"id":1,"small":"s"} fails on
    // bigImageUrl.
    return ProfileData.ProfilePhotoData(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        smallImageUrl = smallImageUrl ?: throw Util.missingProperty("smallImageUrl", "small",
            reader),
        bigImageUrl = bigImageUrl ?: throw Util.missingProperty("bigImageUrl", "big", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProfileData.ProfilePhotoData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written under the same JSON names that fromJson reads, so the output parses back
    // into an equal set of fields.
    writer.name("id")
    this.longAdapter.toJson(writer, value_.id)
    writer.name("small")
    this.stringAdapter.toJson(writer, value_.smallImageUrl)
    writer.name("big")
    this.stringAdapter.toJson(writer, value_.bigImageUrl)
    writer.endObject()
  }
}
