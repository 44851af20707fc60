/*
 * Payload holding only a nullable id string, read from key id.
 */
package com.drabetro.chat.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Empty(
    @Json(name = "id")
    val id: String?
)
