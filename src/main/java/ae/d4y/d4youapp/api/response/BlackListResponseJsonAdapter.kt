/*
 * Converts BlackListResponse to and from the JSON envelope with keys status, response and error.
 * The response value is a JSON array, and each element passes through the list adapter that Moshi
 * supplies for List<BlackListData>. That list adapter in turn relies on the BlackListData adapter.
 * Status must be present and non-null, while a missing or null response or error yields null.
 * Unknown keys are skipped, so extra fields do not break parsing.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class BlackListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BlackListResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    /**
     * The parameterized type List<BlackListData> is built at runtime because a class literal
     * cannot carry the element type, which erasure would otherwise lose.
     */
    private val nullableListOfBlackListDataAdapter: JsonAdapter<List<BlackListData>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BlackListData::class.java), emptySet(), "response")

    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
        moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("BlackListResponse").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): BlackListResponse {
        reader.beginObject()
        var status: Int? = null
        var response: List<BlackListData>? = null
        var error: FlopiResponse.Error? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                // An empty array yields an empty list, which is distinct from a null or absent
                // response.
                1 -> response = nullableListOfBlackListDataAdapter.fromJson(reader)
                2 -> error = nullableErrorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BlackListResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            response = response,
            error = error
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: BlackListResponse?) {
        // Passing null throws rather than writing JSON null, and wrapping this adapter with
        // nullSafe handles null values before they reach here.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("response")
        nullableListOfBlackListDataAdapter.toJson(writer, value.response)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value.error)
        writer.endObject()
    }
}
