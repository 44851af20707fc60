/*
 * Reply whose payload is an integer. Status is required, and payload and error may be null.
 */
package com.drabetro.flopicommons

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntResponse(
    override val status: Int,
    override val response: Int?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<Int>()
