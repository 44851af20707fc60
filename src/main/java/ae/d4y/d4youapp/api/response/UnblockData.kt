/*
 * Holds one integer read from the JSON key unblock_id, exposed as uid.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnblockData(
    @Json(name = "unblock_id")
    val uid: Int
)
