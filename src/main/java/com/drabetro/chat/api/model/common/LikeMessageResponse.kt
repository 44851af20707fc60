/*
 * Wraps the reply to a like action in the FlopiResponse envelope, with a UserLikesAnswer as its
 * payload.
 */
package com.drabetro.chat.api.model.common

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LikeMessageResponse(
        override val status: Int,
        override val response: UserLikesAnswer,
        override val error: FlopiResponse.Error?
) : FlopiResponse<UserLikesAnswer>()
