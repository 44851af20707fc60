/*
 * Declares gift sending, whose errors cover missing credits, lack of authorization and
 * key-generation failure, and gift deletion.
 */
package ae.d4y.d4youapp.data.repository

import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.util.Either

interface GiftRepository {
    object Success
    sealed class Error {
        object NotEnoughCredits : Error()
        object Unauthorized : Error()
        object KeyGenerateFail : Error()
    }
    /**
     * The name is fully qualified because plain Success here means the nested object.
     */
    suspend fun deleteGift(giftId: Long): Either<Failure<Unit>, ae.d4y.d4youapp.api.encapsulated.Success>
    suspend fun sendGift(
        price: Int, userId: Long, giftId: Long, isAnonGift: Boolean, text: String?,
    ): Either<GiftRepository.Error, GiftRepository.Success>
}
