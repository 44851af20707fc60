/*
 * Immutable comment value holding its author, zoned timestamp, text, like count, and flags for
 * whether it is liked or user-authored.
 */
package ae.d4y.d4youapp.api.encapsulated.model

import org.threeten.bp.ZonedDateTime

data class Comment(
    val id: Long,
    val user: User,
    val date: ZonedDateTime,
    val text: String,

    val likesCount: Int,
    val isLiked: Boolean,
    val isUserAuthor: Boolean
) {
    data class User(
        val id: Long,
        val name: String,
        val avatarUrl: String?,
        val online: Boolean
    )
}
