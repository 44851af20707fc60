/*
 * Reads and writes GetMapEventResponse as a JSON object through Moshi. Only status is required: it
 * must appear and be non-null. Response and error are read without checks and stay null when
 * absent or null. Unknown keys are skipped, and toJson writes all three keys in a fixed order.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class GetMapEventResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetMapEventResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "status")

  /**
   * Built from the parameterized type List<MapEventData>, so Moshi knows the element type when it
   * decodes each item.
   */
  private val nullableListOfMapEventDataAdapter: JsonAdapter<List<MapEventData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MapEventData::class.java),
      emptySet(), "response")

  private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
      moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GetMapEventResponse").append(')') }

  public override fun fromJson(reader: JsonReader): GetMapEventResponse {
    var status: Int? = null
    var response: List<MapEventData>? = null
    var error: FlopiResponse.Error? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        // These two branches have no null check, so a JSON null here is kept as null.
        1 -> response = nullableListOfMapEventDataAdapter.fromJson(reader)
        2 -> error = nullableErrorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only status can fail at this point; for example, {"response": []} throws a missing-property
    // error for status.
    return GetMapEventResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        response = response,
        error = error
    )
  }

  /**
   * A null value throws instead of writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: GetMapEventResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("response")
    nullableListOfMapEventDataAdapter.toJson(writer, value_.response)
    writer.name("error")
    nullableErrorAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
