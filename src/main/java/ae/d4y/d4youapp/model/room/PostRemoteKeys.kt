package ae.d4y.d4youapp.model.room

import androidx.room.PrimaryKey

/**
 * Holds the previous and next page indexes for a post; either may be null.
 */
data class PostRemoteKeys(
    @PrimaryKey val postId:Long,
    val prevIndexPage:Int?,
    val nextIndexPage:Int?
)
