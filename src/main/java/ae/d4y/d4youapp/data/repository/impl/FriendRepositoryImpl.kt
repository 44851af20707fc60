/*
 * Wraps the friend and subscription calls of Api and passes the stored API token with each
 * request. Listings come as a paged flow from FriendPagingSource. The four actions on a user id
 * return Api's Either results unchanged.
 */
package ae.d4y.d4youapp.data.repository.impl

import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.data.paging.FriendPagingSource
import ae.d4y.d4youapp.data.repository.FriendRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.getApiToken
import ae.d4y.d4youapp.model.domain.Friend
import ae.d4y.d4youapp.model.domain.SubStatus
import ae.d4y.d4youapp.model.ui.FiltersFriends
import ae.d4y.d4youapp.util.Either

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import javax.inject.Inject

import kotlin.Unit

import kotlinx.coroutines.flow.Flow

class FriendRepositoryImpl @Inject constructor(
    private val encapsulatedApi: Api,
    private val preferences: PreferencesRepository,
) : FriendRepository {

    /**
     * Preferences are read again on each access. If no token is stored, this throws a
     * NullPointerException.
     */
    private val apiKey: FlopiToken get() = preferences.getApiToken()!!

    /**
     * Pages hold 20 items with no placeholders. Each source created after an invalidation reuses
     * the same query, type, filters and uid, but reads the token at that moment.
     */
    override suspend fun getPagingData(
        query: String,
        type: SubStatus,
        filters: FiltersFriends,
        uid: Long
    ): Flow<PagingData<Friend>> = Pager(
        config = PagingConfig(pageSize = 20, enablePlaceholders = false),
        pagingSourceFactory = { FriendPagingSource(encapsulatedApi, query, type, apiKey, uid, filters) }
    ).flow

    override suspend fun addFriend(uid: Long): Either<Failure<Unit>, Unit> = encapsulatedApi.addFriend(apiKey, uid)

    override suspend fun unsubscribe(uid: Long): Either<Failure<Unit>, Unit> = encapsulatedApi.unsubscribe(apiKey, uid)

    override suspend fun deleteSub(uid: Long): Either<Failure<Unit>, Unit> = encapsulatedApi.deleteSub(apiKey, uid)

    override suspend fun approveSub(uid: Long): Either<Failure<Unit>, Unit> = encapsulatedApi.approveSub(apiKey, uid)
}
