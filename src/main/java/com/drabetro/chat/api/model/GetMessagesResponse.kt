/*
 * Same envelope as the empty-state reply, but the optional payload is a MessageDataObj.
 */
package com.drabetro.chat.api.model

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetMessagesResponse(
    override val status: Int,
    override val response: MessageDataObj?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<MessageDataObj>()
