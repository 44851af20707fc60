/*
 * Moshi-mapped flea-market photo; every field is nullable, so absent or null keys decode to null.
 */
package com.drabetro.chat.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FleaMarketPhotos(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "photo")
    val photo: String?,
    @Json(name = "small_photo")
    val smallPhoto: String?
)
