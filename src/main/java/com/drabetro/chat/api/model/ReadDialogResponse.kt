/*
 * Fits the read-dialog reply into the shared FlopiResponse shape: a status, an optional error and
 * a nullable payload holding a read-message count.
 */
package com.drabetro.chat.api.model

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReadDialogResponse(
    override val status: Int,
    override val response: CounterData?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<ReadDialogResponse.CounterData>() {

    /**
     * "read_messages" is non-null, so a payload object lacking it fails parsing.
     */
    @JsonClass(generateAdapter = true)
    data class CounterData(
        @Json(name = "read_messages") val readMessages: Int
    )
}
