/*
 * Holds a user's id, name, online flag, mutable SubStatus and optional avatar.
 */
package ae.d4y.d4youapp.model.domain

data class Friend (
    val uid: Int,
    val name: String,
    val online: Boolean,
    var isFriend: SubStatus,
    val avatarSmall: String?
)
