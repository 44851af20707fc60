package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.FleaMarketData
import ae.d4y.d4youapp.model.domain.FleaMarketItemDomain

internal object MyFleaMarketToDomain : Function1<FleaMarketData, List<FleaMarketItemDomain>> {
  override operator fun invoke(`it`: FleaMarketData): List<FleaMarketItemDomain> = it.toDomain()
}
