/*
 * Reads and writes FriendResponse as a JSON object with the keys status, response and error. The
 * list adapter is requested for a parameterized List of FriendData, so Moshi supplies a collection
 * adapter that decodes each element with the adapter it resolves for FriendData. error goes to
 * whatever adapter Moshi holds for FlopiResponse.Error. fromJson requires status and leaves the
 * other two fields null when they are absent or sent as null.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class FriendResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FriendResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  private val nullableListOfFriendDataAdapter: JsonAdapter<List<FriendData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FriendData::class.java),
      emptySet(), "response")

  private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
      moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

  /**
   * 36 is made of 21 for the prefix, 14 for FriendResponse and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FriendResponse").append(')') }

  public override fun fromJson(reader: JsonReader): FriendResponse {
    var status: Int? = null
    var response: List<FriendData>? = null
    var error: FlopiResponse.Error? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // status has no default, so an explicit null fails here and an absent key fails at
          // construction below.
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        1 -> {
          response = nullableListOfFriendDataAdapter.fromJson(reader)
        }
        2 -> {
          error = nullableErrorAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FriendResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        response = response,
        error = error
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FriendResponse?) {
    // A null value throws. Writing nulls requires wrapping this adapter with nullSafe(), as the
    // message states.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("response")
    nullableListOfFriendDataAdapter.toJson(writer, value_.response)
    writer.name("error")
    nullableErrorAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
