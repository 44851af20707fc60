/*
 * Offers countries and cities two ways: as whole lists of API models and as Pagers over Room
 * entities. The search text and query may be null.
 */
package ae.d4y.d4youapp.data.repository

import ae.d4y.d4youapp.api.encapsulated.model.City
import ae.d4y.d4youapp.api.encapsulated.model.Country
import ae.d4y.d4youapp.model.room.CityEntity
import ae.d4y.d4youapp.model.room.CountryEntity
import androidx.paging.Pager

interface GeocodingRepository {
    suspend fun getCountries(): List<Country>
    suspend fun getCities(countryId: Long, searchText: String?): List<City>
    fun countryPaging(query: String?): Pager<Int, CountryEntity>
    fun citiesPaging(countryId: Long, query: String?): Pager<Int, CityEntity>
}
