/*
 * Declares paged listing of friends and subscriptions. It also declares four per-user actions,
 * each keyed by the other user's uid: adding a friend, approving and deleting a subscription, and
 * unsubscribing.
 */
package ae.d4y.d4youapp.data.repository

import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.model.domain.Friend
import ae.d4y.d4youapp.model.domain.SubStatus
import ae.d4y.d4youapp.model.ui.FiltersFriends
import ae.d4y.d4youapp.util.Either
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

interface FriendRepository {
    /**
     * Each new query or filter needs a new call and Flow.
     */
    suspend fun getPagingData(
        query: String, type: SubStatus, filters: FiltersFriends, uid: Long
    ): Flow<PagingData<Friend>>
    suspend fun addFriend(uid: Long): Either<Failure<Unit>, Unit>
    suspend fun approveSub(uid: Long): Either<Failure<Unit>, Unit>
    suspend fun deleteSub(uid: Long): Either<Failure<Unit>, Unit>
    suspend fun unsubscribe(uid: Long): Either<Failure<Unit>, Unit>
}
