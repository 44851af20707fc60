/*
 * Maps each likes-list response to a WhoLikeYou in the same order.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.WhoLikeYou
import ae.d4y.d4youapp.api.response.GetLikesListResponse

/**
 * Only an online value of exactly 1 becomes true; 0, 2 or any other value gives false.
 */
internal val LikesListMapper = { responses: List<GetLikesListResponse.Response> ->
    responses.map { response ->
        WhoLikeYou(
            id = response.who,
            name = response.name,
            isOnline = response.online == 1,
            avatarUrl = response.smallAvatar,
            liking = response.liking,
            priority = response.priority
        )
    }
}
