/*
 * Converts GetMapUsersResponse to and from a JSON object with the keys status, response and error,
 * and hands each value to an adapter taken from the given Moshi. fromJson accepts the keys in any
 * order, holds them in local variables and builds the result only after the object closes. toJson
 * writes the three keys in a fixed order. Only status is required, while response and error may be
 * null or absent.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetMapUsersResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetMapUsersResponse>() {
    /**
     * selectName returns the index of a matched name, so positions 0, 1 and 2 here must line up
     * with the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status",
        "response", "error")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "status")

    private val nullableListOfMapUserDataAdapter: JsonAdapter<List<MapUserData>?> =
        moshi.adapter<List<MapUserData>?>(Types.newParameterizedType(List::class.java,
        MapUserData::class.java), emptySet(), "response")

    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
        moshi.adapter<FlopiResponse.Error?>(FlopiResponse.Error::class.java, emptySet(), "error")

    /**
     * The capacity of 41 is the 21 characters of the prefix, plus the 19 of the type name, plus
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("GetMapUsersResponse").append(')') }

    override fun fromJson(reader: JsonReader): GetMapUsersResponse {
        var status: Int? = null
        var response: List<MapUserData>? = null
        var error: FlopiResponse.Error? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name outside options gives -1 and is skipped along with its value. A key that
            // appears twice overwrites the earlier value.
            when (reader.selectName(this.options)) {
                0 -> status = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)

                1 -> response = this.nullableListOfMapUserDataAdapter.fromJson(reader)
                2 -> error = this.nullableErrorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit null status has already thrown above, and a missing status throws here.
        return GetMapUsersResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            response = response
            , error = error
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetMapUsersResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        this.intAdapter.toJson(writer, value_.status)
        writer.name("response")
        this.nullableListOfMapUserDataAdapter.toJson(writer, value_.response)
        writer.name("error")
        this.nullableErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
