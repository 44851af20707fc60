/*
 * Maps each CountryData to a Country carrying only its id and name, keeping the list's order and
 * length.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.Country
import ae.d4y.d4youapp.api.response.CountryData

internal object GetCountriesResultMapper : Function1<List<CountryData>, List<Country>> {
    override fun invoke(it: List<CountryData>) =
        it.map { api ->
            Country(
                id = api.id,
                name = api.name
            )
        }
}
