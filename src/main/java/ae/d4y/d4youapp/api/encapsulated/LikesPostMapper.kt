/*
 * Maps each FriendData to a Post.User, keeping the list order.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.api.response.FriendData

/**
 * A null name becomes an empty string.
 */
internal val LikesPostMapper = { response: List<FriendData> ->
    response.map { friend ->
        Post.User(
            friend.uid.toLong(),
            friend.avatarSmall,
            friend.name.orEmpty(),
            null,
            false,
        )
    }
}
