/*
 * Converts the comments reply envelope between JSON and GetCommentsForPostResponse. The envelope
 * holds an integer status, an optional list of comment items and an optional FlopiResponse.Error.
 * fromJson matches keys through the options table, skips unknown ones, and requires only status.
 * Decoding of each list element is delegated to whatever adapter Moshi resolves for
 * GetCommentsForPostResponseItem. toJson writes the three keys in a fixed order.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetCommentsForPostResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetCommentsForPostResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "status")

  /**
   * Types.newParameterizedType builds the full List<GetCommentsForPostResponseItem> type so that
   * Moshi can pick an element adapter; a bare List class would carry no element type.
   */
  private val nullableListOfGetCommentsForPostResponseItemAdapter:
      JsonAdapter<List<GetCommentsForPostResponseItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GetCommentsForPostResponseItem::class.java),
      emptySet(), "response")

  private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
      moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

  /**
   * The capacity 48 is exactly 21 + 26 + 1, the length of the resulting string.
   */
  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("GetCommentsForPostResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): GetCommentsForPostResponse {
    var status: Int? = null
    var response: List<GetCommentsForPostResponseItem>? = null
    var error: FlopiResponse.Error? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"status":1} alone yields status 1 with response and error both null.
        0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        1 -> response = nullableListOfGetCommentsForPostResponseItemAdapter.fromJson(reader)
        2 -> error = nullableErrorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only status is mandatory; response and error stay null when they are absent or explicitly
    // null.
    return GetCommentsForPostResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        response = response,
        error = error
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetCommentsForPostResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("response")
    nullableListOfGetCommentsForPostResponseItemAdapter.toJson(writer, value_.response)
    writer.name("error")
    nullableErrorAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
