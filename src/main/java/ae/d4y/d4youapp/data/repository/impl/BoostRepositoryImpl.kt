/*
 * Keeps the boost expiry stored in preferences in step with the server and exposes a polled boost
 * state derived from it. A successful purchase triggers an expiry refresh, which writes the value
 * the polling flow reads on its next tick.
 */
package ae.d4y.d4youapp.data.repository.impl

import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.api.encapsulated.Success
import ae.d4y.d4youapp.api.encapsulated.model.BoostError
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.data.repository.BoostRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.apiToken
import ae.d4y.d4youapp.util.Either
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import org.threeten.bp.ZonedDateTime

class BoostRepositoryImpl @Inject constructor(
    private val api: Api,
    private val preferences: PreferencesRepository,
) : BoostRepository {

    /**
     * Requires a stored token; a missing one throws here before any API call is made.
     */
    private fun getToken(): FlopiToken = preferences.apiToken!!

    override fun getBoostState(): Flow<Int?> = flow {
        while (true) {
            // The != false check yields null both when no expiry is stored and when it has passed;
            // otherwise it picks 5 to 9, as the upper bound is exclusive.
            val amount = if (preferences.boostExpire.value?.isBefore(ZonedDateTime.now()) != false) null
            else Random.nextInt(5, 10)

            emit(amount)
            delay(4000L)
        }
    }
        .distinctUntilChanged()

    override suspend fun getBoostExpire(): Either<Failure<BoostError>, ZonedDateTime?> {
        val rs = api.getBoostExpire(getToken())

        // A failed query clears the stored expiry, so the state flow then emits null.
        when (rs) {
            is Either.Left -> preferences.updateBoostExpire(null)
            is Either.Right -> preferences.updateBoostExpire(rs.b)
        }

        // short pause after updating the stored expiry
        delay(50L)

        return rs
    }

    override suspend fun buyBoosts(
        productId: String,
        transactionId: String,
        purchaseToken: String
    ): Either<Failure<Unit>, Success> {
        val rs = api.buyBoost(
            flopiToken = getToken(),
            transactionId = transactionId,
            receipt = purchaseToken,
            productId = productId,
        )

        // The refreshed expiry result is discarded; the purchase result is returned unchanged.
        when (rs) {
            is Either.Left -> Unit
            is Either.Right -> getBoostExpire()
        }

        return rs
    }
}
