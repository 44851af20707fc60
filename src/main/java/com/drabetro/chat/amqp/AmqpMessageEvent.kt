/*
 * Adds a field-by-field equality check for like events that ignores the order of the liking users.
 */
package com.drabetro.chat.amqp

fun AmqpEvent.AmqpLikeMessage.compare(like: AmqpEvent.AmqpLikeMessage): Boolean {
    // Same set of liking user ids, regardless of order
    fun compareList(
        message: AmqpEvent.AmqpLikeMessage,
        message2: AmqpEvent.AmqpLikeMessage
    ): Boolean {
        // The size check plus id sets means [1,2] matches [2,1], and [1,1,2] also matches [1,2,2].
        if (message.likeUsers.size != message2.likeUsers.size) return false
        val set = message.likeUsers.map { it.id }.toSet()
        val set2 = message2.likeUsers.map { it.id }.toSet()
        return set == set2
    }

    return this.msgId == like.msgId
            && this.isLike == like.isLike
            && this.likes == like.likes
            && this.likeType == like.likeType
            && compareList(this, like)
}
