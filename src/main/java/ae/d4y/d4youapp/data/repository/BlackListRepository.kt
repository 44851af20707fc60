/*
 * Declares reading the blocked-user list and removing one entry by its Int uid.
 */
package ae.d4y.d4youapp.data.repository

import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.api.response.BlackListData
import ae.d4y.d4youapp.util.Either

interface BlackListRepository {
    suspend fun blackList() : Either<Failure<Unit>, List<BlackListData>>
    suspend fun removeFromBlackList(uid: Int) : Either<Failure<Unit>, Unit>
}
