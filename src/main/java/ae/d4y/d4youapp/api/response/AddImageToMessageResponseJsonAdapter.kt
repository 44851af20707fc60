/*
 * Converts AddImageToMessageResponse to and from a JSON object with keys status, response and
 * error. Reading walks the object once, matches each key against a fixed options table and hands
 * the value to a per-field adapter taken from the Moshi instance at construction. The nested
 * response and error objects go to whatever adapters Moshi supplies for those types. Status is the
 * one required field, while response and error stay null when absent or null, and writing emits
 * the three keys in a fixed order.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class AddImageToMessageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddImageToMessageResponse>() {

    /**
     * The key order here fixes the indexes that selectName returns in fromJson: 0 for status, 1
     * for response and 2 for error.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    private val nullableResponseAdapter: JsonAdapter<AddImageToMessageResponse.Response?> =
        moshi.adapter(AddImageToMessageResponse.Response::class.java, emptySet(), "response")

    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
        moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("AddImageToMessageResponse").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AddImageToMessageResponse {
        reader.beginObject()
        var status: Int? = null
        var response: AddImageToMessageResponse.Response? = null
        var error: FlopiResponse.Error? = null

        while (reader.hasNext()) {
            // A key that appears twice keeps its last value, because each match simply reassigns
            // the local.
            when (reader.selectName(options)) {
                0 -> status = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> response = nullableResponseAdapter.fromJson(reader)
                2 -> error = nullableErrorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing status key throws here, while an explicit JSON null for it has already thrown
        // inside the loop, so the two cases report different errors.
        return AddImageToMessageResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            response = response,
            error = error
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: AddImageToMessageResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("response")
        nullableResponseAdapter.toJson(writer, value.response)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value.error)
        writer.endObject()
    }
}
