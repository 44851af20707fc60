/*
 * Holds one friend row, and isInvited is true only when invited is 2.
 */
package ae.d4y.d4youapp.ui.groups.friend

data class GroupFriend(
    val uid: Int,
    val name: String,
    val invited: Int?,
    val avatarSmall: String?,
){
    val isInvited = invited != null && invited==2
}
