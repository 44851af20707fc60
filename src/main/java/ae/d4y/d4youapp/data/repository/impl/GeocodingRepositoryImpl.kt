/*
 * Fetches city and country lists from the Api in the device's language, turning any failure into
 * an empty list. It also builds Paging 3 pagers for the same data. In each pager, a remote
 * mediator fills the LocalDB tables, and a Room paging source reads the rows back from them. Room
 * is the only source the UI pages over.
 */
package ae.d4y.d4youapp.data.repository.impl

import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.api.encapsulated.model.City
import ae.d4y.d4youapp.api.encapsulated.model.Country
import ae.d4y.d4youapp.data.paging.city.CityRemoteMediator
import ae.d4y.d4youapp.data.paging.county.CountryRemoteMediator
import ae.d4y.d4youapp.data.persistence.LocalDB
import ae.d4y.d4youapp.data.repository.GeocodingRepository
import ae.d4y.d4youapp.model.room.CityEntity
import ae.d4y.d4youapp.model.room.CountryEntity

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig

import java.util.Locale

import javax.inject.Inject

class GeocodingRepositoryImpl @Inject constructor(private val api: Api, private val db: LocalDB) : GeocodingRepository {

    override suspend fun getCities(countryId: Long, searchText: String?): List<City> {
        // This is the language code of the default Locale, for example "en". It is passed on so
        // the results come back in that language.
        val country = Locale.getDefault().language
        return api.getCities(countryId, country, searchText)
            .fold(
                { emptyList() },
                { it }
            )
    }

    override suspend fun getCountries(): List<Country> {
        val country = Locale.getDefault().language
        return api.getCountries(country)
            .fold(
                { emptyList() },
                { it }
            )
    }

    /**
     * With pageSize 1, each append loads one item. By Paging's default, the initial load is three
     * times the page size, so it loads three. The countryId and query go only to the mediator, and
     * the Room paging source takes no filter. The factory lambda runs again on each invalidation,
     * so a fresh source appears after the mediator writes.
     */
    @OptIn(ExperimentalPagingApi::class)
    override fun citiesPaging(countryId: Long, query: String?): Pager<Int, CityEntity> = Pager(
        config = PagingConfig(
            pageSize = 1,
            enablePlaceholders = false
        ),
        remoteMediator = CityRemoteMediator(countryId = countryId, query = query, api = api, db = db),
        pagingSourceFactory = { db.cities().citiesPaging() }
    )

    /**
     * As with cities, the query reaches only the mediator, and the database source lists every
     * stored country row.
     */
    @OptIn(ExperimentalPagingApi::class)
    override fun countryPaging(query: String?): Pager<Int, CountryEntity>  = Pager(
        config = PagingConfig(
            pageSize = 1,
            enablePlaceholders = false
        ),
        remoteMediator = CountryRemoteMediator(query, api = api, db = db),
        pagingSourceFactory = { db.countries().countryPaging() }
    )
}
