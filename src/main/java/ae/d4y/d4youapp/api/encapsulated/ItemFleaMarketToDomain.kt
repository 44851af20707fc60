package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.FleaMarketItem
import ae.d4y.d4youapp.model.domain.FleaMarketItemDomain

internal object ItemFleaMarketToDomain : Function1<List<FleaMarketItem>, List<FleaMarketItemDomain>> {
    override fun invoke(it: List<FleaMarketItem>) = it.map { item -> item.toDomain() }
}
