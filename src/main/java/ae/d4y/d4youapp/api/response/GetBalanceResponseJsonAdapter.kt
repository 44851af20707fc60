/*
 * Converts GetBalanceResponse to and from a JSON object with status, response and error keys.
 * Field values go through three adapters taken from the given Moshi instance. The response adapter
 * is the one Moshi resolves for CreateBalanceData, so parsing of the nested balance is handed to
 * it. fromJson fills local variables as the keys appear, in any order, and builds the object only
 * once the JSON object is closed.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetBalanceResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetBalanceResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "status")

    /**
     * Built once for each adapter instance, so every fromJson and toJson call reuses it rather
     * than asking Moshi again.
     */
    private val nullableCreateBalanceDataAdapter: JsonAdapter<GetBalanceResponse.CreateBalanceData?> =
        moshi.adapter(
            GetBalanceResponse.CreateBalanceData::class.java,
            emptySet(), "response"
        )

    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
        moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("GetBalanceResponse").append(')') }

    override fun fromJson(reader: JsonReader): GetBalanceResponse {
        var status: Int? = null
        var response: GetBalanceResponse.CreateBalanceData? = null
        var error: FlopiResponse.Error? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Status must be present and non-null: a literal null throws here with the JSON
                // path, while an absent key throws from missingProperty below.
                0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
                1 -> response = nullableCreateBalanceDataAdapter.fromJson(reader)
                2 -> error = nullableErrorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetBalanceResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            response = response,
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value: GetBalanceResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        // All three keys are written on every call, and a null response or error is passed to its
        // adapter unchanged.
        writer.name("response")
        nullableCreateBalanceDataAdapter.toJson(writer, value.response)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value.error)
        writer.endObject()
    }
}
