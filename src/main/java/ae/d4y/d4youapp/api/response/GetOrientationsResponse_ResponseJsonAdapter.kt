/*
 * Converts a GetOrientationsResponse.Response to and from a JSON object whose keys are id and
 * title, both required strings. One string adapter from the given Moshi serves both fields.
 * fromJson collects the values in any order, skips unknown keys, and throws if either field is
 * null or missing. toJson writes id and then title.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetOrientationsResponse_ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetOrientationsResponse.Response>() {
    /**
     * Index 0 from selectName means id and 1 means title, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    /**
     * The capacity of 54 is the 21-character prefix, the 32-character nested type name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("GetOrientationsResponse.Response").append(')') }

    override fun fromJson(reader: JsonReader): GetOrientationsResponse.Response {
        var id: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)

                1 -> title = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("title", "title", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order, so if both fields are missing the error names id.
        return GetOrientationsResponse.Response(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetOrientationsResponse.Response?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
