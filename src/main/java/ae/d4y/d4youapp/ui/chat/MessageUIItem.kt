/*
 * Immutable display model for one chat message, with optional image, voice, payment and market
 * fields plus the list of user likes.
 */
package ae.d4y.d4youapp.ui.chat

import ae.d4y.d4youapp.model.domain.MarketChat
import ae.d4y.d4youapp.model.domain.UserLikesDomain
import android.net.Uri

data class MessageUIItem(
    val id: Long,
    val avatar: String,
    val text: String,
    val owner: Owner,
    val image: Uri?,
    val time: String,
    val readStatus: Int,
    val paid: Int?,
    val typeMessage: Int,
    val voiceUrl: String?,
    val isLike: Int,
    val userLikes: List<UserLikesDomain>,
    val market: MarketChat?
) {

    /**
     * Marks which side sent the message, using one of two values, BUDDY or USER.
     */
    enum class Owner {
        BUDDY,
        USER,
    }

}
