/*
 * Room row storing previous and next page indexes per post id.
 */
package ae.d4y.d4youapp.model.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "post_remote_keys")
data class PostRemoteKeys(
    @PrimaryKey @ColumnInfo(name = "post_id") val postId:Long,
    val prevIndexPage:Int?,
    val nextIndexPage:Int?
)
