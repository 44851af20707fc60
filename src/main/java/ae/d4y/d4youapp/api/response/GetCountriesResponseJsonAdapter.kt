/*
 * Reads and writes GetCountriesResponse as a JSON object with the keys status, response and error.
 * Adapters for each field are built once from Moshi when the object is created. fromJson walks the
 * keys in whatever order they arrive and skips unknown ones. It builds the result only after
 * endObject, while toJson emits all three names in a set order.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetCountriesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetCountriesResponse>() {
    /**
     * The position of each name is what selectName returns, so reordering this list would send
     * values to the wrong branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")
    /**
     * newParameterizedType describes List<CountryData> at runtime, which a plain class literal
     * cannot do because of erasure, so each element is decoded as CountryData.
     */
    private val nullableListOfCountryDataAdapter: JsonAdapter<List<CountryData>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        CountryData::class.java), emptySet(), "response")
    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> = moshi.adapter(FlopiResponse.Error::class.java,
        emptySet(), "error")

    override fun fromJson(reader: JsonReader): GetCountriesResponse {
        reader.beginObject()
        var status: Int? = null
        var response: List<CountryData>? = null
        var error: FlopiResponse.Error? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping the value as well as the name keeps nested objects or arrays under
                    // unknown keys from being misread as properties.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null status throws immediately, whereas a missing status is
                    // caught only when the object is built.
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                // A JSON null or absent response becomes a null list, not an empty one.
                1 -> response = nullableListOfCountryDataAdapter.fromJson(reader)
                2 -> error = nullableErrorAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // missingProperty throws if no status key was read; response and error may stay null.
        return GetCountriesResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            response = response,
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value: GetCountriesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("response")
        nullableListOfCountryDataAdapter.toJson(writer, value.response)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    /**
     * 42 is just the initial builder size.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("GetCountriesResponse").append(')')
    }
}
