/*
 * Carries a single integer limit, held in JSON under the "limit" key.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SwipeCount(val limit: Int)
