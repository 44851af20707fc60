/*
 * Sort choices for flea market lists, each holding the string kept in requestName.
 */
package ae.d4y.d4youapp.ui.fleamarket.filters

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class FleaMarketSortModel(val requestName: String): Parcelable {
    DateNew("date"),
    DateOld("date_asc"),
    PriceUp("price"),
    PriceDown("price_asc")
}
