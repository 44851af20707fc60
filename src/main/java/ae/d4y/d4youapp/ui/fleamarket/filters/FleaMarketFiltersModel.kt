/*
 * Holds every flea market filter in one Parcelable value. With the default arguments it means no
 * query, no category or location, all three role flags off, sort DateNew, distance 0 and no price
 * bounds.
 */
package ae.d4y.d4youapp.ui.fleamarket.filters

import ae.d4y.d4youapp.ui.countypick.PickedCity
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FleaMarketFiltersModel(
    val query: String = "",
    val catId: Long? = null,
    val location: PickedCity? = null,
    val isSeller : Boolean = false,
    val isBuying : Boolean = false,
    val isTenant : Boolean = false,
    val sort: FleaMarketSortModel = FleaMarketSortModel.DateNew,
    val distance: Int = 0,
    val startPrice: Int? = null,
    val endPrice: Int? = null,
    val catName: String? = null,
    val min: Int? = null,
    val max: Int? = null,
    ) : Parcelable
