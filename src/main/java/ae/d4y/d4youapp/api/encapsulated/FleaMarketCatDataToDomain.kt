package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.FleaMarketCatData
import ae.d4y.d4youapp.model.domain.FleaMarketCatDomain

object FleaMarketCatDataToDomain : (List<FleaMarketCatData>) -> List<FleaMarketCatDomain> {
    override fun invoke(it: List<FleaMarketCatData>): List<FleaMarketCatDomain> =
        it.toDomainFleaMarketCatData()
}
