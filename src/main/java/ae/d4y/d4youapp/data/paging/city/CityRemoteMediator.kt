/*
 * Keeps a local Room copy of one country's cities in step with the remote API for Paging. `load`
 * turns the load type into a page number using per-city remote keys stored next to the cities. It
 * then fetches `pageSize` cities at offset page × pageSize and writes the cities and their keys in
 * one transaction. A refresh first clears both tables. The three private helpers look up the key
 * of the item nearest the anchor, the first item, or the last item.
 */
package ae.d4y.d4youapp.data.paging.city

import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.data.persistence.LocalDB
import ae.d4y.d4youapp.model.room.CityEntity
import ae.d4y.d4youapp.model.room.CityRemoteKeys
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.map
import ae.d4y.d4youapp.util.mapL

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import java.util.Locale

@OptIn(ExperimentalPagingApi::class)
class CityRemoteMediator(
    private val countryId: Long,
    private val query: String?,
    private val api: Api,
    val db: LocalDB,
) : RemoteMediator<Int, CityEntity>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, CityEntity>
    ): MediatorResult {
        val currentPage = when (loadType) {
            // Refresh reloads the page holding the item nearest the anchor, e.g. nextKey 3 gives
            // page 2. With no anchor, no key, or a null nextKey, it restarts at page 0.
            LoadType.REFRESH -> getRemoteKeyClosestToCurrentPosition(state)?.nextKey?.minus(1) ?: 0
            LoadType.PREPEND -> {
                val remoteKeys = getRemoteKeyForFirstItem(state)
                val prevKey = remoteKeys?.prevKey
                if (remoteKeys == null || prevKey == null) {
                    // No key means nothing is loaded yet, so the end is not reported. A key with a
                    // null prevKey means page 0 is already first, so the end is reached.
                    return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                }

                prevKey
            }
            LoadType.APPEND -> {
                val remoteKeys = getRemoteKeyForLastItem(state)
                val nextKey = remoteKeys?.nextKey
                if (remoteKeys == null || nextKey == null) {
                    return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                }

                nextKey
            }
        }

        val pageSize = state.config.pageSize
        val locale = Locale.getDefault().language
        // The offset is page × pageSize, e.g. page 2 with size 20 requests offset 40.
        val response = api.getCities(countryId, locale, query, currentPage * pageSize, pageSize)

        val result = response
            .mapL { MediatorResult.Error(it.exception ?: RuntimeException(it.message ?: "Unknown exception")) }
            .map { responseData -> responseData.map { CityEntity(it.id, it.name) } }

        val cities = when(result) {
            is Either.Left -> return result.a
            is Either.Right -> result.b
        }
        // A short page ends paging. A page of exactly pageSize triggers one more request, which
        // comes back empty.
        val endOfPaginationReached = cities.size < pageSize
        // The clear and the inserts run in one transaction, so readers never see the tables
        // emptied or half filled.
        db.withTransaction {
            if (loadType == LoadType.REFRESH) {
                db.cityRemoteKeys().clearRemoteKeys()
                db.cities().clear()
            }
            // Every city on a page shares one key pair, e.g. page 2 stores prev 1 and next 3.
            val prevKey = if (currentPage == 0) null else currentPage - 1
            val nextKey = if (endOfPaginationReached) null else currentPage + 1
            val keys = cities.map {
                CityRemoteKeys(
                    cityId = it.id,
                    prevKey = prevKey,
                    nextKey = nextKey,
                )
            }
            db.cityRemoteKeys().insertAll(keys)
            db.cities().insert(cities)
        }

        return MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
    }

    private suspend fun getRemoteKeyClosestToCurrentPosition(
        state: PagingState<Int, CityEntity>
    ): CityRemoteKeys? = state.anchorPosition?.let { position ->
        state.closestItemToPosition(position)?.id?.let { characterId ->
            db.cityRemoteKeys().get(cityId = characterId)
        }
    }

    /**
     * Pages with no data are skipped, so the key belongs to the first city actually loaded.
     */
    private suspend fun getRemoteKeyForFirstItem(state: PagingState<Int, CityEntity>): CityRemoteKeys? = state
        .pages
        .firstOrNull { it.data.isNotEmpty() }
        ?.data
        ?.firstOrNull()
        ?.let { city ->
            db.cityRemoteKeys().get(cityId = city.id)
        }

    private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, CityEntity>): CityRemoteKeys? = state
        .pages
        .lastOrNull { it.data.isNotEmpty() }
        ?.data
        ?.lastOrNull()
        ?.let { city ->
            db.cityRemoteKeys().get(cityId = city.id)
        }
}
