/*
 * DAO for post_remote_keys. Rows are looked up and deleted per post id or cleared all at once;
 * upserts are inherited, and a paging source spans every key row.
 */
package ae.d4y.d4youapp.data.persistence

import ae.d4y.d4youapp.model.room.PostRemoteKeys
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query

@Dao
interface PostRemoteKeysDao : DefaultDao<PostRemoteKeys> {

    /**
     * Returns null when no key has been stored for that post.
     */
    @Query("SELECT * FROM post_remote_keys WHERE post_id = :postId")
    suspend fun get(postId: Long): PostRemoteKeys?

    @Query("DELETE FROM post_remote_keys")
    suspend fun clearAll()

    @Query("DELETE FROM post_remote_keys WHERE post_id=:id")
    suspend fun delete(id: Long)

    @Query("SELECT * FROM post_remote_keys")
    fun paging(): PagingSource<Int, PostRemoteKeys>

}
