package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.response.BlackListData
import ae.d4y.d4youapp.model.domain.Friend
import ae.d4y.d4youapp.model.ui.FiltersFriends
import ae.d4y.d4youapp.util.Either

// Each Api call forwards to the raw REST service and maps the response into an Either.
class EncapsulatedApiImpl internal constructor(private val rawApi: RestService) : Api {


    override suspend fun cancelDelete(flopiToken: FlopiToken): Either<Failure<Unit>, Unit> =
        withRecover(cancelDeleteRecover) {
            // Every method pairs its raw call with the recover, left and right values named after
            // that method, and keeps them matched so each endpoint's result is mapped by its own
            // set.
            either(rawApi.cancelDelete(flopiToken.value), cancelDeleteLeft, cancelDeleteRight)
        }

    override suspend fun unconfirmFriend(
        flopiToken: FlopiToken,
        query: String,
        count: Int,
        offset: Int,
        userId: Long?, filters: FiltersFriends
    ): Either<Failure<Unit>, List<Friend>> = withRecover(unconfirmFriendRecover) {
        // The arguments are positional, so their order must follow the rawApi.unconfirmFriend
        // parameter list. Of the location filter only cityId is sent, and a null location sends a
        // null city.
        either(
            rawApi.unconfirmFriend(
                flopiToken.value,
                query,
                count,
                offset,
                userId,
                filters.location?.cityId,
                filters.interestsForUiPosition,
                filters.statusUiPosition,
                filters.ageFrom,
                filters.ageTo
            ), unconfirmFriendLeft, unconfirmFriendRight
        )
    }

    override suspend fun confirmFriend(
        flopiToken: FlopiToken,
        query: String,
        count: Int,
        offset: Int,
        userId: Long?, filters: FiltersFriends
    ): Either<Failure<Unit>, List<Friend>> = withRecover(confirmFriendRecover) {
        // This is the same request as unconfirmFriend, sent to the confirmFriend endpoint; keep
        // the filter arguments in the same order in both.
        either(
            rawApi.confirmFriend(
                flopiToken.value,
                query,
                count,
                offset,
                userId,
                filters.location?.cityId,
                filters.interestsForUiPosition,
                filters.statusUiPosition,
                filters.ageFrom,
                filters.ageTo
            ), confirmFriendLeft, confirmFriendRight
        )
    }

    override suspend fun searchUsers(
        flopiToken: FlopiToken, query: String, count: Int, offset: Int,
        filters: FiltersFriends
    ): Either<Failure<Unit>, List<Friend>> = withRecover(searchUsersRecover) {
        // Unlike the friend lists, no userId is sent; the filters follow in the same order.
        either(
            rawApi.searchUsers(
                flopiToken.value, query, count, offset, filters.location?.cityId,
                filters.interestsForUiPosition, filters.statusUiPosition,
                filters.ageFrom,
                filters.ageTo
            ), searchUsersLeft, searchUsersRight
        )
    }

    /**
     * Adding a friend goes through the subscribe endpoint.
     */
    override suspend fun addFriend(flopiToken: FlopiToken, uid: Long): Either<Failure<Unit>, Unit> =
        withRecover(addFriendRecover) {
            either(rawApi.subscribe(flopiToken.value, uid), addFriendLeft, addFriendRight)
        }

    override suspend fun unsubscribe(
        flopiToken: FlopiToken,
        uid: Long
    ): Either<Failure<Unit>, Unit> = withRecover(unsubscribeRecover) {
        either(rawApi.unsubscribe(flopiToken.value, uid), unsubscribeLeft, unsubscribeRight)
    }

    override suspend fun blackList(flopiToken: FlopiToken): Either<Failure<Unit>, List<BlackListData>> =
        withRecover(blackListRecover) {
            either(rawApi.blacklist(flopiToken.value), blackListLeft, blackListRight)
        }

    /**
     * uid is an Int here, while addFriend and unsubscribe take Long ids.
     */
    override suspend fun removeFromBlackList(
        flopiToken: FlopiToken, uid: Int
    ): Either<Failure<Unit>, Unit> = withRecover(removeFromBlackListRecover) {
        either(
            rawApi.removeFromBlackList(flopiToken.value, uid),
            removeFromBlackListLeft, removeFromBlackListRight
        )
    }

}
