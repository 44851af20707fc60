package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.Filter
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.encapsulated.model.SwipeError
import ae.d4y.d4youapp.api.encapsulated.model.SwipeItem
import ae.d4y.d4youapp.api.encapsulated.model.SwipeLike
import ae.d4y.d4youapp.api.encapsulated.model.WalletToken
import ae.d4y.d4youapp.api.response.GetCommentsForPostResponseItem
import ae.d4y.d4youapp.api.response.SwipeCount
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.extensions.asPlainTextBody
import com.google.android.gms.maps.model.LatLng

class EncapsulatedApiImpl(private val rawApi: RestService) : Api {

    override suspend fun setMapPosition(
        token: FlopiToken,
        position: LatLng
    ): Either<Failure<Unit>, Success> {
        return withRecover(setMapPositionRecover) {
            // Coordinates go as Double.toString text, so 25.2048 is sent as "25.2048", but a value
            // under 0.001 in magnitude, such as 0.0005, is sent as "5.0E-4".
            val response = rawApi.setMapPosition(
                token.value.asPlainTextBody(),
                position.latitude.toString().asPlainTextBody(),
                position.longitude.toString().asPlainTextBody()
            )

            // A call with no payload to return maps the response through successOrFailure, with no
            // separate success handler.
            response.successOrFailure()
        }
    }

    override suspend fun likeUser(
        token: FlopiToken,
        userId: Long
    ): Either<Failure<SwipeError>, SwipeLike> {
        return withRecover(likeUserRecover) {
            val response = rawApi.likeUser(token.value.asPlainTextBody(), userId.asPlainTextBody())
            response.either(likeUserOnError, likeUserOnSuccess)
        }
    }

    override suspend fun superLikeUser(
        token: FlopiToken,
        userId: Long
    ): Either<Failure<SwipeError>, SwipeLike> {
        return withRecover(superLikeUserRecover) {
            // The only difference from likeUser is the constant "1" sent as a third field on every
            // call, plus its own error and success handlers.
            val response = rawApi.superLikeUser(
                token.value.asPlainTextBody(),
                userId.asPlainTextBody(),
                "1".asPlainTextBody()
            )
            response.either(superLikeUserOnError, superLikeUserOnSuccess)
        }
    }

    override suspend fun getSwipesUsersPaged(
        token: FlopiToken,
        count: Int,
        offset: Int,
        filter: Filter
    ): Either<Failure<Unit>, List<SwipeItem>> {
        // The block comes from getSwipesUsersPagedBlock, which takes filter, token, count, offset
        // in that order, not this method's parameter order.
        return withRecover(
            recover = getSwipesUsersPagedRecover,
            block = getSwipesUsersPagedBlock(filter, token, count, offset)
        )
    }

    override suspend fun getSwipeUsers(
        token: FlopiToken,
        filter: Filter
    ): Either<Failure<SwipeError>, List<SwipeItem>> {
        return withRecover(
            recover = getSwipeUsersRecover,
            block = getSwipeUsersBlock(filter, token)
        )
    }

    override suspend fun skipUser(
        token: FlopiToken,
        userId: Long
    ): Either<Failure<SwipeError>, Success> {
        return withRecover(skipUserRecover) {
            val response = rawApi.skipUser(
                token.value.asPlainTextBody(),
                userId.asPlainTextBody()
            )
            response.either(skipUserOnError, skipUserOnSuccess)
        }
    }

    override suspend fun checkLimit(token: FlopiToken): Either<Failure<SwipeError>, SwipeCount> {
        return withRecover(checkLimitRecover) {
            // The token is passed as token.value directly, not wrapped with asPlainTextBody as in
            // the other calls.
            val response = rawApi.checkLimit(token.value)
            response.either(checkLimitOnError, checkLimitOnSuccess)
        }
    }

    override suspend fun likePost(
        token: FlopiToken,
        id: Long
    ): Either<Failure<Unit>, Success> {
        return withRecover(likePostRecover) {
            val response = rawApi.likePost(token.value.asPlainTextBody(), id.asPlainTextBody())

            response.successOrFailure()
        }
    }

    override suspend fun getCommentsForPost(
        key: FlopiToken,
        postId: Long,
        offset: Int,
        count: Int
    ): Either<Failure<Unit>, List<GetCommentsForPostResponseItem>> {
        return withRecover(getCommentsForPostRecover) {
            // Offset is sent before count here, while getSwipesUsersPaged takes count before
            // offset.
            val response = rawApi.getCommentsForPost(
                key.value.asPlainTextBody(),
                postId.asPlainTextBody(),
                offset.asPlainTextBody(),
                count.asPlainTextBody()
            )

            response.either(getCommentsForPostOnError, getCommentsForPostOnSuccess)
        }
    }

    override suspend fun getKeyGenerate(
        key: FlopiToken,
        walletId: Long,
        amount: Int
    ): Either<Failure<Unit>, WalletToken> {
        return withRecover(getKeyGenerateRecover) {
            // The arguments are positional and must keep this order: walletId, amount, the
            // constant 1, then the token last, unlike the other calls, which pass the token first.
            val response = rawApi.getKeyGenerate(
                walletId.asPlainTextBody(),
                amount.asPlainTextBody(),
                1.asPlainTextBody(),
                key.value.asPlainTextBody()
            )

            response.either(getKeyGenerateOnError, getKeyGenerateOnSuccess)
        }
    }
}
