package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A flea market ad. price, lat and lon arrive as strings; type is "0" buy, "1" sell, "2" rent.
 */
@JsonClass(generateAdapter = true)
data class FleaMarketItem(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "descr") val descr: String,
    @Json(name = "price") val price: String,
    @Json(name = "phone") val phone: String,
    @Json(name = "cat_id") val catId: Long,
    @Json(name = "type") val type: String,
    @Json(name = "user_id") val userId: Int,
    @Json(name = "lat") val lat: String,
    @Json(name = "lon") val lon: String,
    @Json(name = "address") val address: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "country") val country: String?,
    @Json(name = "city_id") val cityId: Long?,
    @Json(name = "country_id") val countryId: Long?,
    @Json(name = "watch_count") val watchCount: Int,
    @Json(name = "date") val date: Long?,
    @Json(name = "cat") val cat: FleaMarketCat?,
    @Json(name = "photos") val photos: List<FleaMarketPhotos>,
    @Json(name = "currency") val currency: String?
)
