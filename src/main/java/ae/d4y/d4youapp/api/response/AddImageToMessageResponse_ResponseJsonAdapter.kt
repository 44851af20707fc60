/*
 * Maps AddImageToMessageResponse.Response to and from a JSON object whose single key, image,
 * carries the Kotlin property imageUrl. Unknown keys are skipped on read. imageUrl is required, so
 * a null value and a missing key both throw, naming the property and its JSON key.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class AddImageToMessageResponse_ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddImageToMessageResponse.Response>() {

    private val options: JsonReader.Options = JsonReader.Options.of("image")

    /**
     * The string adapter is typed non-null, so the null check after each read is what enforces the
     * required field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "imageUrl")

    /**
     * A capacity of 56 is the exact label length: 21 characters for the prefix, 34 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("AddImageToMessageResponse.Response").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AddImageToMessageResponse.Response {
        reader.beginObject()
        var imageUrl: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> imageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("imageUrl", "image", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddImageToMessageResponse.Response(
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: AddImageToMessageResponse.Response?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }
}
