/*
 * Converts UpdateProfileResponse to and from a JSON object with the keys "status", "response" and
 * "error" using Moshi. The field adapters are looked up once from the Moshi instance at
 * construction. fromJson accepts the keys in any order, hands each value to its adapter, and
 * builds the model only after the object is closed. toJson always writes all three keys in a fixed
 * order, writing null for an empty response or error.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi [JsonAdapter] for models that extend [FlopiResponse] with [Int] as the response.
 */
class UpdateProfileResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateProfileResponse>() {
    /**
     * Indices 0, 1 and 2 here must match the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")
    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null yields null instead of
     * failing as intAdapter would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "response")
    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> = moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

    override fun toString(): String = "GeneratedJsonAdapter(UpdateProfileResponse)"

    override fun fromJson(reader: JsonReader): UpdateProfileResponse {
        reader.beginObject()
        var status: Int? = null
        var result: Int? = null
        var error: FlopiResponse.Error? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> reader.skipName().also { reader.skipValue() }
                0 -> status = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> result = this.nullableIntAdapter.fromJson(reader)
                2 -> error = this.nullableErrorAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only a missing status throws; an absent response or error stays null.
        return UpdateProfileResponse(
            status ?: throw Util.missingProperty("status", "status", reader),
            result,
            error
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateProfileResponse?) {
        // Null input throws here; callers needing null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        this.intAdapter.toJson(writer, value_.status)
        writer.name("response")
        this.nullableIntAdapter.toJson(writer, value_.response)
        writer.name("error")
        this.nullableErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
