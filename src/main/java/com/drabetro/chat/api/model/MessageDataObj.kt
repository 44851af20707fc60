/*
 * Moshi decodes this payload through a generated adapter; a missing or null "list" key fails
 * parsing, while the other two keys may be absent.
 */
package com.drabetro.chat.api.model

import com.drabetro.chat.api.model.common.MessageData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageDataObj(
    @Json(name = "paid_next_message") val paid: Int?,
    @Json(name = "list") val list: List<MessageData>,
    @Json(name = "market") val market: FleaMarketItem?
)
