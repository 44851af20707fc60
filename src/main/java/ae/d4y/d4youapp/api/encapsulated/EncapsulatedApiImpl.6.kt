package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.encapsulated.model.Orientation
import ae.d4y.d4youapp.api.encapsulated.model.WalletToken
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.extensions.asPlainTextBody

/**
 * Each method turns its typed arguments into plain text bodies, calls the matching RestService
 * method and maps the response into an Either.
 */
class EncapsulatedApiImpl(internal val rawApi: RestService) : Api {

    override suspend fun sendGift(
        walletToken: WalletToken,
        whom: Long,
        giftId: Long,
        flopiToken: FlopiToken,
        isAnonGift: Boolean,
        text: String?
    ) = withRecover(recover = sendGiftRecover) {
        // The flag part is 1 for a gift that is not anonymous and 0 for an anonymous one
        rawApi.sendGift(walletToken.value.asPlainTextBody(), whom.asPlainTextBody(), giftId.asPlainTextBody(), text?.asPlainTextBody(), (if (isAnonGift) 0 else 1).asPlainTextBody(), flopiToken.value.asPlainTextBody())
            .either(sendGiftSuccess, sendGiftFailure)
    }

    override suspend fun deleteGift(
        giftId: Long,
        flopiToken: FlopiToken
    ): Either<Failure<Unit>, Success> {
        // Unlike the other calls in this class, this one is not wrapped in withRecover, so no
        // recover handler applies to it.
        return rawApi.deleteGift(
            giftId.asPlainTextBody(),
            flopiToken.value.asPlainTextBody()
        ).successOrFailure()
    }

    override suspend fun refill(
        flopiToken: FlopiToken,
        productId: String,
        amount: Int,
        transactionId: String,
        purchaseToken: String
    ) = withRecover(recover = refillRecover) {
        // The arguments are positional, so their order must match RestService.refill. The 1 and
        // "android" are sent unchanged on every refill.
        rawApi.refill(
            productId.asPlainTextBody(),
            amount.asPlainTextBody(),
            1.asPlainTextBody(),
            "android".asPlainTextBody(),
            transactionId.asPlainTextBody(),
            purchaseToken.asPlainTextBody(),
            flopiToken.value.asPlainTextBody()
        ).either(refillSuccess, refillFailure)
    }

    override suspend fun autoSubscribe(
        flopiToken: FlopiToken,
        transactionId: String,
        receipt: String,
        productId: String
    ) = withRecover(recover = autoSubscribeRecover) {
        // Here the token comes first, while refill sends it last. The 3 is the same on every call.
        rawApi.autoSubscribe(
            flopiToken.value.asPlainTextBody(),
            3.asPlainTextBody(),
            transactionId.asPlainTextBody(),
            receipt.asPlainTextBody(),
            productId.asPlainTextBody(),
            "android".asPlainTextBody()
        ).successOrFailure()
    }

    override suspend fun buyBoost(
        flopiToken: FlopiToken,
        transactionId: String,
        receipt: String,
        productId: String
    ) = withRecover(recover = buyBoostRecover) {
        // A boost purchase is sent through activateFlopi.
        rawApi.activateFlopi(
            flopiToken.value.asPlainTextBody(),
            transactionId.asPlainTextBody(),
            receipt.asPlainTextBody(),
            productId.asPlainTextBody(),
            "android".asPlainTextBody()
        ).successOrFailure()
    }

    override suspend fun getBoostExpire(
        flopiToken: FlopiToken
    ) = withRecover(recover = getBoostExpireRecover) {
        // The token is passed as a plain string here, not wrapped in a text body.
        rawApi.getFlopExpire(flopiToken.value).either(getBoostExpireSuccess, getBoostExpireFailure)
    }

    override suspend fun getOrientations(
        language: String
    ): Either<Failure<Unit>, List<Orientation>> = withRecover(recover = getOrientationsRecover) {
        rawApi.getOrientation(language).either(getOrientationsSuccess, getOrientationsFailure)
    }

    override suspend fun deleteAccount(flopiToken: FlopiToken) =
        withRecover(
            recover = deleteAccountRecover
        ) {
            rawApi.suicideProfile(flopiToken.value).either(
                deleteAccountSuccess,
                deleteAccountFailure
            )
        }
}
