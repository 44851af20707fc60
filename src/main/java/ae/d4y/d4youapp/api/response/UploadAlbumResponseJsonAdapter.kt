/*
 * Converts UploadAlbumResponse to and from a JSON object with "status", "response" and "error"
 * using Moshi adapters built once at construction. The "response" value is a JSON array, and each
 * element is read through the UploadAlbumData adapter. fromJson takes the keys in any order and
 * requires only status. toJson writes all three keys in a fixed order, with null where a field is
 * empty.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi [JsonAdapter] for models that extend [FlopiResponse] with a list of [UploadAlbumData] as the response.
 */
class UploadAlbumResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UploadAlbumResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")
    /**
     * Types.newParameterizedType describes List<UploadAlbumData>, so Moshi returns a collection
     * adapter that converts each array element with the adapter for UploadAlbumData.
     */
    private val nullableListOfUploadAlbumDataAdapter: JsonAdapter<List<UploadAlbumData>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            UploadAlbumData::class.java
        ), emptySet(), "response"
    )
    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> = moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

    override fun toString(): String = "GeneratedJsonAdapter(UploadAlbumResponse)"

    override fun fromJson(reader: JsonReader): UploadAlbumResponse {
        reader.beginObject()
        var status: Int? = null
        var result: List<UploadAlbumData>? = null
        var error: FlopiResponse.Error? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> reader.skipName().also { reader.skipValue() }
                // A JSON null status throws at once; status is never stored as null.
                0 -> status = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                // A JSON null or an absent key leaves the list null; an empty array gives an empty
                // list.
                1 -> result = this.nullableListOfUploadAlbumDataAdapter.fromJson(reader)
                2 -> error = this.nullableErrorAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only a missing status throws here; result and error pass through as they were read.
        return UploadAlbumResponse(
            status ?: throw Util.missingProperty("status", "status", reader),
            result,
            error
        )
    }

    override fun toJson(writer: JsonWriter, value_: UploadAlbumResponse?) {
        // Null input throws; use nullSafe() to allow a null value.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        this.intAdapter.toJson(writer, value_.status)
        writer.name("response")
        this.nullableListOfUploadAlbumDataAdapter.toJson(writer, value_.response)
        writer.name("error")
        this.nullableErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
