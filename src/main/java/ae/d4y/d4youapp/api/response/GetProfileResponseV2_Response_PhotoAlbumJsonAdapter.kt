/*
 * Converts a photo album entry between JSON and GetProfileResponseV2.Response.PhotoAlbum by
 * matching the keys id, small and big against one option table and handing each value to a
 * delegate adapter. fromJson accepts the keys in any order, skips unknown keys along with their
 * values, and holds each field in a nullable local. It builds the album only after the object is
 * closed. toJson writes the same three keys in a fixed order.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetProfileResponseV2_Response_PhotoAlbumJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetProfileResponseV2.Response.PhotoAlbum>() {

    /**
     * The index of each name here must match the when branches in fromJson: 0 is id, 1 is small, 2
     * is big.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "small", "big")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * This one String adapter serves both small and big.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "small")

    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("GetProfileResponseV2.Response.PhotoAlbum").append(')')
    }

    override fun fromJson(reader: JsonReader): GetProfileResponseV2.Response.PhotoAlbum {
        var id: Long? = null
        var small: String? = null
        var big: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> small = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("small", "small", reader)
                2 -> big = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("big", "big", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves its local null and is reported here, while a key present with a
        // JSON null value was already rejected inside the loop.
        return GetProfileResponseV2.Response.PhotoAlbum(id ?: throw Util.missingProperty("id", "id", reader),
            small ?: throw Util.missingProperty("small", "small", reader),
            big ?: throw Util.missingProperty("big", "big", reader))
    }

    override fun toJson(writer: JsonWriter, value_: GetProfileResponseV2.Response.PhotoAlbum?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("small")
        stringAdapter.toJson(writer, value_.small)
        writer.name("big")
        stringAdapter.toJson(writer, value_.big)
        writer.endObject()
    }
}
