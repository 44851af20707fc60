/*
 * Envelope decoded by a Moshi-generated adapter, pairing an Int status with a nullable MessageData
 * payload and nullable FlopiResponse.Error.
 */
package com.drabetro.chat.api.model

import com.drabetro.chat.api.model.common.MessageData
import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateMessageResponse(
    override val status: Int,
    override val response: MessageData?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<MessageData>()
