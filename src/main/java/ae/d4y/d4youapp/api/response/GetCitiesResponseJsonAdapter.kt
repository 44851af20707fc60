/*
 * Converts GetCitiesResponse to and from a JSON object with the keys status, response and error.
 * Each value is handed to an adapter taken from the Moshi instance at construction. fromJson reads
 * the keys in any order into locals and then builds the object, while toJson writes the three keys
 * in a fixed order.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetCitiesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetCitiesResponse>() {
    /**
     * The order of these names sets the indices that selectName returns (0 status, 1 response, 2
     * error), so reordering them without changing the when branches would send values to the wrong
     * field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "response",
        "error"
    )
    /**
     * The last argument names the property, so decoding errors from this adapter refer to status.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "status")

    private val nullableListOfCityDataAdapter: JsonAdapter<List<CityData>?> =
        moshi.adapter<List<CityData>?>(Types.newParameterizedType(List::class.java,
            CityData::class.java), emptySet(), "response")

    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
        moshi.adapter<FlopiResponse.Error?>(FlopiResponse.Error::class.java, emptySet(), "error")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("GetCitiesResponse").append(')')
    }

    /**
     * If the response or error key is absent, that field stays null; a missing status key throws
     * through missingProperty, and an explicit null status throws through unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): GetCitiesResponse {
        var status: Int? = null
        var response: List<CityData>? = null
        var error: FlopiResponse.Error? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any other name yields -1, so extra keys from the server are skipped rather than
            // rejected.
            when (reader.selectName(options)) {
                0 -> status = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status",
                    "status", reader)
                1 -> response = nullableListOfCityDataAdapter.fromJson(reader)
                2 -> error = nullableErrorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Status is checked only after the whole object has been consumed, so a missing status is
        // reported once endObject has run.
        return GetCitiesResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            response = response,
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetCitiesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe()" +
                " to write nullable values.")
        }
        // Keys are written as status, response, error whatever order fromJson met them in.
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("response")
        nullableListOfCityDataAdapter.toJson(writer, value_.response)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
