/*
 * Holds one city read from the keys city_id, city_name and region_name; currency may be null.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CityData(
    @Json(name = "city_id")
    val id: Long,
    @Json(name = "city_name")
    val name: String,
    @Json(name = "region_name")
    val region: String,
    @Json(name = "currency")
    val currency:String?
)
