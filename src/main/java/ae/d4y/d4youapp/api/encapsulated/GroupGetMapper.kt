/*
 * Returns a copy of the group details in which each post is marked by whether the given user wrote
 * it.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.GroupDetails

internal class GroupGetMapper(
    private val userId: Long
) : (GroupDetails) -> GroupDetails {

    /**
     * A null post list stays null, and isUserAuthor is true only when authorId equals userId.
     */
    override fun invoke(it: GroupDetails) = it.copy(
        posts = it.posts?.map { post ->
            post.copy(
                isUserAuthor = userId == post.authorId
            )
        }
    )
}
