/*
 * Decodes the paid count and market item alone; both are nullable, so absent keys parse to null.
 */
package com.drabetro.chat.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageDataObjEmpty(
    @Json(name = "paid_next_message") val paid: Int?,
    @Json(name = "market") val market: FleaMarketItem?
)
