/*
 * Converts between JSON objects keyed status, response and error and CreatePostResponse values,
 * handing each field to an adapter taken from the Moshi instance at construction. Reading matches
 * each key against a prebuilt options table and builds the result only after the closing brace,
 * while writing emits the three fields in a fixed order. Status is the only required field.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreatePostResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreatePostResponse>() {
    /**
     * Position here is the contract with the branches in fromJson: 0 is status, 1 is response and
     * 2 is error.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "status")

    private val nullableCreatePostDataAdapter: JsonAdapter<CreatePostData?> =
        moshi.adapter(CreatePostData::class.java, emptySet(), "response")

    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
        moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CreatePostResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CreatePostResponse {
        var status: Int? = null
        var response: CreatePostData? = null
        var error: FlopiResponse.Error? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                1 -> response = nullableCreatePostDataAdapter.fromJson(reader)
                2 -> error = nullableErrorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys match index -1, and both the name and the value must be skipped
                    // to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing status fails here, after the whole object is read, while an absent response or
        // error simply stays null.
        return CreatePostResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            response = response,
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value: CreatePostResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("response")
        nullableCreatePostDataAdapter.toJson(writer, value.response)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value.error)
        writer.endObject()
    }
}
