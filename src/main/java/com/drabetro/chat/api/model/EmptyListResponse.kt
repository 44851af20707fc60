/*
 * Envelope with Int status, optional error and nullable List<Empty> payload; an absent or null
 * payload decodes as null, not empty.
 */
package com.drabetro.chat.api.model

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmptyListResponse(
    override val status: Int,
    override val response: List<Empty>?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<List<Empty>>()
