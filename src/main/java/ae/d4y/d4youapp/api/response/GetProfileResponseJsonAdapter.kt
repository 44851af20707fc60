/*
 * Converts between JSON objects and GetProfileResponse values for Moshi, using one child adapter
 * per field taken from the supplied Moshi instance. fromJson matches keys by their position in
 * options and collects values into local variables. It builds the result only after the object
 * closes, so status must be present while response and error may be absent or null. toJson writes
 * the three keys in a fixed order.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetProfileResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetProfileResponse>() {

    /**
     * selectName returns the index of a matched key in this list, so branches 0, 1 and 2 in
     * fromJson must stay aligned with status, response and error.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")
    private val nullableProfileDataAdapter: JsonAdapter<ProfileData?> =
        moshi.adapter(ProfileData::class.java, emptySet(), "response")
    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
        moshi.adapter(FlopiResponse.Error::class.java, emptySet(), "error")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("GetProfileResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GetProfileResponse {
        reader.beginObject()
        var status: Int? = null
        var response: ProfileData? = null
        var error: FlopiResponse.Error? = null
        // A key repeated in the object overwrites the earlier value, because each branch just
        // reassigns its variable.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                1 -> {
                    response = nullableProfileDataAdapter.fromJson(reader)
                }
                2 -> {
                    error = nullableErrorAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unknown key such as "extra" gives -1, and both the name and its whole
                    // value, nested or not, are skipped so parsing continues with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Status is checked only here, after endObject, so an absent key fails with a
        // missing-property error while response and error default to null.
        return GetProfileResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            response = response,
            error = error,
        )
    }

    override fun toJson(writer: JsonWriter, value: GetProfileResponse?) {
        // Null is refused here; callers wanting a nullable adapter wrap this one with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("response")
        nullableProfileDataAdapter.toJson(writer, value.response)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value.error)
        writer.endObject()
    }
}
