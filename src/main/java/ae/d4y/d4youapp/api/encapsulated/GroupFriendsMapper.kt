/*
 * Converts each FriendData from the response into a domain Friend, keeping the list order and the
 * item count. The numeric friend code becomes a SubStatus, and the online flag becomes a Boolean.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.FriendData
import ae.d4y.d4youapp.model.domain.Friend
import ae.d4y.d4youapp.model.domain.SubStatus

internal object GroupFriendsMapper : (List<FriendData>) -> List<Friend> {

    override fun invoke(it: List<FriendData>) = it.map { friend ->
        Friend(
            uid = friend.uid,
            avatarSmall = friend.avatarSmall,
            isFriend = when (friend.isFriend) {
                0 -> SubStatus.NOBODY
                1 -> SubStatus.SUB
                2 -> SubStatus.FRIEND
                4 -> SubStatus.MY
                else -> SubStatus.NOBODY
            },
            name = friend.name ?: "Alex M.",
            online = friend.online == 1
        )
    }
}
