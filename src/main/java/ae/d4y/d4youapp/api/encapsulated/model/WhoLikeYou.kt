/*
 * Holds one entry's id, name, online flag, avatar URL, and integer liking and priority.
 */
package ae.d4y.d4youapp.api.encapsulated.model

data class WhoLikeYou(
    val id: Long,
    val name: String,
    val isOnline: Boolean,
    val avatarUrl: String,
    val liking: Int,
    val priority: Int
)
