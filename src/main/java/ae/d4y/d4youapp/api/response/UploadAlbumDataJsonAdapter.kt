/*
 * Reads and writes UploadAlbumData as a JSON object with the keys "id" and "small". Both values
 * are required strings. fromJson collects them in any order and checks for absence only after the
 * object is closed. toJson writes them in a fixed order.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UploadAlbumDataJsonAdapter(moshi: Moshi) : JsonAdapter<UploadAlbumData>() {
    private val options = JsonReader.Options.of("id", "small")
    /**
     * One non-null String adapter serves both fields, since both have the same type and rules.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(UploadAlbumData)"

    override fun fromJson(reader: JsonReader): UploadAlbumData {
        reader.beginObject()
        var id: String? = null
        var small: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> reader.skipName().also { reader.skipValue() }
                // An explicit JSON null for either key throws immediately rather than being kept.
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> small = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("small", "small", reader)
            }
        }
        reader.endObject()
        // If either key never appeared, missingProperty throws, checking "id" before "small".
        return UploadAlbumData(
            id ?: throw Util.missingProperty("id", "id", reader),
            small ?: throw Util.missingProperty("small", "small", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UploadAlbumData?) {
        // Null input throws; wrap this adapter with nullSafe() to allow null output.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("small")
        this.stringAdapter.toJson(writer, value_.small)
        writer.endObject()
    }
}
