package ae.d4y.d4youapp.ui.chat

import ae.d4y.d4youapp.model.domain.Message
import ae.d4y.d4youapp.util.extensions.formatted

import android.net.Uri

private const val VOICE_TYPE_MESSAGE = 2

/**
 * A null text becomes an empty string; a null imageUrl stays null instead of being parsed.
 */
fun Message.toUiItem(avatar: String) = MessageUIItem(
    id = id.toLong(),
    avatar = avatar,
    text = text ?: "",
    from = if (isMyMessage) MessageUIItem.Owner.USER else MessageUIItem.Owner.BUDDY,
    imageUrl = imageUrl?.let { Uri.parse(it) },
    time = time.formatted(),
    status = readStatus,
    paid = paid,
    type = typeMessage,
    audioUrl = voiceUrl,
    isLike = isLike,
    usersLikes = usersLikes,
    market = market
)
