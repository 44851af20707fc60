/*
 * Declares the invite link, which may be null even on success, a one-shot history summary and a
 * paged history stream.
 */
package ae.d4y.d4youapp.data.repository

import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.api.response.InviteHistory
import ae.d4y.d4youapp.api.response.InviteHistoryData
import ae.d4y.d4youapp.util.Either
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

interface InviteRepository {
    suspend fun getInviteLink(): Either<Failure<Unit>, String?>
    suspend fun getInviteHistory(): Either<Failure<Unit>, InviteHistoryData>
    fun getHistory(): Flow<PagingData<InviteHistory>>
}
