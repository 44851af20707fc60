/*
 * Room row for the posts table, one per post keyed by its id, holding author details, counts,
 * flags and dates.
 */
package ae.d4y.d4youapp.model.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.ZonedDateTime

/**
 * Queries must use the column names likesString, videoThumbnail and dateEdit for three renamed
 * properties, and Room needs a type converter to store the ZonedDateTime fields.
 */
@Entity(tableName = "posts")
data class PostEntity(
    @PrimaryKey val id:Long,
    val authorId:Long,
    val authorImage:String?,
    val authorName:String,
    val userPostType: Int?,
    val date: ZonedDateTime,
    val imageUrl: String?,
    val likesCount:Int,
    val commentsCount:Int,
    @ColumnInfo(name = "likesString") val whoLikesNames:String,
    val link:String,
    val content:String,
    val isLiked:Boolean,
    val isUserAuthor:Boolean,
    @ColumnInfo(name = "videoThumbnail") val videoUrl:String?,
    val isAllowComment:Boolean,
    @ColumnInfo(name = "dateEdit") val dateUpdate: ZonedDateTime?,
    val likesJson:String,
    val isEdgar:Boolean,
    val isVip:Boolean
)
