/*
 * Maps the JSON object with status, response and error keys to LoginResponse and back. Only status
 * is required. response and error accept an explicit null or an absent key, and both leave the
 * field null. The nested response body is passed to the LoginResponseData adapter and the error
 * body to the adapter Moshi supplies for FlopiResponse.Error. Both delegates are resolved once per
 * adapter instance.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "status")

    /**
     * This is declared nullable, so a JSON null for response is stored as null rather than
     * rejected.
     */
    private val nullableLoginResponseDataAdapter: JsonAdapter<LoginResponseData?> =
            moshi.adapter<LoginResponseData?>(LoginResponseData::class.java, emptySet(), "response")

    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
            moshi.adapter<FlopiResponse.Error?>(FlopiResponse.Error::class.java, emptySet(), "error")

    public override fun toString(): kotlin.String {
        // Capacity 35 is the exact length: 21 for the prefix, 13 for LoginResponse and 1 for the
        // parenthesis.
        val sb = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(").append("LoginResponse").append(')')
        return sb.toString()
    }

    public override fun fromJson(reader: JsonReader): LoginResponse {
         var status: kotlin.Int? = null
         var response: LoginResponseData? = null
         var error: FlopiResponse.Error? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = intAdapter.fromJson(reader)
                    // A status present as JSON null is rejected here, while a missing status key
                    // is rejected only after the object ends.
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                1 -> response = nullableLoginResponseDataAdapter.fromJson(reader)
                2 -> error = nullableErrorAdapter.fromJson(reader)
    
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any combination of response and error is accepted, both null included; only status is
        // enforced.
        var result0 = LoginResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            response = response,
            error = error
        )
        return result0
    }

    public override fun toJson(writer: JsonWriter, value_: LoginResponse?) {
        // Writing null requires wrapping this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("response")
        nullableLoginResponseDataAdapter.toJson(writer, value_.response)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
