/*
 * Reads and writes FlopiResponse.Error as a JSON object with a single message field. Reading skips
 * unknown keys and rejects a null or absent message.
 */
package com.drabetro.flopicommons

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FlopiResponse_ErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FlopiResponse.Error>() {
    /**
     * Index 0 is message, and selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "message"
    )

    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter").append('(').append("FlopiResponse.Error").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): FlopiResponse.Error {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for message throws here, so it fails before the object is
                // built.
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                    "message", reader)
                -1 -> {
                    // Both the unknown name and its whole value, nested or not, must be consumed
                    // so the reader stays at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appears, message stays null and missingProperty is thrown. For example,
        // {"x":1} skips x and then fails here.
        return FlopiResponse.Error(message ?: throw Util.missingProperty("message", "message", reader))
    }

    override fun toJson(writer: JsonWriter, value_: FlopiResponse.Error?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
