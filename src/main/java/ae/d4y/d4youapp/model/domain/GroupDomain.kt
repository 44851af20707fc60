/*
 * Describes a group with its title, count, picture and optional inviter name.
 */
package ae.d4y.d4youapp.model.domain

data class GroupDomain (
    val id: Int,
    val title: String,
    val count: Int,
    val picture: String,
    val whoInviter: String?
)
