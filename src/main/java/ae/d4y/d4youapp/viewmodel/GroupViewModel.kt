package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.api.response.GroupPost
import ae.d4y.d4youapp.util.extensions.epochSecondToZonedTime

/**
 * The integer flags vip and commentPermission count as true only when equal to 1.
 */
fun GroupPost.toPost(): Post {
    return Post(
        id = id,
        user = Post.User(
            id = authorId,
            pathAvatar = authorAvatar,
            name = authorName,
            typeUser = userPostType,
            isVip = vip == 1,
        ),
        date = date.epochSecondToZonedTime(),
        pathImg = imageUrl,
        likesCount = likesCount,
        commentCount = commentsCount,
        likesNames = likesUser?.takeIf { it.isNotEmpty() }?.let { list ->
            val splitList = if (list.size > 3) {
                // Keeps only the first three likers, so five names become "A, B, C..." once the
                // ellipsis is added below.
                list.dropLast(list.size - 3)
            } else list
            splitList.joinToString(", ") + if (list.size > 3) "..." else ""
        } ?: "",
        "",
        content = content,
        isLiked = isLiked,
        isUserAuthor = isUserAuthor,
        pathVideo = videoUrl,
        commentPermission = commentPermission == 1,
        dateUpdate = dateUpdate?.epochSecondToZonedTime(),
        @Suppress("MoveLambdaOutsideParentheses")
        likesUser = likesUser?.map {
            // Likers carry no user type or VIP flag here, so fixed placeholder values are used.
            Post.User(
                id = it.uid,
                pathAvatar = it.avatar,
                name = it.whoLikesNames,
                typeUser = -1,
                isVip = false
            )
        } ?: listOf(),
    )
}
