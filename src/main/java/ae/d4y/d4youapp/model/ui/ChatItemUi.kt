/*
 * Holds display data for one chat row: avatar, name, message preview, time, unread count, presence
 * and optional market.
 */
package ae.d4y.d4youapp.model.ui

import android.graphics.drawable.Drawable

data class ChatItemUi(
    val id: Long,
    val buddyId: Long,
    val avatarUrl: String?,
    val avatar: Drawable?,
    val name: String,
    val messagePreview: String?,
    val time: Long?,
    val unreadCount: Int,
    val online: Boolean,
    val market: Market?
)
