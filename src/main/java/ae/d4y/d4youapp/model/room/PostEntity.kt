package ae.d4y.d4youapp.model.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.ZonedDateTime

/**
 * One row per post, keyed by id. Room cannot store ZonedDateTime natively, so date and dateUpdate
 * need a registered type converter.
 */
@Entity(tableName = "user_post")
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
    val whoLikesNames:String,
    val link:String,
    val content:String,
    val isLiked:Boolean,
    val isUserAuthor:Boolean,
    val videoUrl:String?,
    val isAllowComment:Boolean,
    val dateUpdate: ZonedDateTime?,
    val likesJson:String,
    val isEdgar:Boolean,
    val isVip:Boolean
)
