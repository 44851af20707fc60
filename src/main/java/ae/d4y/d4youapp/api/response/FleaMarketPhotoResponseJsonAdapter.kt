/*
 * Reads and writes FleaMarketPhotoResponse with Moshi. fromJson matches the three keys by index,
 * requires only status, and skips unknown keys. toJson writes all three keys in the same order.
 * The photo list and the error are both optional and stay null when they are absent or null.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class FleaMarketPhotoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FleaMarketPhotoResponse>() {
  /**
   * Positions 0, 1 and 2 correspond to the when branches for status, response and error.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  /**
   * newParameterizedType keeps the FleaMarketPhotos element type. A null "response" is accepted.
   */
  private val nullableListOfFleaMarketPhotosAdapter: JsonAdapter<List<FleaMarketPhotos>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FleaMarketPhotos::class.java),
      emptySet(), "response")

  private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
      moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

  /**
   * 45 is 21 characters for "GeneratedJsonAdapter(", plus 23 for "FleaMarketPhotoResponse", plus 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("FleaMarketPhotoResponse").append(')') }

  override fun fromJson(reader: JsonReader): FleaMarketPhotoResponse {
    var status: Int? = null
    var response: List<FleaMarketPhotos>? = null
    var error: FlopiResponse.Error? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // status is the only required key. An explicit null throws here, while an absent key
        // throws missingProperty when the object is built.
        0 -> status = intAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status",
            reader)
        1 -> response = nullableListOfFleaMarketPhotosAdapter.fromJson(reader)
        2 -> error = nullableErrorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched name and its whole value are consumed so the loop stays on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FleaMarketPhotoResponse(
        status = status ?: throw missingProperty("status", "status", reader),
        response = response,
        error = error
    )
  }

  override fun toJson(writer: JsonWriter, value_: FleaMarketPhotoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // response and error are written even when they are null. Whether a null is kept depends on
    // the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("response")
    nullableListOfFleaMarketPhotosAdapter.toJson(writer, value_.response)
    writer.name("error")
    nullableErrorAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
