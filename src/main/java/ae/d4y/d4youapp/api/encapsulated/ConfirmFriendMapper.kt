/*
 * Converts each FriendData into a Friend, keeping list order and size: the numeric isFriend code
 * becomes a SubStatus, a null name becomes a fixed default, and online is true only for 1.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.FriendData
import ae.d4y.d4youapp.model.domain.Friend
import ae.d4y.d4youapp.model.domain.SubStatus

internal data object ConfirmFriendMapper : (List<FriendData>) -> List<Friend> {
    override fun invoke(list: List<FriendData>): List<Friend> = list.map { item ->
        Friend(
            uid = item.uid,
            avatarSmall = item.avatarSmall,
            isFriend = when (item.isFriend) {
                // Codes 0 and 3 and any value outside 0..4 all become NOBODY; for example, 7 gives
                // NOBODY.
                0 -> SubStatus.NOBODY
                1 -> SubStatus.SUB
                2 -> SubStatus.FRIEND
                3 -> SubStatus.NOBODY
                4 -> SubStatus.MY
                else -> SubStatus.NOBODY
            },
            name = item.name ?: DEFAULT_USERNAME,
            online = item.online == 1
        )
    }

    private const val DEFAULT_USERNAME = "Sample U."
}
