/*
 * Envelope whose payload is one nullable Empty object, beside the Int status and optional error.
 */
package com.drabetro.chat.api.model

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmptyResponse(
    override val status: Int,
    override val response: Empty?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<Empty>()
