/*
 * Flattens a flea market search result into one list of domain items. Category entries come first,
 * followed by the top search words.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.FleaMarketSearchData
import ae.d4y.d4youapp.model.domain.FleaMarketTopSearchDomain

internal object TopSearchFleaMarketMapper : (FleaMarketSearchData) -> List<FleaMarketTopSearchDomain> {

    override fun invoke(response: FleaMarketSearchData) = ArrayList<FleaMarketTopSearchDomain>().apply {
        // Categories are added first, and a null category list adds nothing. With 2 categories and
        // 3 top words, the categories sit at indices 0–1.
        addAll(response.result.categories?.map {
            FleaMarketTopSearchDomain.CategoriesFleaMarketTopSearchDomain(
                it.id,
                it.title,
                it.icon
            )
        } ?: emptyList())
        // Top words come after the categories, so the example gives 5 items in total. A null top
        // list adds nothing.
        addAll(response.result.top?.map {
            FleaMarketTopSearchDomain.TopFleaMarketTopSearchDomain(
                it.id,
                it.word
            )
        } ?: emptyList())
    }
}
