/*
 * Contract for the swipe deck: fetching profiles, checking the swipe limit and sending a skip,
 * like or super-like for a user id. Apart from getSwipes, each call returns an Either. Its Error
 * side separates missing VIP or boosts, lost connection, server failures and caught exceptions,
 * and its Result side may carry a match.
 */
package ae.d4y.d4youapp.data.repository

import ae.d4y.d4youapp.api.encapsulated.model.SwipeItem
import ae.d4y.d4youapp.api.response.SwipeCount
import ae.d4y.d4youapp.model.domain.Sympathy
import ae.d4y.d4youapp.util.Either

interface SwipeRepository {

    suspend fun getSwipes(count: Int, key: Int): List<SwipeItem>
    suspend fun getMoreSwipes(): Either<Error, List<SwipeItem>>

    suspend fun checkLimit(): Either<Error, SwipeCount>

    suspend fun skip(userId: Long): Either<Error, Result>

    suspend fun like(userId: Long): Either<Error, Result>

    suspend fun superLike(userId: Long): Either<Error, Result>

    sealed class Error {
        object VipNeeded : Error()
        object BoostsNeeded : Error()
        object UnexpectedServerError : Error()

        object NoConnection : Error()
        class ServerError(val msg: String) : Error()
        class ExceptionOccurs(val t: Exception) : Error()
    }

    sealed class Result {
        object Success : Result()
        data class HasMatch(val me: Sympathy.Me, val userId: Long) : Result()
    }
}
