/*
 * Reads and writes UnblockResponse objects made of status, response and error. The nested objects
 * are handed to the adapters Moshi resolves for UnblockData and FlopiResponse.Error. Only status
 * is required, while response and error may each be null or absent. As a result, a payload-only
 * object and an error-only object both parse. Writing emits all three keys in that order.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnblockResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UnblockResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("status", "response", "error")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "status")

    /**
     * Because this adapter comes from the same Moshi instance, the nested response object is
     * parsed by whatever adapter that instance holds for UnblockData, including its unblock_id
     * rules.
     */
    private val nullableUnblockDataAdapter: JsonAdapter<UnblockData?> =
        moshi.adapter<UnblockData?>(UnblockData::class.java, emptySet(), "response")

    private val nullableErrorAdapter: JsonAdapter<FlopiResponse.Error?> =
        moshi.adapter<FlopiResponse.Error?>(FlopiResponse.Error::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): UnblockResponse {
        var status: Int? = null
        var data: UnblockData? = null
        var error: FlopiResponse.Error? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }

                // JSON null and a missing response key both leave data null. Either, both or
                // neither of data and error may end up set.
                1 -> {
                    data = nullableUnblockDataAdapter.fromJson(reader)
                }

                2 -> {
                    error = nullableErrorAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // status is the only property whose absence fails. For example,
        // {"response":{"unblock_id":3}} throws a missing-property error for status.
        return UnblockResponse(
            status = status
                ?: throw Util.missingProperty("status", "status", reader),
            data,
            error
        )
    }

    override fun toJson(writer: JsonWriter, value_: UnblockResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value_.status)

        // response and error are written even when null, through their nullable adapters.
        writer.name("response")
        nullableUnblockDataAdapter.toJson(writer, value_.response)

        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 is 21 characters for "GeneratedJsonAdapter(", plus 15 for "UnblockResponse", plus
        // ')'.
        val sb = StringBuilder(37)
        sb.append("GeneratedJsonAdapter(").append("UnblockResponse").append(')')
        return sb.toString()
    }
}
