/*
 * Turns group requests into Friend entries in the same order, copying uid and small avatar,
 * marking each as SubStatus.NOBODY and offline, and using a fixed name when name is null.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.GroupRequest
import ae.d4y.d4youapp.model.domain.Friend
import ae.d4y.d4youapp.model.domain.SubStatus

internal object GroupRequestsToFriends : (List<GroupRequest>) -> List<Friend> {
    override fun invoke(it: List<GroupRequest>): List<Friend> = it.map { groupRequest ->
        Friend(
            uid = groupRequest.uid,
            avatarSmall = groupRequest.avatarSmall,
            isFriend = SubStatus.NOBODY,
            name = groupRequest.name ?: "Sam K.",
            online = false
        )
    }
}
