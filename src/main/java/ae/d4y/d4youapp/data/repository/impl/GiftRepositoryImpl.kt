/*
 * Sends a gift in two steps: it generates a key for the logged-in user's wallet and the price,
 * then sends the gift with that key. On success it stores the returned wallet balance in
 * preferences. Deleting a gift uses the stored API key instead of the login token.
 */
package ae.d4y.d4youapp.data.repository.impl

import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.data.repository.GiftRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.getApiKey
import ae.d4y.d4youapp.util.Either

import javax.inject.Inject

class GiftRepositoryImpl @Inject constructor(
    private val preferences: PreferencesRepository,
    private val encapsulatedApi: Api
) : GiftRepository {

    /**
     * The getter reads the key again on every access, and the !! throws if no key is stored.
     */
    private val apiKey get() = FlopiToken(preferences.getApiKey()!!)

    override suspend fun sendGift(
        price: Int,
        userId: Long,
        giftId: Long,
        isAnonGift: Boolean,
        text: String?
    ): Either<GiftRepository.Error, GiftRepository.Success> {
        // If there is no login data, the method returns Unauthorized before any network call.
        val user = preferences.loginData.value
        if (user != null) {
            val keyF = encapsulatedApi.getKeyGenerate(user.token, user.wallet.id, price)
            // Every non-Right result becomes KeyGenerateFail, and the check smart-casts keyF so
            // that keyF.b can be read.
            if (keyF !is Either.Right)
                return Either.Left(GiftRepository.Error.KeyGenerateFail)

            return when (val result = encapsulatedApi.sendGift(
                keyF.b, userId, giftId, user.token, isAnonGift, text
            )) {
                is Either.Left -> Either.Left(GiftRepository.Error.NotEnoughCredits)
                is Either.Right -> {
                    // Only the wallet amount is replaced. For example, a returned balance of 40 is
                    // saved as wallet amount 40.
                    user.copy(wallet = user.wallet.copy(amount = result.b.balance))
                        .apply { preferences.updateLoginData(this) }
                    Either.Right(GiftRepository.Success)
                }
            }
        } else {
            return Either.Left(GiftRepository.Error.Unauthorized)
        }
    }

    override suspend fun deleteGift(giftId: Long) =
        encapsulatedApi.deleteGift(giftId, apiKey)
}
