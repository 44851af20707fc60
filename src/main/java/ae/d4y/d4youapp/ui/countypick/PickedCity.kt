/*
 * Parcelable picker result; getLocationDescription gives "country, city" only when both countryId
 * and countryName are set.
 */
package ae.d4y.d4youapp.ui.countypick

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PickedCity(
    val cityId: Long,
    val cityName: String,
    val countryId: Long?,
    val countryName: String?,
    val currency: String?
) : Parcelable {

    fun getLocationDescription(): String {
        if (countryId == null || countryName == null) {
            return cityName
        }

        // For example, countryName "Spain" and cityName "Madrid" give "Spain, Madrid".
        return buildString {
            append(countryName).append(", ").append(cityName)
        }
    }
}
