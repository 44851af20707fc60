/*
 * Serves the invite screens: it fetches the invite link, makes a single history request and
 * provides a paged history stream. Each call passes the stored API token to the Api. getApiKey
 * throws when no token is stored, so these calls need a logged-in user.
 */
package ae.d4y.d4youapp.data.repository.impl

import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.response.InviteHistory
import ae.d4y.d4youapp.api.response.InviteHistoryData
import ae.d4y.d4youapp.data.paging.InviteHistoryPagingSource
import ae.d4y.d4youapp.data.repository.InviteRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.getApiToken
import ae.d4y.d4youapp.util.Either

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class InviteRepositoryImpl @Inject constructor(
    private val encapsulatedApi: Api,
    private val preferences: PreferencesRepository,
): InviteRepository {
    private fun getApiKey(): FlopiToken {
        return preferences.getApiToken()!!
    }

    override suspend fun getInviteLink(): Either<Failure<Unit>, String> {
        return encapsulatedApi.getInviteLink(getApiKey())
    }

    override suspend fun getInviteHistory(): Either<Failure<Unit>, InviteHistoryData> {
        // Uses the fixed arguments 0 and 1, unlike getHistory, which loads history through a
        // paging source 20 items per page.
        return encapsulatedApi.getInviteHistory(getApiKey(), 0, 1)
    }

    override fun getHistory(): Flow<PagingData<InviteHistory>> {
        // The factory reads the token each time a new paging source is created, such as after a
        // refresh, not once when getHistory is called.
        return Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) {
            InviteHistoryPagingSource(encapsulatedApi, getApiKey())
        }.flow
    }
}
