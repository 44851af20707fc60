/*
 * Converts IntResponse to and from a JSON object with status, response and error keys. Reading
 * stores each known field in a local in whatever order the keys arrive, skips unknown keys, and
 * then builds the object with only status required. Writing visits all three fields in a fixed
 * order and hands nulls to the nullable adapters.
 */
package com.drabetro.flopicommons

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IntResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IntResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        java.lang.Integer.TYPE, emptySet(), "status"
    )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        java.lang.Integer::class.java, emptySet(), "response"
    )
    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> = moshi.adapter(
        FlopiResponse.Error::class.java, emptySet(), "error"
    )

    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter").append('(').append("IntResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): IntResponse {
        var status: Int? = null
        var response: Int? = null
        var error: FlopiResponse.Error? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for status fails at once, while response and error accept null and
                // keep it.
                0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
                1 -> response = nullableIntAdapter.fromJson(reader)
                2 -> error = nullableErrorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys and their values are thrown away, so extra fields in the reply
                    // do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing status throws missingProperty, while a missing response or error just stays
        // null. For example, {"status":200} gives IntResponse(200, null, null).
        return IntResponse(status ?: throw Util.missingProperty("status", "status", reader), response,
            error)
    }

    override fun toJson(writer: JsonWriter, value_: IntResponse?) {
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
