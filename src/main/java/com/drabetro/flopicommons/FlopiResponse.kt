/*
 * Base shape of a server reply: an integer status, an optional typed payload and an optional error
 * that carries one required message string.
 */
package com.drabetro.flopicommons

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

abstract class FlopiResponse<T> {
    @Json(name = "status")
    abstract val status: Int

    @Json(name = "response")
    abstract val response: T?

    @Json(name = "error")
    abstract val error: Error?

    @JsonClass(generateAdapter = true)
    data class Error(
        @Json(name = "message") val message: String
    )
}
