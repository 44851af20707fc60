/*
 * DAO for cached feed posts. It offers a paging source for display, a full clear and per-id
 * deletion. Partial UPDATEs patch likes, comment counts or editable content without replacing the
 * whole row.
 */
package ae.d4y.d4youapp.data.persistence

import ae.d4y.d4youapp.model.room.PostEntity
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import org.threeten.bp.ZonedDateTime

@Dao
interface PostDao : DefaultDao<PostEntity> {

    @Query("DELETE FROM posts")
    suspend fun clearAll()

    /**
     * An id that matches no row changes nothing and raises no error.
     */
    @Query(
        """
            UPDATE posts SET isLiked=:isLiked, likesCount=:likesCount, likesJson=:likesJson, likesString=:likesString
            WHERE id=:id
        """
    )
    suspend fun updatePostLikes(id: Int, isLiked: Boolean, likesCount: Int, likesJson: String?, likesString: String?)

    @Query(
        """
            UPDATE posts SET commentsCount=:commentsCount
            WHERE id=:id
        """
    )
    suspend fun updatePostCommentsCount(id: Int, commentsCount: Int)

    @Query(
        """
            UPDATE posts SET content=:content, imageUrl=:imageUrl, isAllowComment=:isAllowComment,
                videoThumbnail=:video, dateEdit=:dateUpdate
            WHERE id=:id
        """
    )
    /**
     * The video argument goes into videoThumbnail and dateUpdate into dateEdit, with the
     * ZonedDateTime stored through the converter registered on LocalDB.
     */
    suspend fun updatePost(id: Int, content: String?, imageUrl: String?, isAllowComment: Boolean, video: String?, dateUpdate: ZonedDateTime?)

    @Query("DELETE FROM posts WHERE id=:id")
    suspend fun delete(id: Int)

    /**
     * Without ORDER BY, pages follow SQLite's default row order.
     */
    @Query("SELECT * FROM posts")
    fun paging(): PagingSource<Int, PostEntity>

}
