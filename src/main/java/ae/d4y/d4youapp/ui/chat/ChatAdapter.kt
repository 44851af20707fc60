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
    owner = if (isMyMessage) MessageUIItem.Owner.USER else MessageUIItem.Owner.BUDDY,
    image = imageUrl?.let { Uri.parse(it) },
    time = time.formatted(),
    readStatus = readStatus,
    paid = paid,
    typeMessage = typeMessage,
    voiceUrl = voiceUrl,
    isLike = isLike,
    userLikes = usersLikes,
    market = market
)
