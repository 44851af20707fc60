/*
 * Converts AddCommentInPostResponse to and from JSON for Moshi. fromJson walks the object's keys,
 * matches each one by index against options, and hands its value to that field's adapter. It
 * builds the response only after the object closes. toJson writes status, response and error in
 * that fixed order. The three field adapters are fetched from the Moshi instance once, at
 * construction, and reused on every call.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddCommentInPostResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddCommentInPostResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    /**
     * Asking for the boxed Integer type gives an adapter that returns null for a JSON null, so
     * response can be absent or null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "response")

    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> = moshi.adapter(FlopiResponse.Error::class.java,
        emptySet(), "error")

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("AddCommentInPostResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): AddCommentInPostResponse {
        var status: Int? = null
        var response: Int? = null
        var error: FlopiResponse.Error? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, 0 to 2, or -1 for any other key, which
            // is then skipped.
            when (reader.selectName(options)) {
                0 ->
                    status = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> response = nullableIntAdapter.fromJson(reader)
                2 -> error = nullableErrorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddCommentInPostResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            response = response,
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddCommentInPostResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("response")
        nullableIntAdapter.toJson(writer, value_.response)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
