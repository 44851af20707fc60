/*
 * Maps search-result FriendData lists to domain Friend objects; online == 1 means online, and a
 * null name gets a fixed fallback.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.FriendData
import ae.d4y.d4youapp.model.domain.Friend
import ae.d4y.d4youapp.model.domain.SubStatus

// data type conversion
val SearchUsersResultMapper = { it: List<FriendData> ->
    it.map {
        Friend(
            it.uid,
            it.name ?: "Jordan Q.",
            it.online == 1,
            when (it.isFriend) {
                // Codes 0 to 4 map directly; any other non-null code throws, failing the whole
                // list.
                0 -> SubStatus.NOBODY
                1 -> SubStatus.SUB
                2 -> SubStatus.FRIEND
                3 -> SubStatus.REQUEST
                4 -> SubStatus.MY
                // When isFriend is null, isFollowing 3 gives REQUEST, 1 or 2 gives SUB, otherwise
                // NOBODY.
                null -> when (it.isFollowing) {
                    3 -> SubStatus.REQUEST
                    1 -> SubStatus.SUB
                    2 -> SubStatus.SUB
                    else -> SubStatus.NOBODY
                }
                else -> throw IllegalArgumentException("unknown state isFriend ${it.isFriend}")
            },
            it.avatarSmall
        )
    }
}
