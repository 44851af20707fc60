/*
 * DAO for chat messages keyed by the buddy they are exchanged with (chat_with), plus the
 * user_message_likes rows linked to a message by msgId. Screens observe a chat through a Flow.
 * Like changes rewrite the isLike and likes columns of a message in place, and its like rows can
 * be deleted and inserted separately.
 */
package ae.d4y.d4youapp.data.persistence

import ae.d4y.d4youapp.model.room.MessageEntity
import ae.d4y.d4youapp.model.room.UserLikesEntity
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface MessageDao : DefaultDao<MessageEntity> {

    /**
     * Returns newest first; msg_id orders messages that share the same ts.
     */
    @Query(
        """
            SELECT * FROM messages
            WHERE chat_with = :buddyId 
            ORDER BY
                ts DESC,
                msg_id DESC
        """
    )
    fun chat(buddyId: Long): Flow<List<MessageEntity>>

    /**
     * With no ORDER BY, the offset comes from whichever matching row SQLite returns first; the
     * result is null when the chat has no rows.
     */
    @Query(
        """
            SELECT offset FROM messages
            WHERE chat_with = :buddyId
            LIMIT 1
        """
    )
    suspend fun getOffsetForChat(buddyId: Long): Int?

    @Query("DELETE FROM messages WHERE chat_with = :buddyId")
    suspend fun deleteMessagesWithBuddy(buddyId: Long)

    @Insert
    suspend fun insertLikesMessage(list: List<UserLikesEntity>)

    /**
     * Only the messages table is emptied; like rows stay until deleteUsersLikes runs.
     */
    @Query("DELETE FROM messages")
    suspend fun drop()

    @Query("SELECT * FROM user_message_likes WHERE msgId=:msgId")
    suspend fun getMessagesLikes(msgId: String): List<UserLikesEntity>

    @Query("DELETE FROM user_message_likes WHERE msgId=:msgId")
    suspend fun deleteLikesForMessage(msgId: String)

    @Query(
        """
            UPDATE messages SET isLike=:isLike, likes=:likes
            WHERE msg_id=:msgId
        """
    )
    suspend fun updateMessageLike(msgId: String, likes: String?, isLike: String?)

    @Query("DELETE FROM user_message_likes")
    suspend fun deleteUsersLikes()

    @Query("DELETE FROM messages WHERE msg_id=:id")
    suspend fun deleteMessageById(id: String)

}
