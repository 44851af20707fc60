/*
 * Converts each FriendData into a domain Friend, keeping list order and size; an empty list gives
 * an empty list.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.FriendData
import ae.d4y.d4youapp.model.domain.Friend
import ae.d4y.d4youapp.model.domain.SubStatus

object UnconfirmFriendMapper : (List<FriendData>) -> List<Friend> {
    override fun invoke(friends: List<FriendData>): List<Friend> =
        friends.map { friend ->
            friend.run {
                // Status codes 0 and 3 both give NOBODY, while 1 and any unlisted code such as 7
                // give SUB; a null name gets a fixed default, and online is true only when the
                // value equals 1.
                Friend(
                    uid = uid,
                    avatarSmall = avatarSmall,
                    isFriend = when (isFriend) {
                        0 -> SubStatus.NOBODY
                        1 -> SubStatus.SUB
                        2 -> SubStatus.FRIEND
                        3 -> SubStatus.NOBODY
                        4 -> SubStatus.MY
                        else -> SubStatus.SUB
                    },
                    name = name ?: "Sam T.",
                    online = online == 1
                )
            }
        }
}
