/*
 * Maps each CityData to a City, copying id and name and replacing the currency with what
 * CurrencyUtils.symbol returns for it; order and count stay the same.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.City
import ae.d4y.d4youapp.api.response.CityData
import ae.d4y.d4youapp.util.extensions.CurrencyUtils

internal object GetCitiesResultMapper : Function1<List<CityData>, List<City>> {
    override fun invoke(it: List<CityData>) =
        it.map { api ->
            City(
                id = api.id,
                name = api.name,
                currency = CurrencyUtils.symbol(api.currency)
            )
        }
}
