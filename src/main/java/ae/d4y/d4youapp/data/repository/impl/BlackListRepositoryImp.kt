/*
 * Lists blacklisted users and removes a user from the list by passing the stored API token to each
 * API call. API results are returned unchanged, with failures left as Failure values.
 */
package ae.d4y.d4youapp.data.repository.impl

import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.response.BlackListData
import ae.d4y.d4youapp.data.repository.BlackListRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.getApiToken
import ae.d4y.d4youapp.util.Either

import javax.inject.Inject

class BlackListRepositoryImp @Inject constructor(
    private val encapsulatedApi: Api,
    private val preferences: PreferencesRepository,
) : BlackListRepository {
    /**
     * Re-read from preferences on every access, so each call uses the current token; with no
     * stored token the !! throws.
     */
    private val apiKey: FlopiToken get() =  preferences.getApiToken()!!

    override suspend fun blackList(): Either<Failure<Unit>, List<BlackListData>> =
        encapsulatedApi.blackList(apiKey)


    override suspend fun removeFromBlackList(uid: Int): Either<Failure<Unit>, Unit> =
        encapsulatedApi.removeFromBlackList(apiKey, uid)
}
