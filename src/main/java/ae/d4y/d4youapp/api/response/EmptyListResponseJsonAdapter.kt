/*
 * Maps JSON objects with status, response and error keys to EmptyListResponse and back. The
 * response value goes through a list adapter built for a List of Empty, so each array element is
 * decoded by the Empty adapter that Moshi resolves. Status must be present and non-null, while the
 * other two fields may be missing.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EmptyListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmptyListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "status")

    /**
     * Types.newParameterizedType keeps the element type, which a raw List class would lose, so
     * elements decode as Empty rather than as untyped maps.
     */
    private val nullableListOfEmptyAdapter: JsonAdapter<List<Empty>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Empty::class.java), emptySet(),
        "response")

    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
        moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

    /**
     * The capacity of 39 is 21 prefix characters, 17 for the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("EmptyListResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): EmptyListResponse {
        var status: Int? = null
        var response: List<Empty>? = null
        var error: FlopiResponse.Error? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = intAdapter.fromJson(reader)
                    // Rejects an explicit null status with a message that names the field and the
                    // reader's path.
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                1 -> response = nullableListOfEmptyAdapter.fromJson(reader)
                2 -> error = nullableErrorAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EmptyListResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            response = response,
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value: EmptyListResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are always written, and whether a null response or error appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("response")
        nullableListOfEmptyAdapter.toJson(writer, value.response)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value.error)
        writer.endObject()
    }
}
