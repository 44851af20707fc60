/*
 * Converts InviteUserGroup to and from a JSON object holding an integer status, a response array
 * of InviteUserGroupData and an error object. The list adapter is built from a parameterized List
 * type, so Moshi decodes each array element with the adapter it resolves for InviteUserGroupData.
 * fromJson accepts keys in any order, skips unknown ones and requires only status. toJson writes
 * status, response and error in that order.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InviteUserGroupJsonAdapter(moshi: Moshi) : JsonAdapter<InviteUserGroup>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "status")
    /**
     * A JSON null or a missing response gives a null list, while [] gives an empty list, so
     * callers must handle both cases.
     */
    private val nullableListOfInviteUserGroupDataAdapter: JsonAdapter<List<InviteUserGroupData>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, InviteUserGroupData::class.java),
        emptySet(), "response")
    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
        moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

    /**
     * A capacity of 37 fits the result exactly: 21 characters of prefix, 15 of the class name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("InviteUserGroup").append(')')
    }

    override fun fromJson(reader: JsonReader): InviteUserGroup {
        var status: Int? = null
        var response: List<InviteUserGroupData>? = null
        var error: FlopiResponse.Error? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // status must be present and non-null; {"response":[]} fails with a
                // missing-property error even though the list itself parsed.
                0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                1 -> response = nullableListOfInviteUserGroupDataAdapter.fromJson(reader)
                2 -> error = nullableErrorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InviteUserGroup(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            response = response,
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value_: InviteUserGroup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("response")
        nullableListOfInviteUserGroupDataAdapter.toJson(writer, value_.response)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
