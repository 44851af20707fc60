/*
 * Bundles the fields for creating a flea-market ad into one Parcelable value; each field is
 * nullable and defaults to null, so a partly filled model can be built, stored and passed between
 * screens.
 */
package ae.d4y.d4youapp.ui.fleamarket.create

import ae.d4y.d4youapp.model.domain.FleaMarketPhotoDomain
import ae.d4y.d4youapp.ui.countypick.PickedCity
import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateFleaMarketModel(
    val title: String? = null,
    val description: String? = null,
    val price: String? = null,
    val phone: String? = null,
    val type: Int? = null,
    val catId: Long? = null,
    val address: PickedCity? = null,
    val lat: Double? = null,
    val lon: Double? = null,
    val photosUri: List<Uri>? = null,
    val photosDataBackand: List<FleaMarketPhotoDomain>? = null
) : Parcelable
