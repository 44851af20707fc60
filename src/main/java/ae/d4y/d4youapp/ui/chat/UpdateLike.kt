/*
 * Pairs a like flag with a list of user strings for one update.
 */
package ae.d4y.d4youapp.ui.chat

data class UpdateLike(
    val userIsLike: Boolean,
    val userLikes: List<String>
)
