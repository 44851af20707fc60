/*
 * Converts between InviteHistoryResponse and a JSON object with the keys status, response and
 * error. fromJson requires only status. The nested payload goes to whatever adapter Moshi supplies
 * for InviteHistoryData. toJson writes all three keys in that order.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InviteHistoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InviteHistoryResponse>() {

    /**
     * Index order matches the when branches: 0 is status, 1 is response and 2 is error.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "status")

    private val nullableInviteHistoryDataAdapter: JsonAdapter<InviteHistoryData?> =
            moshi.adapter(InviteHistoryData::class.java, emptySet(), "response")

    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
            moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

    override fun toString(): String {
        // 43 = 21 + 21 + 1, the exact length of the appended text.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("InviteHistoryResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): InviteHistoryResponse {
        var status: Int? = null
        var response: InviteHistoryData? = null
        var error: FlopiResponse.Error? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                // response and error are assigned without a null check, so a JSON null or a
                // missing key leaves them null.
                1 -> response = nullableInviteHistoryDataAdapter.fromJson(reader)
                2 -> error = nullableErrorAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only status is checked after the loop; for example, {"status":1} yields
        // InviteHistoryResponse(1, null, null), while {"error":null} throws missingProperty for
        // status.
        return InviteHistoryResponse(status ?: throw Util.missingProperty("status", "status",
                reader), response, error)
    }

    override fun toJson(writer: JsonWriter, value_: InviteHistoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("response")
        nullableInviteHistoryDataAdapter.toJson(writer, value_.response)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
