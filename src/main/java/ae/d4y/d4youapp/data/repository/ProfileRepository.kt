/*
 * Declares profile reads for the current user and for others, an events count and paged events
 * list, balance reads and top-ups, gifts and likes.
 */
package ae.d4y.d4youapp.data.repository

import ae.d4y.d4youapp.api.encapsulated.model.Profile
import ae.d4y.d4youapp.model.domain.Event
import ae.d4y.d4youapp.model.domain.Gift
import ae.d4y.d4youapp.model.ui.Sympathy
import ae.d4y.d4youapp.model.ui.SympathyDemarcation
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

interface ProfileRepository {

    suspend fun getSelfProfile(): Profile?

    suspend fun get(userId: Long): Profile?

    fun getEventsCount(): Flow<Int>

    fun getEvents(): Flow<PagingData<Event>>

    /**
     * The balance comes back as a nullable String, while addToBalance reports only a Boolean.
     */
    suspend fun getBalance(): String?

    suspend fun addToBalance(count: Int): Boolean

    suspend fun getGifts(userId: Long): List<Gift>

    /**
     * The result keeps two separate Sympathy lists.
     */
    suspend fun getLikesList(
        isFromCash: Boolean,
    ): SympathyDemarcation<List<Sympathy>, List<Sympathy>>
}
