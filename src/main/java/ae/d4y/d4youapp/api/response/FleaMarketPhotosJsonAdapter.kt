/*
 * Converts one flea-market photo JSON object to a FleaMarketPhotos and back with Moshi's streaming
 * reader and writer. Reading walks the object's keys once and matches each against a fixed option
 * list. Values are kept in locals, and the data class is built only after the closing brace, so
 * missing required fields are caught at the end. The adapters come from the Moshi instance at
 * construction: a nullable Int adapter for id, and one String adapter shared by both photo fields.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FleaMarketPhotosJsonAdapter(moshi: Moshi) : JsonAdapter<FleaMarketPhotos>() {
    /**
     * selectName returns positions in this list, so the when branches 0, 1 and 2 depend on this
     * exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "photo", "small_photo")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "photo")

    /**
     * The capacity of 38 is exactly the length of GeneratedJsonAdapter(FleaMarketPhotos): 21 + 16
     * + 1 characters.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("FleaMarketPhotos").append(')')
    }

    public override fun fromJson(reader: JsonReader): FleaMarketPhotos {
        var id: Int? = null
        var photo: String? = null
        var smallPhoto: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                // A JSON null here fails at once, while a key absent from the object fails later
                // with a missing-property error when the result is built.
                1 -> photo = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("photo", "photo", reader)
                2 -> smallPhoto = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("smallPhoto", "small_photo", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FleaMarketPhotos(
            id = id,
            photo = photo ?: throw Util.missingProperty("photo", "photo", reader),
            smallPhoto = smallPhoto ?: throw Util.missingProperty("smallPhoto", "small_photo",
                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: FleaMarketPhotos?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("photo")
        stringAdapter.toJson(writer, value.photo)
        writer.name("small_photo")
        stringAdapter.toJson(writer, value.smallPhoto)
        writer.endObject()
    }
}
