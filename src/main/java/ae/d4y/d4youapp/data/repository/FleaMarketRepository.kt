/*
 * Declares the flea-market contract. It covers paged browsing, both filtered and of the user's own
 * items, category lookups, creating and editing listings, top-search suggestions, fetching an
 * item, complaints, and deleting photos and listings. Create and edit report failure as a plain
 * String instead of Failure.
 */
package ae.d4y.d4youapp.data.repository

import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.api.response.FleaMarketItem
import ae.d4y.d4youapp.model.domain.FleaMarketCatDomain
import ae.d4y.d4youapp.model.domain.FleaMarketCatType
import ae.d4y.d4youapp.model.domain.FleaMarketItemDomain
import ae.d4y.d4youapp.model.domain.FleaMarketTopSearchDomain
import ae.d4y.d4youapp.ui.fleamarket.create.CreateFleaMarketModel
import ae.d4y.d4youapp.ui.fleamarket.filters.FleaMarketFiltersModel
import ae.d4y.d4youapp.util.Either
import android.net.Uri
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

interface FleaMarketRepository {
    /**
     * This call suspends before it hands back the Flow, whereas getMyPagingData returns its Flow
     * directly.
     */
    suspend fun getPagingData(fleaMarketFiltersModel: FleaMarketFiltersModel): Flow<PagingData<FleaMarketItemDomain>>
    fun getMyPagingData(): Flow<PagingData<FleaMarketItemDomain>>
    /**
     * catId is nullable, and type chooses which category kind is asked for.
     */
    suspend fun fleaMarketCat(type: FleaMarketCatType, catId: Long?): Either<Failure<Unit>, List<FleaMarketCatDomain>>
    suspend fun createFleaMarket(data: CreateFleaMarketModel): Either<String, List<FleaMarketItem>>
    suspend fun editFleaMarket(data: CreateFleaMarketModel, id: Long): Either<String, List<FleaMarketItem>>
    suspend fun getTopSearchFleaMarket(query: String): Flow<List<FleaMarketTopSearchDomain>>
    /**
     * Looking up a single id returns a List of items, not one item.
     */
    suspend fun getItemFleaMarket(id: Long): Either<Failure<Unit>, List<FleaMarketItemDomain>>
    suspend fun complaint(toLong: Long): Either<Failure<Unit>, Unit>
    suspend fun addPhotoFleaMarket(id: Long, photos: List<Uri>): Either<Failure<Unit>, Unit>
    suspend fun delPhotoFleaMarket(id: Long, idPhoto: Long): Either<Failure<Unit>, Unit>
    suspend fun delFleaMarket(id: Long): Either<Failure<Unit>, Unit>
}
