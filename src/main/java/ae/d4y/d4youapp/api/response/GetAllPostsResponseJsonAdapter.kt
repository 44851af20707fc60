/*
 * Reads and writes GetAllPostsResponse as a JSON object with the keys status, response and error.
 * Three child adapters, taken from the given Moshi instance, handle the value of each field.
 * fromJson walks the object once, and toJson writes all three keys in a fixed order. Unknown keys
 * are skipped, so extra fields in a reply do not make parsing fail.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetAllPostsResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<GetAllPostsResponse>() {
  /**
   * The index order here (0 status, 1 response, 2 error) must match the branches of the when in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "status")

  private val nullableListOfPostDataAdapter: JsonAdapter<List<PostData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PostData::class.java), emptySet(),
      "response")

  private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
      moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GetAllPostsResponse").append(')') }

  override fun fromJson(reader: JsonReader): GetAllPostsResponse {
    var status: Int? = null
    var response: List<PostData>? = null
    var error: FlopiResponse.Error? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for status is rejected at once, while a status that is missing altogether is
        // caught after the loop instead.
        0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        1 -> response = nullableListOfPostDataAdapter.fromJson(reader)
        2 -> error = nullableErrorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent response or error key stays null, so a reply of just {"status":200} yields null
    // for both.
    return GetAllPostsResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        response = response,
        error = error
    )
  }

  override fun toJson(writer: JsonWriter, value: GetAllPostsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.name("response")
    nullableListOfPostDataAdapter.toJson(writer, value.response)
    writer.name("error")
    nullableErrorAdapter.toJson(writer, value.error)
    writer.endObject()
  }
}
