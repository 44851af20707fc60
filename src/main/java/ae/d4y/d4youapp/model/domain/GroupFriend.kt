/*
 * Holds a user's id, name, nullable invited value and optional avatar.
 */
package ae.d4y.d4youapp.model.domain

data class GroupFriend(
    val uid: Int,
    val name: String,
    val invited: Int?,
    val avatarSmall: String?
)
