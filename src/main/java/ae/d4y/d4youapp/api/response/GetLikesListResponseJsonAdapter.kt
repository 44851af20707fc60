/*
 * Reads and writes GetLikesListResponse with Moshi by walking the JSON object one key at a time.
 * fromJson matches each key against a fixed options table and passes its value to one of three
 * delegate adapters built in the constructor, then builds the object once the object ends. toJson
 * writes the same three keys in the same order. Only status is required.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetLikesListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetLikesListResponse>() {
    /**
     * The positions 0, 1 and 2 of these names are the cases that selectName returns in fromJson,
     * so a change to this order must be made in the when branches as well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    private val nullableListOfResponseAdapter: JsonAdapter<List<GetLikesListResponse.Response>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GetLikesListResponse.Response::class.java), emptySet(),
            "response")

    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> = moshi.adapter(FlopiResponse.Error::class.java,
        emptySet(), "error")

    override fun toString(): String {
        return StringBuilder(42)
            .append("GeneratedJsonAdapter(").append("GetLikesListResponse").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): GetLikesListResponse? {
        reader.beginObject()
        var status: Int? = null
        var response: List<GetLikesListResponse.Response>? =
            null
        var error: FlopiResponse.Error? = null
        while (reader.hasNext()) {
            // An unknown key such as "extra" gives -1 and is skipped together with its value. A
            // repeated key overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = intAdapter.fromJson(reader)
                    // An explicit null for status fails here, while a status key that is absent
                    // fails after the loop instead.
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                // response and error may be null or absent, and in either case they stay null.
                1 -> response =
                    nullableListOfResponseAdapter.fromJson(reader)
                2 -> error = nullableErrorAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        return GetLikesListResponse(status, response, error)
    }

    override fun toJson(writer: JsonWriter, value_: GetLikesListResponse?) {
        // A null value throws here, and wrapping this adapter with nullSafe() lets it accept null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("response")
        nullableListOfResponseAdapter.toJson(writer, value_.response)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
