/*
 * Declares the boost state as a stream of nullable Int and a one-shot query for the boost expiry,
 * which may be null. Purchases are recorded by product, transaction and purchase token.
 */
package ae.d4y.d4youapp.data.repository

import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.api.encapsulated.Success
import ae.d4y.d4youapp.api.encapsulated.model.BoostError
import ae.d4y.d4youapp.util.Either
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.ZonedDateTime

interface BoostRepository {
    fun getBoostState(): Flow<Int?>
    suspend fun getBoostExpire(): Either<Failure<BoostError>, ZonedDateTime?>
    suspend fun buyBoosts(productId: String, transactionId: String, purchaseToken: String): Either<Failure<Unit>, Success>
}
