/*
 * Serves profile, likes, balance, gifts and event data by calling the Api and writing selected
 * results back into PreferencesRepository. Profile calls authenticate with a FlopiToken built from
 * the stored API key, while likes, event counts and event paging use the login token. Every read
 * uses the `!!` operator, so each call needs a prior login and stored profile. A failed Api call
 * (Either.Left) becomes null, an empty list or 0, depending on the method.
 */
package ae.d4y.d4youapp.data.repository.impl

import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.encapsulated.model.Profile
import ae.d4y.d4youapp.data.paging.EventPagingSource
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.ProfileRepository
import ae.d4y.d4youapp.data.repository.getApiKey
import ae.d4y.d4youapp.data.repository.updateProfile
import ae.d4y.d4youapp.model.domain.Event
import ae.d4y.d4youapp.model.domain.Gift
import ae.d4y.d4youapp.model.ui.Sympathy
import ae.d4y.d4youapp.model.ui.SympathyDemarcation
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.timberHandler

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class ProfileRepositoryImpl @Inject constructor(
    private val preferencesRepository: PreferencesRepository,
    private val api: Api
) : ProfileRepository {

    /**
     * Filled only by a non-cache getLikesList call; a cache call hands back these same mutable
     * instances.
     */
    private val sympathyLikingList = mutableListOf<Sympathy>()
    private val sympathyNotLikingList = mutableListOf<Sympathy>()

    override suspend fun getLikesList(isFromCash: Boolean): SympathyDemarcation<List<Sympathy>, List<Sympathy>> {

        // Returns the live lists, so a later refresh clears and refills lists that earlier callers
        // still hold.
        if (isFromCash) return SympathyDemarcation(sympathyLikingList, sympathyNotLikingList)

        sympathyLikingList.clear()
        sympathyNotLikingList.clear()

        // A missing profile counts as non-VIP, so blurring is on by default.
        val shouldBeBlurred = preferencesRepository.profileInfo.value?.hasVip != true

        // A failed request yields an empty list, which looks the same as having no likes.
        val list = when (val result = api.getLikesList(preferencesRepository.loginData.value?.token!!)) {
            is Either.Left -> listOf()
            is Either.Right -> result.b
        }
        // Entries with liking == 1 go to the liking list and are never blurred. Example: liking 0
        // for a non-VIP user gives a blurred entry in the not-liking list. The last flag is true
        // only for priority 1.
        list.forEach {
            if(it.liking != 1) sympathyNotLikingList.add(Sympathy(it.id, it.name, it.isOnline, it.avatarUrl, shouldBeBlurred && it.liking != 1,it.priority == 1))
            else sympathyLikingList.add(Sympathy(it.id, it.name, it.isOnline, it.avatarUrl, shouldBeBlurred && it.liking != 1,it.priority == 1))
        }
        return SympathyDemarcation(sympathyLikingList, sympathyNotLikingList)
    }

    /**
     * Read again on each use and throws if no key is stored.
     */
    private val apiKey get() = preferencesRepository.getApiKey()!!

    override suspend fun get(userId: Long): Profile? {
        val result = api.getProfile(
            FlopiToken(apiKey),
            userId,
            Locale.getDefault().language
        )
        return if (result is Either.Right) {
            // Only the signed-in user's own profile is written back to preferences.
            if (userId == preferencesRepository.profileInfo.value?.userId!!)
                preferencesRepository.updateProfile(result.b)
            result.b
        } else null
    }

    override suspend fun getBalance(): String? {
        val result = api.getBalance(FlopiToken(apiKey))
        // The balance string must parse with toInt, or this throws. The wallet is updated only
        // when login data exists, but the string is returned either way.
        return if (result is Either.Right) {
            preferencesRepository.loginData.value?.let {
                preferencesRepository.updateLoginData(
                    it.copy(wallet = it.wallet.copy(amount = result.b.toInt()))
                )
            }
            result.b
        } else null
    }

    /**
     * Local update only, with no Api call. Example: an amount of 50 and a count of 10 stores 60.
     * Returns false when there is no login data.
     */
    override suspend fun addToBalance(count: Int): Boolean {
        preferencesRepository.loginData.value?.let {
            preferencesRepository.updateLoginData(
                it.copy(wallet = it.wallet.copy(amount = it.wallet.amount + count))
            )
        } ?: return false
        return true
    }

    override suspend fun getSelfProfile(): Profile? {
        val result = api.getProfile(
            FlopiToken(apiKey),
            preferencesRepository.profileInfo.value?.userId!!,
            Locale.getDefault().language
        )
        return if (result is Either.Right) {
            preferencesRepository.updateProfile(result.b)
            result.b
        } else null
    }

    /**
     * Runs on the IO dispatcher, and an Api failure becomes an empty list.
     */
    override suspend fun getGifts(userId: Long): List<Gift> =
        withContext(Dispatchers.IO + timberHandler) {
            api.getProfile(
                FlopiToken(apiKey),
                userId,
                Locale.getDefault().language
            ).fold(
                { listOf() }
            ) { profile ->
                profile.data.gifts.map {
                    Gift(
                        it.id.toInt(),
                        it.image.small ?: "",
                        it.sender,
                        it.idSender,
                        it.text
                    )
                }
            }
        }


    /**
     * Emits a single value for each collection, and 0 on failure.
     */
    override fun getEventsCount(): Flow<Int> = flow {
        emit(
            api.getEventsCount(preferencesRepository.loginData.value?.token!!).fold({ 0 }) { it }
        )
    }

    /**
     * The factory reads the token each time it builds a source, so after invalidation the pager
     * uses the current token. Pages hold 10 items, with no placeholders.
     */
    override fun getEvents(): Flow<PagingData<Event>> =
        Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                EventPagingSource(
                    api,
                    preferencesRepository.loginData.value?.token!!,
                    preferencesRepository
                )
            }
        ).flow

}
