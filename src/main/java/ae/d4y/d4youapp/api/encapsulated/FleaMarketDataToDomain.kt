package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.FleaMarketData
import ae.d4y.d4youapp.model.domain.FleaMarketItemDomain

object FleaMarketDataToDomain : (FleaMarketData) -> List<FleaMarketItemDomain> {
    override fun invoke(it: FleaMarketData): List<FleaMarketItemDomain> = it.toDomain()
}
