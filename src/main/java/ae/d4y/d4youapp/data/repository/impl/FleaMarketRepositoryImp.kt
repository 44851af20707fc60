/*
 * Wraps the flea-market calls of Api for the rest of the app and passes the stored API token with
 * every request. Listings come as paged flows built on FleaMarketPagingSource. Single-item
 * operations return Api's Either, either unchanged or with the failure reduced to its message
 * text. Create and edit first replace the model's coordinates with the profile's last known
 * location. Photo URIs are read into byte arrays through the application context before upload,
 * and the token is read from preferences on each use.
 */
package ae.d4y.d4youapp.data.repository.impl

import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.encapsulated.model.Profile
import ae.d4y.d4youapp.api.response.FleaMarketItem
import ae.d4y.d4youapp.data.paging.FleaMarketPagingSource
import ae.d4y.d4youapp.data.repository.FleaMarketRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.getApiToken
import ae.d4y.d4youapp.model.domain.FleaMarketCatDomain
import ae.d4y.d4youapp.model.domain.FleaMarketCatType
import ae.d4y.d4youapp.model.domain.FleaMarketItemDomain
import ae.d4y.d4youapp.model.domain.FleaMarketTopSearchDomain
import ae.d4y.d4youapp.ui.fleamarket.create.CreateFleaMarketModel
import ae.d4y.d4youapp.ui.fleamarket.filters.FleaMarketFiltersModel
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.bimap
import ae.d4y.d4youapp.util.toBytes

import android.content.Context
import android.net.Uri

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The application context is used only to turn photo URIs into bytes through toBytes.
 */
class FleaMarketRepositoryImp @Inject constructor(
    private val encapsulatedApi: Api,
    private val preferences: PreferencesRepository,
    @ApplicationContext private val context: Context,
) : FleaMarketRepository {

    /**
     * This is a getter, so preferences are read again on every access and a new token takes effect
     * on the next call. If no token is stored, the !! throws a NullPointerException, so every
     * method here needs a stored token.
     */
    private val apiKey: FlopiToken get() = preferences.getApiToken()!!

    /**
     * Pages hold 20 items with no placeholders. This differs from getMyPagingData only in passing
     * false with the given filters, where that method passes true with null.
     */
    override suspend fun getPagingData(fleaMarketFiltersModel: FleaMarketFiltersModel): Flow<PagingData<FleaMarketItemDomain>> {
        // Paging calls this factory again each time a source is invalidated, so every new source
        // reads the current token but keeps the same filters object.
        return Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = false),
            pagingSourceFactory = {
                FleaMarketPagingSource(encapsulatedApi, apiKey, false, fleaMarketFiltersModel)
            }
        ).flow
    }

    /**
     * Uses the same 20-item page setup, but the source gets true and no filters.
     */
    override fun getMyPagingData(): Flow<PagingData<FleaMarketItemDomain>> {
        return Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = false),
            pagingSourceFactory = { FleaMarketPagingSource(encapsulatedApi, apiKey, true, null) }
        ).flow
    }

    /**
     * The category type is sent as its enum constant name, and catId may be null. Api's result is
     * returned unchanged.
     */
    override suspend fun fleaMarketCat(
        type: FleaMarketCatType,
        catId: Long?
    ): Either<Failure<Unit>, List<FleaMarketCatDomain>> =
        encapsulatedApi.fleaMarketCat(apiKey, type.name, catId)

    /**
     * Any latitude and longitude in data are replaced by the profile's last location. They become
     * null when profile info or its location is missing, and a non-null profile value of another
     * type fails the cast. photosUri must be non-null, and photos that cannot be read are left out.
     * Failures are reduced to their message.
     */
    override suspend fun createFleaMarket(data: CreateFleaMarketModel): Either<String, List<FleaMarketItem>> =
        encapsulatedApi.createFleaMarket(
            apiKey,
            data.copy(
                lat = (preferences.profileInfo.value as Profile.Info?)?.lastLocation?.latitude,
                lon = (preferences.profileInfo.value as Profile.Info?)?.lastLocation?.longitude
            ),
            data.photosUri!!.mapNotNull { it.toBytes(context) })
            .bimap({ it.message.orEmpty() }, { it })

    /**
     * Applies the same location override as createFleaMarket, but photosUri is never read, so it
     * may be null here. Photos of an existing item change only through addPhotoFleaMarket and
     * delPhotoFleaMarket. A failure becomes its message, or an empty string when the message is
     * null.
     */
    override suspend fun editFleaMarket(
        data: CreateFleaMarketModel,
        id: Long
    ): Either<String, List<FleaMarketItem>> =
        encapsulatedApi.editFleaMarket(
            apiKey,
            data.copy(
                lat = (preferences.profileInfo.value as Profile.Info?)?.lastLocation?.latitude,
                lon = (preferences.profileInfo.value as Profile.Info?)?.lastLocation?.longitude
            ),
            id
        ).bimap({ it.message.orEmpty() }, { it })

    /**
     * Deletion and the complaint call below return Api's Either with no mapping.
     */
    override suspend fun delFleaMarket(id: Long): Either<Failure<Unit>, Unit> =
        encapsulatedApi.delFleaMarket(apiKey, id)

    override suspend fun complaint(id: Long): Either<Failure<Unit>, Unit> =
        encapsulatedApi.complaintFleaMarket(apiKey, id)

    /**
     * URIs whose toBytes result is null are dropped without notice. If none can be read, the
     * request is still sent with an empty list.
     */
    override suspend fun addPhotoFleaMarket(
        id: Long,
        photos: List<Uri>
    ): Either<Failure<Unit>, Unit> = encapsulatedApi.addPhotoFleaMarket(
        apiKey,
        id,
        photos.mapNotNull { it.toBytes(context) })

    override suspend fun delPhotoFleaMarket(
        id: Long,
        idPhoto: Long
    ): Either<Failure<Unit>, Unit> =
        encapsulatedApi.delPhotoFleaMarket(apiKey, id, idPhoto)

    override suspend fun getItemFleaMarket(id: Long): Either<Failure<Unit>, List<FleaMarketItemDomain>> =
        encapsulatedApi.getItemFleaMarket(apiKey, id)

    /**
     * The result is a cold flow, so the request runs again on each collection. Each collection
     * emits exactly one list.
     */
    override suspend fun getTopSearchFleaMarket(query: String): Flow<List<FleaMarketTopSearchDomain>> = flow {
    val either = encapsulatedApi.getTopSearchFleaMarket(apiKey, query)

    // A failed request yields an empty list instead of an error
    val result = when (either) {
        is Either.Left -> emptyList()
        is Either.Right -> either.b
    }

    emit(result)
}

}
