/*
 * Wraps a status, an optional error and an optional MessageDataObjEmpty payload that decodes to
 * null when absent.
 */
package com.drabetro.chat.api.model

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetEmptyStateData(
    override val status: Int,
    override val response: MessageDataObjEmpty?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<MessageDataObjEmpty>()
