/*
 * Maps invite data to GroupFriend items in the same order, copying uid and small avatar, taking
 * status as invited and turning a null name into an empty string.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.InviteUserGroupData
import ae.d4y.d4youapp.model.domain.GroupFriend

internal object InviteUserGroupDataToGroupFriends : (List<InviteUserGroupData>) -> List<GroupFriend> {
    override fun invoke(it: List<InviteUserGroupData>): List<GroupFriend> = it.map { groupFriend ->
        GroupFriend(
            uid = groupFriend.uid,
            name = groupFriend.name.orEmpty(),
            avatarSmall = groupFriend.avatarSmall,
            invited = groupFriend.status
        )
    }
}
