/*
 * Carries out swipe actions by passing each one to the encapsulated Api with the token of the
 * stored login, then turning Api failures into SwipeRepository errors and successes into
 * repository results. Swipe lists are requested with filters from FilterRepository. The like and
 * superLike calls share one mapper, which on a mutual match also reads the stored profile. Login
 * data must be present before any call.
 */
package ae.d4y.d4youapp.data.repository.impl

import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.encapsulated.model.SwipeError
import ae.d4y.d4youapp.api.encapsulated.model.SwipeItem
import ae.d4y.d4youapp.api.encapsulated.model.SwipeLike
import ae.d4y.d4youapp.api.response.SwipeCount
import ae.d4y.d4youapp.data.repository.FilterRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.SwipeRepository
import ae.d4y.d4youapp.data.repository.SwipeRepository.Error
import ae.d4y.d4youapp.data.repository.SwipeRepository.Result
import ae.d4y.d4youapp.model.domain.Sympathy
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.bimap
import javax.inject.Inject

class SwipeRepositoryImpl @Inject constructor(
    private val preferences: PreferencesRepository,
    private val encapsulatedApi: Api,
    private val filterRepository: FilterRepository,
) : SwipeRepository {

    /**
     * Read again on every access, so a new login applies from the next call; throws when loginData
     * holds null.
     */
    private val token: FlopiToken
        get() = preferences.loginData.value!!.token

    @Deprecated("Paging at back-end don't works properly")
    override suspend fun getSwipes(count: Int, key: Int): List<SwipeItem> {
        val filter = filterRepository.getFilter()
        // key is a page index scaled to an item offset, e.g. count 20 and key 3 give offset 60;
        // any failure yields an empty list.
        return encapsulatedApi.getSwipesUsersPaged(token, count, key * count, filter).fold(
            { emptyList() },
            { it }
        )
    }

    override suspend fun like(userId: Long): Either<Error, Result> =
        encapsulatedApi.likeUser(token, userId).toSwipeResult(userId)

    override suspend fun superLike(userId: Long): Either<Error, Result> =
        encapsulatedApi.superLikeUser(token, userId).toSwipeResult(userId)

    override suspend fun getMoreSwipes(): Either<Error, List<SwipeItem>> {
        val filter = filterRepository.getSwipedFilter()
        // A message gives ServerError; otherwise UnexpectedError gives UnexpectedServerError and
        // every other failure is reported as NoConnection.
        return encapsulatedApi.getSwipeUsers(token, filter).bimap(
            { error ->
                if (error.message != null) SwipeRepository.Error.ServerError(error.message)
                else if (error.fail == SwipeError.UnexpectedError) SwipeRepository.Error.UnexpectedServerError
                else SwipeRepository.Error.NoConnection
            },
            { it }
        )
    }

    override suspend fun skip(userId: Long): Either<Error, Result> =
        encapsulatedApi.skipUser(token, userId).bimap(
            { error ->
                when {
                    // VipNeeded is tested before the message, so it wins even when the server also
                    // sent text.
                    error.fail == SwipeError.VipNeeded -> SwipeRepository.Error.VipNeeded
                    error.message != null -> SwipeRepository.Error.ServerError(error.message)
                    else -> SwipeRepository.Error.UnexpectedServerError
                }
            },
            { SwipeRepository.Result.Success }
        )

    override suspend fun checkLimit(): Either<Error, SwipeCount> =
        encapsulatedApi.checkLimit(token).bimap(
            { error ->
                when {
                    // Any failure without a message becomes UnexpectedServerError, whatever its
                    // kind.
                    error.message != null -> SwipeRepository.Error.ServerError(error.message)
                    else -> SwipeRepository.Error.UnexpectedServerError
                }
            },
            { it }
        )

    /**
     * Shared by like and superLike; the VIP and boost checks precede the message check so those
     * kinds keep their own errors.
     */
    @Suppress("DuplicatedCode")
    private fun <F : Failure<SwipeError>, S : SwipeLike> Either<F, S>.toSwipeResult(
        userId: Long
    ): Either<SwipeRepository.Error, SwipeRepository.Result> = this.bimap(
        { error ->
            when {
                error.fail == SwipeError.VipNeeded -> SwipeRepository.Error.VipNeeded
                error.fail == SwipeError.BoostNeeded -> SwipeRepository.Error.BoostsNeeded
                error.message != null -> SwipeRepository.Error.ServerError(error.message)
                else -> SwipeRepository.Error.UnexpectedServerError
            }
        },
        { success ->
            when (success) {
                SwipeLike.Success -> SwipeRepository.Result.Success
                SwipeLike.SuccessWithSympathy -> {
                    // A match carries the current user's name, big avatar URL (null without
                    // avatar) and the liked userId; both profile values must already be loaded.
                    val info = preferences.profileInfo.value!!
                    val data = preferences.profileData.value!!
                    SwipeRepository.Result.HasMatch(
                        Sympathy.Me(info.name, data.avatar?.bigImageUrl),
                        userId
                    )
                }
            }
        }
    )
}
