/*
 * Reads and writes the status, response and error keys of a GroupRequestResponse through Moshi.
 * Delegate adapters are resolved once in the constructor. fromJson stores each recognized key in a
 * local, skips the rest and enforces status after the object closes. toJson emits all three keys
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

class GroupRequestResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GroupRequestResponse>() {

    /**
     * The index order here (status 0, response 1, error 2) must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "response", "error")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "status"
    )
    /**
     * Builds the List<GroupRequest> type at runtime, so the Moshi instance supplies a list
     * adapter. Its elements go through whatever adapter that instance resolves for GroupRequest.
     */
    private val nullableListOfGroupRequestAdapter: JsonAdapter<List<GroupRequest>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                GroupRequest::class.java
            ),
            emptySet(), "response"
        )
    /**
     * The error object is decoded by whichever adapter Moshi resolves for FlopiResponse.Error. An
     * absent error key leaves the property null.
     */
    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> = moshi.adapter(
        FlopiResponse.Error::class.java,
        emptySet(), "error"
    )

    override fun fromJson(reader: JsonReader): GroupRequestResponse {
        var status: Int? = null
        var response: List<GroupRequest>? = null
        var error: FlopiResponse.Error? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = intAdapter.fromJson(reader)
                    // This rejects a status key whose value is null. That case differs from an
                    // absent key, which fails when the object is built below.
                    if (status == null) {
                        throw Util.unexpectedNull(
                            "status", "status",
                            reader
                        )
                    }
                }
                1 -> {
                    response = nullableListOfGroupRequestAdapter.fromJson(reader)
                }
                2 -> {
                    error = nullableErrorAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"status":0,"extra":[1]} skips extra and yields status 0 with a null response
        // and error. An empty object {} throws missingProperty for status.
        return GroupRequestResponse(
            status
                ?: throw Util.missingProperty("status", "status", reader),
            response, error
        )
    }

    override fun toJson(writer: JsonWriter, value: GroupRequestResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written as status, response, error. Null fields still get their names, so
        // whether they appear depends on the writer's null-serialization setting.
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("response")
        nullableListOfGroupRequestAdapter.toJson(writer, value.response)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    /**
     * 42 is the built string's length: a 21-character prefix, the 20-character class name and the
     * closing parenthesis.
     */
    override fun toString(): String =
        StringBuilder(42)
            .append("GeneratedJsonAdapter(")
            .append("GroupRequestResponse")
            .append(')').toString()

}
