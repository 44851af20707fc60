/*
 * Holds a country's numeric id and display name, read from the keys country_id and name.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CountryData(
  @Json(name = "country_id")
  val id: Long,
  @Json(name = "name")
  val name: String,
)
