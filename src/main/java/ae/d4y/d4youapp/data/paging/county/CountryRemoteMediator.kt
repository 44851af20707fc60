/*
 * Fills the local Room database with countries fetched page by page from the API, so that Paging
 * can read them from the database. load first works out a zero-based page number from the
 * per-country remote keys that the three helpers look up. It then fetches that page for the device
 * language and the optional query. In one transaction it stores the countries together with one
 * key row per country that holds the neighbouring page numbers. On refresh both tables are emptied
 * first, so the keys and the rows stay in step.
 */
package ae.d4y.d4youapp.data.paging.county

import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.data.persistence.LocalDB
import ae.d4y.d4youapp.model.room.CountryEntity
import ae.d4y.d4youapp.model.room.CountryRemoteKeys
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.map
import ae.d4y.d4youapp.util.mapL
import ae.d4y.d4youapp.util.timberHandler
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.LoadType.APPEND
import androidx.paging.LoadType.PREPEND
import androidx.paging.LoadType.REFRESH
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Locale

@OptIn(ExperimentalPagingApi::class)
class CountryRemoteMediator(
    private val query: String?,
    private val api: Api,
    val db: LocalDB,
) :
    RemoteMediator<Int, CountryEntity>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, CountryEntity>
    ): MediatorResult {
        val page: Int = when (loadType) {
            REFRESH -> {
                val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                // Refresh reloads the page that holds the item nearest the anchor, taken as
                // nextKey minus one; for example, nextKey 3 gives page 2. With no anchor, no key
                // or a null nextKey, it starts again from page 0.
                remoteKeys?.nextKey?.minus(1) ?: 0
            }
            PREPEND -> {
                val remoteKeys = getRemoteKeyForFirstItem(state)
                val prevKey = remoteKeys?.prevKey
                if (prevKey == null) {
                    // A key without a prevKey belongs to page 0, so the start has been reached. No
                    // key at all reports that the end is not reached.
                    return MediatorResult.Success(
                        endOfPaginationReached = remoteKeys != null
                    )
                }
                prevKey
            }
            APPEND -> {
                val remoteKeys = getRemoteKeyForLastItem(state)
                val nextKey = remoteKeys?.nextKey
                if (nextKey == null) {
                    // A key without a nextKey was stored for the last page. No key at all leaves
                    // the end open.
                    return MediatorResult.Success(
                        endOfPaginationReached = remoteKeys != null
                    )
                }
                nextKey
            }
        }

        //fetch data from the API
        val pageSize = state.config.pageSize
        val locale = Locale.getDefault().language
        Timber.tag("CountryLocaleRem").d("locale = $locale")
        // The API takes an item offset rather than a page number: page 2 with pageSize 20 asks for
        // items from offset 40.
        val next =
            api.getCountries(
                locale, query, page * pageSize, pageSize
            )
        .mapL {
            // Every Left becomes MediatorResult.Error. When no exception was supplied, a
            // RuntimeException is built from the message.
            MediatorResult.Error(it.exception ?: RuntimeException(it.message ?: "Unknown exception"))
        }.map {
            it.map { CountryEntity(it.id, it.name) }
        }
        when (next) {
            is Either.Left -> return next.a
            is Either.Right -> {
                val res = next.b
                // A short page marks the end; for example, 15 items when 20 were asked for. A full
                // last page means one more request, which returns fewer items and ends the paging.
                val endOfPaginationReached = res.size < pageSize
                //store fetched data into DB
                db.withTransaction {
                    withContext(Dispatchers.IO + timberHandler) {
                        //clean old data on refresh
                        if (loadType == REFRESH) {
                            db.countryRemoteKeys().clearRemoteKeys()
                            db.countries().clear()
                        }
                        //build remote keys for the fetched page
                        val prevKey = if (page == 0) null else page - 1
                        val nextKey = if (endOfPaginationReached) null else page + 1
                        val keys = res.map {
                            CountryRemoteKeys(it.id, prevKey, nextKey)
                        }
                        db.countryRemoteKeys().insertAll(keys)
                        db.countries().insert(res)
                    }
                }
                return MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
            }
        }
    }

    /**
     * get the last remote key inserted which had the data
     */
    private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, CountryEntity>): CountryRemoteKeys? {
        // Empty pages are skipped, so the key comes from the last item actually loaded.
        return state.pages.lastOrNull {
            it.data.isNotEmpty()
        }?.data?.lastOrNull()?.let {
            db.countryRemoteKeys().get(it.id)
        }
    }

    /**
     * get the first remote key inserted which had the data
     */
    private suspend fun getRemoteKeyForFirstItem(state: PagingState<Int, CountryEntity>): CountryRemoteKeys? {
        // Empty pages are skipped, so the key comes from the first item actually loaded.
        val res = state.pages.firstOrNull {
            it.data.isNotEmpty()
        }
        return res?.data?.firstOrNull()?.let { country ->
            db.countryRemoteKeys().get(country.id)
        }
    }

    /**
     * get the closest remote key inserted which had the data
     */
    private suspend fun getRemoteKeyClosestToCurrentPosition(state: PagingState<Int, CountryEntity>): CountryRemoteKeys? {
        // anchorPosition is null until an item has been accessed, so the first refresh gets no
        // key.
        return state.anchorPosition?.let { position ->
            state.closestItemToPosition(position)?.id?.let { countryId ->
                db.countryRemoteKeys().get(countryId = countryId)
            }
        }
    }
}
