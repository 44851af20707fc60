/*
 * Category entry whose fields are all nullable, so decoding accepts JSON that omits or nulls any.
 */
package com.drabetro.chat.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FleaMarketCat(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "parent")
    val parent: Int?
)
