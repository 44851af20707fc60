/*
 * Room row for user_message_likes; isEq compares rows by content.
 */
package ae.d4y.d4youapp.model.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_message_likes")
data class UserLikesEntity(
    @PrimaryKey(autoGenerate = true) var id:Int=0 ,
    val idUsr:String,
    val msgId:String,
    val likeType:Int,
    val avatarUrl:String
){
    /**
     * Leaves out id, unlike data-class equals, so a new row with id 0 matches a stored one with
     * equal values.
     */
    fun isEq(entity: UserLikesEntity): Boolean {
        return this.idUsr==entity.idUsr
                && this.msgId==entity.msgId
                && this.likeType==entity.likeType
                && this.avatarUrl==entity.avatarUrl
    }
}
